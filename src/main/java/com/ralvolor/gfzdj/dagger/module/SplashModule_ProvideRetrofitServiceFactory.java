/*
 * Supplies a RetrofitService by taking a Retrofit from its provider and passing it to
 * SplashModule.provideRetrofitService, which calls retrofit.create. get() delegates to the static
 * method, the single place the module is invoked.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final SplashModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SplashModule_ProvideRetrofitServiceFactory(
      SplashModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // A fresh Retrofit lookup and create call happen on every get(); nothing is cached here.
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static SplashModule_ProvideRetrofitServiceFactory create(
      SplashModule module, Provider<Retrofit> retrofitProvider) {
    return new SplashModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  public static RetrofitService provideRetrofitService(SplashModule instance, Retrofit retrofit) {
    // A null result from the module is rejected with NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
