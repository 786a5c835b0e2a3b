/*
 * Declares an activity-scoped injector for LoginFragment, combining LoginModule bindings with
 * objects exposed by AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.LoginModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.fragments.LoginFragment;

import dagger.Component;

@PerActivity
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent
{
	/**
	 * Sets LoginFragment's injected members.
	 */
	void inject(LoginFragment loginFragment);
}
