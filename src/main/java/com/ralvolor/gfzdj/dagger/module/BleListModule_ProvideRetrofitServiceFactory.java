/*
 * Adapts BleListModule.provideRetrofitService to Dagger's Factory interface. get() pulls a
 * Retrofit from its provider and routes it through the static provideRetrofitService. That method
 * calls the module and throws on null. No result is cached, so each get() repeats the call.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BleListModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final BleListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BleListModule_ProvideRetrofitServiceFactory(
      BleListModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static BleListModule_ProvideRetrofitServiceFactory create(
      BleListModule module, Provider<Retrofit> retrofitProvider) {
    return new BleListModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException when the module yields null.
   */
  public static RetrofitService provideRetrofitService(BleListModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
