/*
 * Dagger members injector that gives ScheduleUpdateActivity its SchedulePresent. injectMembers
 * asks the stored provider for a value, and the static method writes it into the activity's
 * mSchedulePresent field. The static method can also be called on its own with a given presenter.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.SchedulePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleUpdateActivity_MembersInjector implements MembersInjector<ScheduleUpdateActivity> {
  private final Provider<SchedulePresent> mSchedulePresentProvider;

  public ScheduleUpdateActivity_MembersInjector(
      Provider<SchedulePresent> mSchedulePresentProvider) {
    this.mSchedulePresentProvider = mSchedulePresentProvider;
  }

  public static MembersInjector<ScheduleUpdateActivity> create(
      Provider<SchedulePresent> mSchedulePresentProvider) {
    return new ScheduleUpdateActivity_MembersInjector(mSchedulePresentProvider);
  }

  @Override
  public void injectMembers(ScheduleUpdateActivity instance) {
    // The provider is queried on each call, so repeated injection may hand out different
    // instances.
    injectMSchedulePresent(instance, mSchedulePresentProvider.get());
  }

  public static void injectMSchedulePresent(ScheduleUpdateActivity instance,
      SchedulePresent mSchedulePresent) {
    instance.mSchedulePresent = mSchedulePresent;
  }
}
