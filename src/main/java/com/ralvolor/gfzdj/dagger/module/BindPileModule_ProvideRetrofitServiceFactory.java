/*
 * Adapts BindPileModule.provideRetrofitService to Dagger's Factory interface. Each get() fetches a
 * Retrofit and hands it, with the module, to the static provideRetrofitService, which calls the
 * module and rejects null. Since this class stores no result, every get() asks the module again.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BindPileModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final BindPileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BindPileModule_ProvideRetrofitServiceFactory(
      BindPileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static BindPileModule_ProvideRetrofitServiceFactory create(
      BindPileModule module, Provider<Retrofit> retrofitProvider) {
    return new BindPileModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException when the module's method returns null.
   */
  public static RetrofitService provideRetrofitService(BindPileModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
