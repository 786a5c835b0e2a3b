/*
 * Adapts BleListModule.provideBleListPresent to Dagger's Factory interface. Providers are held but
 * not queried until get(). Each get() resolves a RetrofitService and an HttpManager and passes
 * them through the static provideBleListPresent. That method delegates to the module and refuses
 * null. Every call builds a fresh presenter.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.BleListPresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleListModule_ProvideBleListPresentFactory implements Factory<BleListPresent> {
  private final BleListModule module;

  /**
   * Queried anew on each get().
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public BleListModule_ProvideBleListPresentFactory(
      BleListModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public BleListPresent get() {
    return provideBleListPresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static BleListModule_ProvideBleListPresentFactory create(
      BleListModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new BleListModule_ProvideBleListPresentFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, and needs no factory instance.
   */
  public static BleListPresent provideBleListPresent(BleListModule instance,
      RetrofitService retrofitService, HttpManager httpManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBleListPresent(retrofitService, httpManager));
  }
}
