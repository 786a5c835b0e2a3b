/*
 * Supplies AddSubscribeActivity's mAddSubscribePresent field. injectMembers takes a fresh value
 * from the stored Provider on each call and hands it to the static method, which assigns it and
 * does nothing else.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.AddSubscribePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSubscribeActivity_MembersInjector implements MembersInjector<AddSubscribeActivity> {
  private final Provider<AddSubscribePresent> mAddSubscribePresentProvider;

  public AddSubscribeActivity_MembersInjector(
      Provider<AddSubscribePresent> mAddSubscribePresentProvider) {
    this.mAddSubscribePresentProvider = mAddSubscribePresentProvider;
  }

  public static MembersInjector<AddSubscribeActivity> create(
      Provider<AddSubscribePresent> mAddSubscribePresentProvider) {
    return new AddSubscribeActivity_MembersInjector(mAddSubscribePresentProvider);
  }

  @Override
  public void injectMembers(AddSubscribeActivity instance) {
    // The presenter is requested at injection time, not at construction, so the Provider may build
    // it lazily.
    injectMAddSubscribePresent(instance, mAddSubscribePresentProvider.get());
  }

  public static void injectMAddSubscribePresent(AddSubscribeActivity instance,
      AddSubscribePresent mAddSubscribePresent) {
    instance.mAddSubscribePresent = mAddSubscribePresent;
  }
}
