/*
 * Adapts ChangeModule.provideRetrofitService to Dagger's Factory interface. Each get() takes a
 * Retrofit from its provider and passes it, with the module, to the static provideRetrofitService,
 * which rejects a null result. Nothing is stored, so every get() asks the module again.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChangeModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final ChangeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChangeModule_ProvideRetrofitServiceFactory(
      ChangeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static ChangeModule_ProvideRetrofitServiceFactory create(
      ChangeModule module, Provider<Retrofit> retrofitProvider) {
    return new ChangeModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException when the module's method returns null.
   */
  public static RetrofitService provideRetrofitService(ChangeModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
