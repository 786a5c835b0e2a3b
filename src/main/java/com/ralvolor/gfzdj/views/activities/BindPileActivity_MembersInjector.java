/*
 * Supplies BindPileActivity's mBindPilePresent field, the same presenter type that AddPileActivity
 * receives. injectMembers gets the value from the stored Provider and the static method assigns
 * it.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.BindPilePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPileActivity_MembersInjector implements MembersInjector<BindPileActivity> {
  private final Provider<BindPilePresent> mBindPilePresentProvider;

  public BindPileActivity_MembersInjector(Provider<BindPilePresent> mBindPilePresentProvider) {
    this.mBindPilePresentProvider = mBindPilePresentProvider;
  }

  public static MembersInjector<BindPileActivity> create(
      Provider<BindPilePresent> mBindPilePresentProvider) {
    return new BindPileActivity_MembersInjector(mBindPilePresentProvider);
  }

  @Override
  public void injectMembers(BindPileActivity instance) {
    // The Provider is read on every injection rather than once at construction.
    injectMBindPilePresent(instance, mBindPilePresentProvider.get());
  }

  public static void injectMBindPilePresent(
      BindPileActivity instance, BindPilePresent mBindPilePresent) {
    instance.mBindPilePresent = mBindPilePresent;
  }
}
