/*
 * Declares the activity-scoped injector on BindPileModule and AppComponent. It serves the four
 * pile-binding and network setup screens: BindPileActivity, AddPileActivity, WifiSetActivity and
 * PileNetWorkSetActivity.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.BindPileModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.AddPileActivity;
import com.ralvolor.gfzdj.views.activities.BindPileActivity;
import com.ralvolor.gfzdj.views.activities.PileNetWorkSetActivity;
import com.ralvolor.gfzdj.views.activities.WifiSetActivity;

import dagger.Component;

@PerActivity
@Component(modules = BindPileModule.class,dependencies = AppComponent.class)
public interface BindPileComponent {
    /**
     * One overload per screen, all drawing on the same BindPileModule bindings.
     */
    void inject(BindPileActivity bindPileActivity);
    void inject(AddPileActivity addPileActivity);
    void inject(WifiSetActivity wifiSetActivity);
    void inject(PileNetWorkSetActivity pileNetWorkSetActivity);


}
