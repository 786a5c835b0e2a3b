/*
 * Supplies AddPileActivity's mBindPilePresent field. injectMembers asks the stored Provider for an
 * instance and passes it to the static injector, which only assigns the field.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.BindPilePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPileActivity_MembersInjector implements MembersInjector<AddPileActivity> {
  private final Provider<BindPilePresent> mBindPilePresentProvider;

  public AddPileActivity_MembersInjector(Provider<BindPilePresent> mBindPilePresentProvider) {
    this.mBindPilePresentProvider = mBindPilePresentProvider;
  }

  public static MembersInjector<AddPileActivity> create(
      Provider<BindPilePresent> mBindPilePresentProvider) {
    return new AddPileActivity_MembersInjector(mBindPilePresentProvider);
  }

  @Override
  public void injectMembers(AddPileActivity instance) {
    // get() is called once per injection, so whether activities share one presenter depends on the
    // provider's scope.
    injectMBindPilePresent(instance, mBindPilePresentProvider.get());
  }

  public static void injectMBindPilePresent(
      AddPileActivity instance, BindPilePresent mBindPilePresent) {
    instance.mBindPilePresent = mBindPilePresent;
  }
}
