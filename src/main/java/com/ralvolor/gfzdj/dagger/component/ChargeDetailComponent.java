/*
 * Declares the activity-scoped injector for ChargeDetailActivity, built from ChargeDetailModule
 * and the shared AppComponent.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.ChargeDetailModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.ChargeDetailActivity;

import dagger.Component;

@PerActivity
@Component(modules = ChargeDetailModule.class,dependencies = AppComponent.class)
public interface ChargeDetailComponent {
    void inject(ChargeDetailActivity chargeDetailActivity);
}
