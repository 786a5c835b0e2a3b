/*
 * Puts the presenter from a Provider into Forget3Fragment's mForget3FragmentPresent field.
 * injectMembers asks the provider again on each call, so whether the instance is shared depends on
 * how the provider is scoped.
 */
package com.ralvolor.gfzdj.views.fragments;

import com.ralvolor.gfzdj.dagger.present.Forget3FragmentPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Forget3Fragment_MembersInjector
    implements MembersInjector<Forget3Fragment> {
  private final Provider<Forget3FragmentPresent> mForget3FragmentPresentProvider;

  public Forget3Fragment_MembersInjector(
      Provider<Forget3FragmentPresent> mForget3FragmentPresentProvider) {
    this.mForget3FragmentPresentProvider = mForget3FragmentPresentProvider;
  }

  public static MembersInjector<Forget3Fragment> create(
      Provider<Forget3FragmentPresent> mForget3FragmentPresentProvider) {
    return new Forget3Fragment_MembersInjector(mForget3FragmentPresentProvider);
  }

  @Override
  public void injectMembers(Forget3Fragment instance) {
    injectMForget3FragmentPresent(instance, mForget3FragmentPresentProvider.get());
  }

  /**
   * Being static, this lets a component set the field with an instance it already holds; the field
   * has to stay non-private for this assignment to compile.
   */
  public static void injectMForget3FragmentPresent(Forget3Fragment instance,
      Forget3FragmentPresent mForget3FragmentPresent) {
    instance.mForget3FragmentPresent = mForget3FragmentPresent;
  }
}
