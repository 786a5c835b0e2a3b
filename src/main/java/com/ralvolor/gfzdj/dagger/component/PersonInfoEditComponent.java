/*
 * Declares an activity-scoped injector for PersonInfoEditActivity, with bindings from
 * PersonInfoEditModule and shared objects from AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.PersonInfoEditModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.PersonInfoEditActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class , modules = {PersonInfoEditModule.class})
public interface PersonInfoEditComponent {
    // Sets the activity's injected members.
    void inject(PersonInfoEditActivity personInfoEditActivity);
}
