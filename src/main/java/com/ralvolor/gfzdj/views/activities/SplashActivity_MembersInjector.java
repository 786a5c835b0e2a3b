/*
 * Fills SplashActivity's package-private mSplashPresent field from a Provider, which is why this
 * class sits in the same package. injectMembers asks the provider for a value on every call. The
 * static injectMSplashPresent lets a component set the field directly with an instance it already
 * holds.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.SplashPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresent> mSplashPresentProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresent> mSplashPresentProvider) {
    this.mSplashPresentProvider = mSplashPresentProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresent> mSplashPresentProvider) {
    return new SplashActivity_MembersInjector(mSplashPresentProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMSplashPresent(instance, mSplashPresentProvider.get());
  }

  public static void injectMSplashPresent(SplashActivity instance,
      SplashPresent mSplashPresent) {
    instance.mSplashPresent = mSplashPresent;
  }
}
