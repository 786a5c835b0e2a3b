/*
 * Adapts ChargeDetailModule.provideChargeDetailPresent to Dagger's Factory interface. The
 * constructor and create() only store the module and two providers, so nothing is resolved then.
 * Each get() pulls a RetrofitService and an HttpManager from those providers and hands them to the
 * static provideChargeDetailPresent. That method calls the module and rejects a null result.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.ChargeDetailPresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChargeDetailModule_ProvideChargeDetailPresentFactory implements Factory<ChargeDetailPresent> {
  private final ChargeDetailModule module;

  /**
   * Queried on every get() call; this class caches nothing.
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public ChargeDetailModule_ProvideChargeDetailPresentFactory(
      ChargeDetailModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public ChargeDetailPresent get() {
    // The module method runs new each time, so repeated calls give separate presenters.
    return provideChargeDetailPresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static ChargeDetailModule_ProvideChargeDetailPresentFactory create(
      ChargeDetailModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new ChargeDetailModule_ProvideChargeDetailPresentFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, and can be called without a factory
   * instance.
   */
  public static ChargeDetailPresent provideChargeDetailPresent(ChargeDetailModule instance,
      RetrofitService retrofitService, HttpManager httpManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideChargeDetailPresent(retrofitService, httpManager));
  }
}
