/*
 * Produces a MorePresent on each get() call, taking a RetrofitService and an HttpManager from
 * their providers and handing them to the module's provideMorePresent. The static method of that
 * name does the call and the null check, so it can also be used directly with values already in
 * hand.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.MorePresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreModule_ProvideMorePresentFactory
    implements Factory<MorePresent> {
  private final MoreModule module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public MoreModule_ProvideMorePresentFactory(
      MoreModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public MorePresent get() {
    // Both providers are consulted afresh on each call, and the factory keeps no result.
    return provideMorePresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static MoreModule_ProvideMorePresentFactory create(
      MoreModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new MoreModule_ProvideMorePresentFactory(
        module, retrofitServiceProvider, httpManagerProvider);
  }

  /** Proxies {@link MoreModule#provideMorePresent(RetrofitService, HttpManager)}. */
  public static MorePresent provideMorePresent(
      MoreModule instance, RetrofitService mRetrofitService, HttpManager httpManager) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMorePresent(mRetrofitService, httpManager));
  }
}
