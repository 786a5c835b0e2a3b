/*
 * Declares an activity-scoped injector for RegisterFrament2. It takes bindings from
 * RegisterFragment2Module and shared objects from AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.RegisterFragment2Module;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.fragments.RegisterFrament2;

import dagger.Component;

@PerActivity
@Component(modules = RegisterFragment2Module.class, dependencies = AppComponent.class)
public interface RegeisterFragment2Component
{
	/**
	 * Sets the fragment's injected presenter.
	 */
	void inject(RegisterFrament2 frament);
}
