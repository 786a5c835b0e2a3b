/*
 * Supplies BleListActivity's bleListPresent field. injectMembers asks the stored Provider for a
 * value and passes it to the static method, which assigns it.
 */
package com.ralvolor.gfzdj.views.activities;

import com.ralvolor.gfzdj.dagger.present.BleListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleListActivity_MembersInjector implements MembersInjector<BleListActivity> {
  private final Provider<BleListPresent> bleListPresentProvider;

  public BleListActivity_MembersInjector(Provider<BleListPresent> bleListPresentProvider) {
    this.bleListPresentProvider = bleListPresentProvider;
  }

  public static MembersInjector<BleListActivity> create(
      Provider<BleListPresent> bleListPresentProvider) {
    return new BleListActivity_MembersInjector(bleListPresentProvider);
  }

  @Override
  public void injectMembers(BleListActivity instance) {
    // The value is fetched at each injection, so a recreated activity gets whatever the provider
    // returns then.
    injectBleListPresent(instance, bleListPresentProvider.get());
  }

  public static void injectBleListPresent(BleListActivity instance,
      BleListPresent bleListPresent) {
    instance.bleListPresent = bleListPresent;
  }
}
