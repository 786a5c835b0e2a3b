/*
 * Declares one activity-scoped injector built on AreaModule and AppComponent. It serves three
 * screens: AreaActivity, PileSettingActivity and MainActivity.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.AreaModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.AreaActivity;
import com.ralvolor.gfzdj.views.activities.MainActivity;
import com.ralvolor.gfzdj.views.activities.PileSettingActivity;

import dagger.Component;

@PerActivity
@Component(modules = AreaModule.class,dependencies = AppComponent.class)
public interface AreaComponent {
    /**
     * Each overload fills the injected fields of one screen type from the same module bindings.
     */
    void inject(AreaActivity areaActivity);

    void inject(PileSettingActivity  pileSettingActivity);

    void inject(MainActivity  mainActivity);
}
