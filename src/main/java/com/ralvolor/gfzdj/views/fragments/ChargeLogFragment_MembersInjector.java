/*
 * Sets ChargeLogFragment.mChargeLogPresent from a Provider. injectMembers takes one
 * ChargeLogPresent from the provider on each call and passes it to the static setter, which can
 * also be called directly with a ready instance.
 */
package com.ralvolor.gfzdj.views.fragments;

import com.ralvolor.gfzdj.dagger.present.ChargeLogPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeLogFragment_MembersInjector implements MembersInjector<ChargeLogFragment> {
  private final Provider<ChargeLogPresent> mChargeLogPresentProvider;

  public ChargeLogFragment_MembersInjector(Provider<ChargeLogPresent> mChargeLogPresentProvider) {
    this.mChargeLogPresentProvider = mChargeLogPresentProvider;
  }

  public static MembersInjector<ChargeLogFragment> create(
      Provider<ChargeLogPresent> mChargeLogPresentProvider) {
    return new ChargeLogFragment_MembersInjector(mChargeLogPresentProvider);
  }

  @Override
  public void injectMembers(ChargeLogFragment instance) {
    // get() runs on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    injectMChargeLogPresent(instance, mChargeLogPresentProvider.get());
  }

  public static void injectMChargeLogPresent(ChargeLogFragment instance,
      ChargeLogPresent mChargeLogPresent) {
    instance.mChargeLogPresent = mChargeLogPresent;
  }
}
