/*
 * Declares an activity-scoped injector for Forget3Fragment, with bindings from
 * Forget3FragmentModule and shared objects taken from AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.Forget3FragmentModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.fragments.Forget3Fragment;

import dagger.Component;

@PerActivity
@Component(modules = Forget3FragmentModule.class, dependencies = AppComponent.class)
public interface Forget3FragmentComponent
{
	/**
	 * Fills Forget3Fragment's injected members.
	 */
	void inject(Forget3Fragment forget3Fragment);
}
