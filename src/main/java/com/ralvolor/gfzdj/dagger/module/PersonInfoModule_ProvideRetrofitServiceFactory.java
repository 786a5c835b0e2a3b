/*
 * Supplies the RetrofitService binding. get() takes a Retrofit from its provider and passes it
 * with the stored module to the static proxy. The proxy calls provideRetrofitService and refuses a
 * null result.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PersonInfoModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final PersonInfoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PersonInfoModule_ProvideRetrofitServiceFactory(
      PersonInfoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // No instance is kept, so every call asks for Retrofit again and builds a new proxy.
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static PersonInfoModule_ProvideRetrofitServiceFactory create(
      PersonInfoModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PersonInfoModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link PersonInfoModule#provideRetrofitService(Retrofit)}. */
  public static RetrofitService provideRetrofitService(
      PersonInfoModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
