/*
 * Declares the activity-scoped injector for BleActivity; it reuses BleListModule together with
 * AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.BleListModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.BleActivity;

import dagger.Component;

@PerActivity
@Component(modules = BleListModule.class,dependencies = AppComponent.class)
public interface BleComponent {
    void inject(BleActivity bleActivity);
}
