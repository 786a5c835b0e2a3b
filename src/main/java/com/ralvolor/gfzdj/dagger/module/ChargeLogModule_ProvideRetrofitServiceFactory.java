/*
 * Produces a RetrofitService by taking a Retrofit from its provider and handing it to the module's
 * provideRetrofitService, then checking the result for null. The factory holds only the module and
 * that provider, and keeps no created service between calls.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChargeLogModule_ProvideRetrofitServiceFactory
    implements Factory<RetrofitService> {
  private final ChargeLogModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChargeLogModule_ProvideRetrofitServiceFactory(
      ChargeLogModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // Each call fetches a Retrofit and has Retrofit.create build a new service proxy, because
    // nothing here caches the result.
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static ChargeLogModule_ProvideRetrofitServiceFactory create(
      ChargeLogModule module, Provider<Retrofit> retrofitProvider) {
    return new ChargeLogModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ChargeLogModule#provideRetrofitService(Retrofit)}. */
  public static RetrofitService provideRetrofitService(
      ChargeLogModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
