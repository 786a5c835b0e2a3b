/*
 * Sets MsgNotifyActivity's mMsgNotifyPresent from a Provider. injectMembers calls get once per
 * injection and delegates to the static setter, which a component can also call directly with an
 * instance it already has.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.MsgNotifyPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgNotifyActivity_MembersInjector implements MembersInjector<MsgNotifyActivity> {
  private final Provider<MsgNotifyPresent> mMsgNotifyPresentProvider;

  public MsgNotifyActivity_MembersInjector(
      Provider<MsgNotifyPresent> mMsgNotifyPresentProvider) {
    this.mMsgNotifyPresentProvider = mMsgNotifyPresentProvider;
  }

  public static MembersInjector<MsgNotifyActivity> create(
      Provider<MsgNotifyPresent> mMsgNotifyPresentProvider) {
    return new MsgNotifyActivity_MembersInjector(mMsgNotifyPresentProvider);
  }

  @Override
  public void injectMembers(MsgNotifyActivity instance) {
    injectMMsgNotifyPresent(instance, mMsgNotifyPresentProvider.get());
  }

  public static void injectMMsgNotifyPresent(MsgNotifyActivity instance,
      MsgNotifyPresent mMsgNotifyPresent) {
    instance.mMsgNotifyPresent = mMsgNotifyPresent;
  }
}
