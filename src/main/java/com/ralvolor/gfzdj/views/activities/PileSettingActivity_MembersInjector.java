/*
 * Dagger members injector that gives PileSettingActivity its AreaPresent. injectMembers takes a
 * value from the stored provider and passes it to the static method, which assigns the activity's
 * mAreaPresent field. That static method also works alone with any presenter.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.AreaPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PileSettingActivity_MembersInjector implements MembersInjector<PileSettingActivity> {
  private final Provider<AreaPresent> mAreaPresentProvider;

  public PileSettingActivity_MembersInjector(Provider<AreaPresent> mAreaPresentProvider) {
    this.mAreaPresentProvider = mAreaPresentProvider;
  }

  public static MembersInjector<PileSettingActivity> create(
      Provider<AreaPresent> mAreaPresentProvider) {
    return new PileSettingActivity_MembersInjector(mAreaPresentProvider);
  }

  @Override
  public void injectMembers(PileSettingActivity instance) {
    injectMAreaPresent(instance, mAreaPresentProvider.get());
  }

  public static void injectMAreaPresent(PileSettingActivity instance, AreaPresent mAreaPresent) {
    instance.mAreaPresent = mAreaPresent;
  }
}
