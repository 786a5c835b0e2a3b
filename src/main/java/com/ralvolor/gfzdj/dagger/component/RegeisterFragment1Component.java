/*
 * Declares an activity-scoped injector for RegisterFrament1. It takes bindings from
 * RegisterFragment1Module and shared objects from AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.RegisterFragment1Module;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.fragments.RegisterFrament1;

import dagger.Component;

@PerActivity
@Component(modules = RegisterFragment1Module.class, dependencies = AppComponent.class)
public interface RegeisterFragment1Component
{
	/**
	 * Sets the fragment's injected presenter.
	 */
	void inject(RegisterFrament1 registerFrament1);
}
