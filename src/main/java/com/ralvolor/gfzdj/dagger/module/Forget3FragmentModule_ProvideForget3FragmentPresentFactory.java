/*
 * Creates a Forget3FragmentPresent whenever get() is called, fetching a RetrofitService and an
 * HttpManager from the two providers and forwarding them, with the module, to the static
 * provideForget3FragmentPresent. That static method can also be called directly with ready values,
 * and it rejects a null result in both cases.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.Forget3FragmentPresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Forget3FragmentModule_ProvideForget3FragmentPresentFactory
    implements Factory<Forget3FragmentPresent> {
  private final Forget3FragmentModule module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public Forget3FragmentModule_ProvideForget3FragmentPresentFactory(
      Forget3FragmentModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public Forget3FragmentPresent get() {
    // Nothing is stored between calls, so each get() asks both providers again and yields whatever
    // the module method returns this time.
    return provideForget3FragmentPresent(
        module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static Forget3FragmentModule_ProvideForget3FragmentPresentFactory create(
      Forget3FragmentModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new Forget3FragmentModule_ProvideForget3FragmentPresentFactory(
        module, retrofitServiceProvider, httpManagerProvider);
  }

  /**
   * Proxies {@link Forget3FragmentModule#provideForget3FragmentPresent(RetrofitService,
   * HttpManager)}.
   */
  public static Forget3FragmentPresent provideForget3FragmentPresent(
      Forget3FragmentModule instance, RetrofitService mRetrofitService, HttpManager httpManager) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // injected into the fragment's presenter field.
    return Preconditions.checkNotNullFromProvides(
        instance.provideForget3FragmentPresent(mRetrofitService, httpManager));
  }
}
