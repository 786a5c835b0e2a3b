/*
 * Declares the activity-scoped injector for BleListActivity, backed by BleListModule and the
 * shared AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.BleListModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.BleListActivity;

import dagger.Component;

@PerActivity
@Component(modules = BleListModule.class,dependencies = AppComponent.class)
public interface BleListComponent {
    void inject(BleListActivity bleListActivity);
}
