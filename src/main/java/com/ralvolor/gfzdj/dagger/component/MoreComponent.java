/*
 * Declares an activity-scoped injector for MoreActivity. MoreModule provides its bindings and
 * AppComponent provides shared objects.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.MoreModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.MoreActivity;

import dagger.Component;

@PerActivity
@Component(modules = MoreModule.class, dependencies = AppComponent.class)
public interface MoreComponent
{
	/**
	 * Sets MoreActivity's injected members.
	 */
	void inject(MoreActivity moreActivity);
}
