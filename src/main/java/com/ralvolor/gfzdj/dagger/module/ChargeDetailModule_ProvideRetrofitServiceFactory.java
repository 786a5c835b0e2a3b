/*
 * Adapts ChargeDetailModule.provideRetrofitService to Dagger's Factory interface. Each get()
 * fetches a Retrofit from its provider and hands it to the static provideRetrofitService, which
 * calls the module and rejects a null result. Nothing is cached, so every get() asks the module
 * again.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChargeDetailModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final ChargeDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChargeDetailModule_ProvideRetrofitServiceFactory(
      ChargeDetailModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static ChargeDetailModule_ProvideRetrofitServiceFactory create(
      ChargeDetailModule module, Provider<Retrofit> retrofitProvider) {
    return new ChargeDetailModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException when the module's method returns null.
   */
  public static RetrofitService provideRetrofitService(ChargeDetailModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
