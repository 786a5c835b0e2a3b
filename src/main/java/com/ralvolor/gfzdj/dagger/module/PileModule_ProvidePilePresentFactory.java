/*
 * Produces a PilePresent per request. get() pulls its RetrofitService and HttpManager from the
 * providers and forwards them, with the stored module, to the static proxy. The proxy calls the
 * module method and rejects null.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.PilePresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PileModule_ProvidePilePresentFactory implements Factory<PilePresent> {
  private final PileModule module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public PileModule_ProvidePilePresentFactory(
      PileModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public PilePresent get() {
    // Dependencies are resolved at call time, and a new presenter results from each call.
    return providePilePresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static PileModule_ProvidePilePresentFactory create(
      PileModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new PileModule_ProvidePilePresentFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  /** Proxies {@link PileModule#providePilePresent(RetrofitService, HttpManager)}. */
  public static PilePresent providePilePresent(
      PileModule instance, RetrofitService service, HttpManager manager) {
    // checkNotNullFromProvides raises a NullPointerException for a null module result and
    // otherwise returns it.
    return Preconditions.checkNotNullFromProvides(instance.providePilePresent(service, manager));
  }
}
