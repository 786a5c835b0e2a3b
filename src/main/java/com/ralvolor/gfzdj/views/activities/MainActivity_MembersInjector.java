/*
 * Member injector for MainActivity: injectMembers asks the provider for one AreaPresent per call
 * and assigns it to the activity's mAreaPresent field through the static setter.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.AreaPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AreaPresent> mAreaPresentProvider;

  public MainActivity_MembersInjector(Provider<AreaPresent> mAreaPresentProvider) {
    this.mAreaPresentProvider = mAreaPresentProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AreaPresent> mAreaPresentProvider) {
    return new MainActivity_MembersInjector(mAreaPresentProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMAreaPresent(instance, mAreaPresentProvider.get());
  }

  /**
   * Static, so a component can set the field directly with an instance it already holds, without a
   * provider.
   */
  public static void injectMAreaPresent(MainActivity instance, AreaPresent mAreaPresent) {
    instance.mAreaPresent = mAreaPresent;
  }
}
