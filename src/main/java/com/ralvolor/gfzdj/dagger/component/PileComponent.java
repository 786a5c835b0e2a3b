/*
 * Declares an activity-scoped injector for PileFragment. Its bindings come from PileModule and
 * shared objects from AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.PileModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.fragments.PileFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class , modules = {PileModule.class})
public interface PileComponent {

    // Sets PileFragment's injected members.
    void inject(PileFragment pileFragment);

}
