/*
 * Declares an activity-scoped injector for MsgNotifyActivity. Its bindings come from
 * MsgNotifyModule and shared objects from AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.MsgNotifyModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.MsgNotifyActivity;

import dagger.Component;

@PerActivity
@Component(modules = MsgNotifyModule.class, dependencies = AppComponent.class)
public interface MsgNotifyComponent
{
	/**
	 * Sets MsgNotifyActivity's injected members.
	 */
	void inject(MsgNotifyActivity msgNotifyActivity);
}
