/*
 * Supplies a PersonFragment with its PersonInfoPresent dependency. The component builds this
 * injector with a provider, and injectMembers asks that provider for a value and writes it into
 * the fragment's field. The field must stay non-private because the static helper assigns it
 * directly from this package.
 */
package com.ralvolor.gfzdj.views.fragments;

import com.ralvolor.gfzdj.dagger.present.PersonInfoPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  private final Provider<PersonInfoPresent> mPersonInfoPresentProvider;

  public PersonFragment_MembersInjector(Provider<PersonInfoPresent> mPersonInfoPresentProvider) {
    this.mPersonInfoPresentProvider = mPersonInfoPresentProvider;
  }

  public static MembersInjector<PersonFragment> create(
      Provider<PersonInfoPresent> mPersonInfoPresentProvider) {
    return new PersonFragment_MembersInjector(mPersonInfoPresentProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    injectMPersonInfoPresent(instance, mPersonInfoPresentProvider.get());
  }

  public static void injectMPersonInfoPresent(PersonFragment instance,
      PersonInfoPresent mPersonInfoPresent) {
    instance.mPersonInfoPresent = mPersonInfoPresent;
  }
}
