/*
 * Declares an activity-scoped injector for FriendsShareActivity. Its bindings come from
 * FriendsShareModule, and AppComponent supplies the shared objects.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.FriendsShareModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.FriendsShareActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class , modules = {FriendsShareModule.class})
@PerActivity
public interface FriendsShareComponent
{
	// Sets the activity's injected members.
	void inject(FriendsShareActivity friendsShareActivity);
}
