/*
 * Supplies a ChargeDetailActivity with its ChargeDetailPresent by taking one from a Provider and
 * writing it straight into the activity's field. The constructor and create only store the
 * provider, and nothing reaches the activity until injectMembers runs.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.ChargeDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeDetailActivity_MembersInjector implements MembersInjector<ChargeDetailActivity> {
  private final Provider<ChargeDetailPresent> mChargeDetailPresentProvider;

  public ChargeDetailActivity_MembersInjector(
      Provider<ChargeDetailPresent> mChargeDetailPresentProvider) {
    this.mChargeDetailPresentProvider = mChargeDetailPresentProvider;
  }

  public static MembersInjector<ChargeDetailActivity> create(
      Provider<ChargeDetailPresent> mChargeDetailPresentProvider) {
    return new ChargeDetailActivity_MembersInjector(mChargeDetailPresentProvider);
  }

  @Override
  public void injectMembers(ChargeDetailActivity instance) {
    // Asks the provider afresh on each call, so the activity receives whatever instance the
    // provider hands out at that moment.
    injectMChargeDetailPresent(instance, mChargeDetailPresentProvider.get());
  }

  public static void injectMChargeDetailPresent(ChargeDetailActivity instance,
      ChargeDetailPresent mChargeDetailPresent) {
    instance.mChargeDetailPresent = mChargeDetailPresent;
  }
}
