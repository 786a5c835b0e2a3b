/*
 * Dagger members injector that gives PileNetWorkSetActivity its BindPilePresent. injectMembers
 * asks the stored provider for a value, and the static method writes it into the activity's
 * mBindPilePresent field. The static method can also be called on its own with a given presenter.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.BindPilePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PileNetWorkSetActivity_MembersInjector implements MembersInjector<PileNetWorkSetActivity> {
  private final Provider<BindPilePresent> mBindPilePresentProvider;

  public PileNetWorkSetActivity_MembersInjector(
      Provider<BindPilePresent> mBindPilePresentProvider) {
    this.mBindPilePresentProvider = mBindPilePresentProvider;
  }

  public static MembersInjector<PileNetWorkSetActivity> create(
      Provider<BindPilePresent> mBindPilePresentProvider) {
    return new PileNetWorkSetActivity_MembersInjector(mBindPilePresentProvider);
  }

  @Override
  public void injectMembers(PileNetWorkSetActivity instance) {
    // The provider is queried on each call, so repeated injection may hand out different
    // instances.
    injectMBindPilePresent(instance, mBindPilePresentProvider.get());
  }

  public static void injectMBindPilePresent(PileNetWorkSetActivity instance,
      BindPilePresent mBindPilePresent) {
    instance.mBindPilePresent = mBindPilePresent;
  }
}
