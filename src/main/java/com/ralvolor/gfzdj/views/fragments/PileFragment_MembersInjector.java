/*
 * Hands a PileFragment its PilePresent. injectMembers takes one value from the provider given at
 * construction or through create, and stores it in the fragment's package-visible field through
 * the static helper, which can also be called directly.
 */
package com.ralvolor.gfzdj.views.fragments;

import com.ralvolor.gfzdj.dagger.present.PilePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PileFragment_MembersInjector implements MembersInjector<PileFragment> {
  private final Provider<PilePresent> mPilePresentProvider;

  public PileFragment_MembersInjector(Provider<PilePresent> mPilePresentProvider) {
    this.mPilePresentProvider = mPilePresentProvider;
  }

  public static MembersInjector<PileFragment> create(
      Provider<PilePresent> mPilePresentProvider) {
    return new PileFragment_MembersInjector(mPilePresentProvider);
  }

  @Override
  public void injectMembers(PileFragment instance) {
    injectMPilePresent(instance, mPilePresentProvider.get());
  }

  public static void injectMPilePresent(PileFragment instance, PilePresent mPilePresent) {
    instance.mPilePresent = mPilePresent;
  }
}
