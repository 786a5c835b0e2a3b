/*
 * Adapts AreaModule.provideRetrofitService to Dagger's Factory interface. get() takes a Retrofit
 * from its provider and passes it with the module to the static provideRetrofitService. That
 * method calls the module and throws if the result is null. Because nothing is cached, every get()
 * repeats the module call.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AreaModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final AreaModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AreaModule_ProvideRetrofitServiceFactory(
      AreaModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static AreaModule_ProvideRetrofitServiceFactory create(
      AreaModule module, Provider<Retrofit> retrofitProvider) {
    return new AreaModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException when the module yields null.
   */
  public static RetrofitService provideRetrofitService(AreaModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
