/*
 * Sets Forget1Fragment.mRegisterFragment1Present from a Provider. injectMembers asks the provider
 * for a RegisterFragment1Present on each call and stores it through the static setter. That setter
 * can also be called directly, for example with a ready instance.
 */
package com.ralvolor.gfzdj.views.fragments;

import com.ralvolor.gfzdj.dagger.present.RegisterFragment1Present;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Forget1Fragment_MembersInjector implements MembersInjector<Forget1Fragment> {
  private final Provider<RegisterFragment1Present> mRegisterFragment1PresentProvider;

  public Forget1Fragment_MembersInjector(
      Provider<RegisterFragment1Present> mRegisterFragment1PresentProvider) {
    this.mRegisterFragment1PresentProvider = mRegisterFragment1PresentProvider;
  }

  public static MembersInjector<Forget1Fragment> create(
      Provider<RegisterFragment1Present> mRegisterFragment1PresentProvider) {
    return new Forget1Fragment_MembersInjector(mRegisterFragment1PresentProvider);
  }

  @Override
  public void injectMembers(Forget1Fragment instance) {
    // A new get() call runs per injection, so whether instances are shared depends on the
    // provider's scope.
    injectMRegisterFragment1Present(instance, mRegisterFragment1PresentProvider.get());
  }

  public static void injectMRegisterFragment1Present(Forget1Fragment instance,
      RegisterFragment1Present mRegisterFragment1Present) {
    instance.mRegisterFragment1Present = mRegisterFragment1Present;
  }
}
