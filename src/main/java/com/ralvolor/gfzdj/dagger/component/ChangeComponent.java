/*
 * Declares the activity-scoped injector for ChangePasswordActivity, combining ChangeModule with
 * the application-wide AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.ChangeModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.ChangePasswordActivity;

import dagger.Component;

@PerActivity
@Component(modules = ChangeModule.class,dependencies = AppComponent.class)
public interface ChangeComponent {
    void  inject(ChangePasswordActivity changePasswordActivity);
}
