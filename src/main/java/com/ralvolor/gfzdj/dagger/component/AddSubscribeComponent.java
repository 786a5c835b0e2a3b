/*
 * Declares the activity-scoped injector that gives AddSubscribeActivity its dependencies from
 * AddSubscribeModule and the shared AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.AddSubscribeModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.AddSubscribeActivity;

import dagger.Component;

@PerActivity
@Component(modules = AddSubscribeModule.class,dependencies = AppComponent.class)
public interface AddSubscribeComponent {
    void inject(AddSubscribeActivity addSubscribeActivity);
}
