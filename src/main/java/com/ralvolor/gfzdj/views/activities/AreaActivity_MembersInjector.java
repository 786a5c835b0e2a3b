/*
 * Supplies AreaActivity's mAreaPresent field. injectMembers pulls an instance from the stored
 * Provider each time it runs and lets the static method assign it.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.AreaPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaActivity_MembersInjector implements MembersInjector<AreaActivity> {
  private final Provider<AreaPresent> mAreaPresentProvider;

  public AreaActivity_MembersInjector(Provider<AreaPresent> mAreaPresentProvider) {
    this.mAreaPresentProvider = mAreaPresentProvider;
  }

  public static MembersInjector<AreaActivity> create(Provider<AreaPresent> mAreaPresentProvider) {
    return new AreaActivity_MembersInjector(mAreaPresentProvider);
  }

  @Override
  public void injectMembers(AreaActivity instance) {
    // Injection happens per call, so each activity instance receives whatever the provider returns
    // at that moment.
    injectMAreaPresent(instance, mAreaPresentProvider.get());
  }

  public static void injectMAreaPresent(AreaActivity instance, AreaPresent mAreaPresent) {
    instance.mAreaPresent = mAreaPresent;
  }
}
