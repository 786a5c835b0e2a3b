/*
 * Declares a Dagger component for SplashActivity that draws bindings from SplashModule and from
 * whatever AppComponent exposes, under the PerActivity scope.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.SplashModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.activities.SplashActivity;

import dagger.Component;

@PerActivity
@Component(modules = SplashModule.class,dependencies = AppComponent.class)
public interface SplashComponent {

    /**
     * Fills SplashActivity's injectable members, so it must run before the activity reads them.
     */
    void inject(SplashActivity splashActivity);
}
