/*
 * Injects a RegisterFragment2Present into RegisterFrament2. It keeps the provider passed to its
 * constructor or to create, and each injectMembers call takes one value from that provider and
 * passes it to the static helper, which assigns the fragment's mRegisterFragment2Present field.
 * The field cannot be private for this to compile, and the helper also works on its own with a
 * ready value.
 */
package com.ralvolor.gfzdj.views.fragments;

import com.ralvolor.gfzdj.dagger.present.RegisterFragment2Present;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFrament2_MembersInjector implements MembersInjector<RegisterFrament2> {
  private final Provider<RegisterFragment2Present> mRegisterFragment2PresentProvider;

  public RegisterFrament2_MembersInjector(
      Provider<RegisterFragment2Present> mRegisterFragment2PresentProvider) {
    this.mRegisterFragment2PresentProvider = mRegisterFragment2PresentProvider;
  }

  public static MembersInjector<RegisterFrament2> create(
      Provider<RegisterFragment2Present> mRegisterFragment2PresentProvider) {
    return new RegisterFrament2_MembersInjector(mRegisterFragment2PresentProvider);
  }

  @Override
  public void injectMembers(RegisterFrament2 instance) {
    injectMRegisterFragment2Present(instance, mRegisterFragment2PresentProvider.get());
  }

  public static void injectMRegisterFragment2Present(RegisterFrament2 instance,
      RegisterFragment2Present mRegisterFragment2Present) {
    instance.mRegisterFragment2Present = mRegisterFragment2Present;
  }
}
