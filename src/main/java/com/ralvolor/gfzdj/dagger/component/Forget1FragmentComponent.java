/*
 * Declares an activity-scoped injector for Forget1Fragment. It reuses RegisterFragment1Module and
 * draws shared objects from AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.RegisterFragment1Module;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.fragments.Forget1Fragment;

import dagger.Component;

@PerActivity
@Component(modules = RegisterFragment1Module.class, dependencies = AppComponent.class)
public interface Forget1FragmentComponent
{
	/**
	 * Builder setters for the module and the AppComponent must be called before this works.
	 */
	void inject(Forget1Fragment forget1Fragment);
}
