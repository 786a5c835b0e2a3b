/*
 * Sets WifiSetActivity's mBindPilePresent field from a Provider by writing the field directly,
 * which needs access from this package. Each injectMembers call pulls a value from the provider.
 * injectMBindPilePresent is the static form for callers that already hold a presenter, and the
 * field stays unset until one of the two runs.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.BindPilePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiSetActivity_MembersInjector implements MembersInjector<WifiSetActivity> {
  private final Provider<BindPilePresent> mBindPilePresentProvider;

  public WifiSetActivity_MembersInjector(Provider<BindPilePresent> mBindPilePresentProvider) {
    this.mBindPilePresentProvider = mBindPilePresentProvider;
  }

  public static MembersInjector<WifiSetActivity> create(
      Provider<BindPilePresent> mBindPilePresentProvider) {
    return new WifiSetActivity_MembersInjector(mBindPilePresentProvider);
  }

  @Override
  public void injectMembers(WifiSetActivity instance) {
    injectMBindPilePresent(instance, mBindPilePresentProvider.get());
  }

  public static void injectMBindPilePresent(WifiSetActivity instance,
      BindPilePresent mBindPilePresent) {
    instance.mBindPilePresent = mBindPilePresent;
  }
}
