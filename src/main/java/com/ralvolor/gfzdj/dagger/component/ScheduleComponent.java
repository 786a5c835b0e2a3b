/*
 * Declares an activity-scoped injector for ScheduleUpdateActivity, using ScheduleModule bindings
 * and objects from AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.ScheduleModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.ScheduleUpdateActivity;

import dagger.Component;

@PerActivity
@Component(modules = ScheduleModule.class, dependencies = AppComponent.class)
public interface ScheduleComponent
{
	/**
	 * Sets the activity's injected presenter.
	 */
	void inject(ScheduleUpdateActivity scheduleUpdateActivity);
}
