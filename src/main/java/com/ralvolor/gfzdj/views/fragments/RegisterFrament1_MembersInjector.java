/*
 * Injects a RegisterFragment1Present into RegisterFrament1. The provider is kept from
 * construction, and each injectMembers call fetches one value from it and hands it to the static
 * helper, which writes the fragment's mRegisterFragment1Present field. That field must therefore
 * be visible within this package, and the helper can also be called on its own with a ready value.
 */
package com.ralvolor.gfzdj.views.fragments;

import com.ralvolor.gfzdj.dagger.present.RegisterFragment1Present;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFrament1_MembersInjector implements MembersInjector<RegisterFrament1> {
  private final Provider<RegisterFragment1Present> mRegisterFragment1PresentProvider;

  public RegisterFrament1_MembersInjector(
      Provider<RegisterFragment1Present> mRegisterFragment1PresentProvider) {
    this.mRegisterFragment1PresentProvider = mRegisterFragment1PresentProvider;
  }

  public static MembersInjector<RegisterFrament1> create(
      Provider<RegisterFragment1Present> mRegisterFragment1PresentProvider) {
    return new RegisterFrament1_MembersInjector(mRegisterFragment1PresentProvider);
  }

  @Override
  public void injectMembers(RegisterFrament1 instance) {
    injectMRegisterFragment1Present(instance, mRegisterFragment1PresentProvider.get());
  }

  public static void injectMRegisterFragment1Present(RegisterFrament1 instance,
      RegisterFragment1Present mRegisterFragment1Present) {
    instance.mRegisterFragment1Present = mRegisterFragment1Present;
  }
}
