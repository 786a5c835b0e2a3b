/*
 * Injects a FriendsSharePresent taken from a Provider into the activity's mBindPilePresent field.
 * The constructor and create only store the provider, and injectMembers does the assignment.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.FriendsSharePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsShareActivity_MembersInjector implements MembersInjector<FriendsShareActivity> {
  private final Provider<FriendsSharePresent> mBindPilePresentProvider;

  public FriendsShareActivity_MembersInjector(
      Provider<FriendsSharePresent> mBindPilePresentProvider) {
    this.mBindPilePresentProvider = mBindPilePresentProvider;
  }

  public static MembersInjector<FriendsShareActivity> create(
      Provider<FriendsSharePresent> mBindPilePresentProvider) {
    return new FriendsShareActivity_MembersInjector(mBindPilePresentProvider);
  }

  @Override
  public void injectMembers(FriendsShareActivity instance) {
    // Takes a value from the provider on every call and passes it to the static setter, which
    // writes the field directly.
    injectMBindPilePresent(instance, mBindPilePresentProvider.get());
  }

  public static void injectMBindPilePresent(FriendsShareActivity instance,
      FriendsSharePresent mBindPilePresent) {
    instance.mBindPilePresent = mBindPilePresent;
  }
}
