/*
 * Builds a ChargeLogPresent on each get() call by pulling a RetrofitService and an HttpManager
 * from their providers and passing them to the module's provide method. The static
 * provideChargeLogPresent lets a caller run the same module method with values it already holds.
 * Both paths reject a null result, and create is simply the constructor in static form.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.ChargeLogPresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChargeLogModule_ProvideChargeLogPresentFactory
    implements Factory<ChargeLogPresent> {
  private final ChargeLogModule module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public ChargeLogModule_ProvideChargeLogPresentFactory(
      ChargeLogModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public ChargeLogPresent get() {
    // The providers are asked afresh on every call and this factory keeps no instance, so any
    // reuse of a presenter must come from whatever wraps the factory.
    return provideChargeLogPresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static ChargeLogModule_ProvideChargeLogPresentFactory create(
      ChargeLogModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new ChargeLogModule_ProvideChargeLogPresentFactory(
        module, retrofitServiceProvider, httpManagerProvider);
  }

  /** Proxies {@link ChargeLogModule#provideChargeLogPresent(RetrofitService, HttpManager)}. */
  public static ChargeLogPresent provideChargeLogPresent(
      ChargeLogModule instance, RetrofitService mRetrofitService, HttpManager httpManager) {
    // Throws NullPointerException if the module method returns null, so a null presenter never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideChargeLogPresent(mRetrofitService, httpManager));
  }
}
