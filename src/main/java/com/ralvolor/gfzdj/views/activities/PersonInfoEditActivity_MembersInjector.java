/*
 * Dagger members injector for PersonInfoEditActivity. It holds a provider for the presenter, and
 * on injectMembers it takes a value from the provider and stores it in the activity's
 * mPersonInfoEditPresent field. The static inject method does the assignment alone, so it can also
 * be called with any presenter instance.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.PersonInfoEditPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoEditActivity_MembersInjector implements MembersInjector<PersonInfoEditActivity> {
  private final Provider<PersonInfoEditPresent> mPersonInfoEditPresentProvider;

  public PersonInfoEditActivity_MembersInjector(
      Provider<PersonInfoEditPresent> mPersonInfoEditPresentProvider) {
    this.mPersonInfoEditPresentProvider = mPersonInfoEditPresentProvider;
  }

  public static MembersInjector<PersonInfoEditActivity> create(
      Provider<PersonInfoEditPresent> mPersonInfoEditPresentProvider) {
    return new PersonInfoEditActivity_MembersInjector(mPersonInfoEditPresentProvider);
  }

  @Override
  public void injectMembers(PersonInfoEditActivity instance) {
    // get() is called on every injection, so whether each activity gets a new presenter depends on
    // the provider.
    injectMPersonInfoEditPresent(instance,
        mPersonInfoEditPresentProvider.get());
  }

  public static void injectMPersonInfoEditPresent(PersonInfoEditActivity instance,
      PersonInfoEditPresent mPersonInfoEditPresent) {
    instance.mPersonInfoEditPresent = mPersonInfoEditPresent;
  }
}
