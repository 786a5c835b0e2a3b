/*
 * Supplies BleActivity's bleListPresent field. injectMembers takes a value from the stored
 * Provider and the static method writes it into the field.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.BleListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleActivity_MembersInjector implements MembersInjector<BleActivity> {
  private final Provider<BleListPresent> bleListPresentProvider;

  public BleActivity_MembersInjector(Provider<BleListPresent> bleListPresentProvider) {
    this.bleListPresentProvider = bleListPresentProvider;
  }

  public static MembersInjector<BleActivity> create(Provider<BleListPresent> bleListPresentProvider) {
    return new BleActivity_MembersInjector(bleListPresentProvider);
  }

  @Override
  public void injectMembers(BleActivity instance) {
    // The same BleListPresent type is injected into BleListActivity, and sharing depends on the
    // provider's scope.
    injectBleListPresent(instance, bleListPresentProvider.get());
  }

  public static void injectBleListPresent(BleActivity instance,
      BleListPresent bleListPresent) {
    instance.bleListPresent = bleListPresent;
  }
}
