/*
 * Puts the presenter obtained from a Provider into LoginFragment's mLoginPresent field. The
 * provider is asked afresh on each injectMembers call.
 */
package com.ralvolor.gfzdj.views.fragments;

import com.ralvolor.gfzdj.dagger.present.LoginPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector
    implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresent> mLoginPresentProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresent> mLoginPresentProvider) {
    this.mLoginPresentProvider = mLoginPresentProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresent> mLoginPresentProvider) {
    return new LoginFragment_MembersInjector(mLoginPresentProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectMLoginPresent(instance, mLoginPresentProvider.get());
  }

  /**
   * This is a static setter that a component can call with an instance it already has.
   */
  public static void injectMLoginPresent(LoginFragment instance, LoginPresent mLoginPresent) {
    instance.mLoginPresent = mLoginPresent;
  }
}
