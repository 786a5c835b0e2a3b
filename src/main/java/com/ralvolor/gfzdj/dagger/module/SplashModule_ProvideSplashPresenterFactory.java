/*
 * Supplies a SplashPresent by fetching a RetrofitService and an HttpManager from their providers
 * and passing them to SplashModule.provideSplashPresenter, which also binds the SplashView held by
 * the module. The module instance is fixed when this factory is created, so every presenter from
 * it shares that view.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.SplashPresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashPresenterFactory implements Factory<SplashPresent> {
  private final SplashModule module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public SplashModule_ProvideSplashPresenterFactory(
      SplashModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public SplashPresent get() {
    // Both dependencies are resolved on each call, in parameter order, before the module method
    // runs.
    return provideSplashPresenter(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static SplashModule_ProvideSplashPresenterFactory create(
      SplashModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new SplashModule_ProvideSplashPresenterFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  public static SplashPresent provideSplashPresenter(
      SplashModule instance, RetrofitService retrofitService, HttpManager HttpManager) {
    // Fails with NullPointerException if the module returns null rather than passing null on to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashPresenter(retrofitService, HttpManager));
  }
}
