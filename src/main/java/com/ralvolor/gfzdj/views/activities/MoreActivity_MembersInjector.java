/*
 * Injects a MorePresent into MoreActivity's mMorePresent field, asking the provider for a value on
 * each injectMembers call and passing it to the static setter.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.MorePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreActivity_MembersInjector implements MembersInjector<MoreActivity> {
  private final Provider<MorePresent> mMorePresentProvider;

  public MoreActivity_MembersInjector(Provider<MorePresent> mMorePresentProvider) {
    this.mMorePresentProvider = mMorePresentProvider;
  }

  public static MembersInjector<MoreActivity> create(Provider<MorePresent> mMorePresentProvider) {
    return new MoreActivity_MembersInjector(mMorePresentProvider);
  }

  @Override
  public void injectMembers(MoreActivity instance) {
    injectMMorePresent(instance, mMorePresentProvider.get());
  }

  /**
   * Static, so a component can assign an instance it already holds without going through a
   * provider.
   */
  public static void injectMMorePresent(MoreActivity instance, MorePresent mMorePresent) {
    instance.mMorePresent = mMorePresent;
  }
}
