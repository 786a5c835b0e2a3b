/*
 * Declares the injector that fills ChargeLogFragment from ChargeLogModule and AppComponent, under
 * the PerActivity scope.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.ChargeLogModule;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.base.PerActivity;
import com.ralvolor.gfzdj.views.fragments.ChargeLogFragment;

import dagger.Component;

@PerActivity
@Component(modules = ChargeLogModule.class,dependencies = AppComponent.class)
public interface ChargeLogComponent {
    void inject(ChargeLogFragment chargeLogFragment);
}
