/*
 * Supplies ChangePasswordActivity's mChangePresent field. injectMembers pulls a ChangePresent from
 * the stored Provider on each call and the static method assigns it to the activity.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.ChangePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePresent> mChangePresentProvider;

  public ChangePasswordActivity_MembersInjector(Provider<ChangePresent> mChangePresentProvider) {
    this.mChangePresentProvider = mChangePresentProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePresent> mChangePresentProvider) {
    return new ChangePasswordActivity_MembersInjector(mChangePresentProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Injection reads the provider here, not in the constructor, so creating this object builds no
    // presenter.
    injectMChangePresent(instance, mChangePresentProvider.get());
  }

  public static void injectMChangePresent(ChangePasswordActivity instance,
      ChangePresent mChangePresent) {
    instance.mChangePresent = mChangePresent;
  }
}
