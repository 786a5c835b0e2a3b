/*
 * Declares an activity-scoped injector for PersonFragment. PersonInfoModule provides the bindings
 * and AppComponent the shared objects. Scoped bindings live as long as one component instance.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.PersonInfoModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.fragments.PersonFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class , modules = {PersonInfoModule.class})
public interface PersonInfoComponent {
    /** InjectMe
     * @param myFragment target
     */
    void inject(PersonFragment myFragment);
}
