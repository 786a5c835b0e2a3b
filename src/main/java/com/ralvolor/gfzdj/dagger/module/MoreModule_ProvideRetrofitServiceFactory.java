/*
 * Creates a RetrofitService from a Retrofit supplied by its provider, by way of the module's
 * provideRetrofitService, and throws NullPointerException if the result is null. Nothing is
 * cached, since the factory keeps only the module and the provider.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MoreModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final MoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MoreModule_ProvideRetrofitServiceFactory(
      MoreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // A Retrofit is fetched and a new proxy built on each call.
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static MoreModule_ProvideRetrofitServiceFactory create(
      MoreModule module, Provider<Retrofit> retrofitProvider) {
    return new MoreModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link MoreModule#provideRetrofitService(Retrofit)}. */
  public static RetrofitService provideRetrofitService(
      MoreModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
