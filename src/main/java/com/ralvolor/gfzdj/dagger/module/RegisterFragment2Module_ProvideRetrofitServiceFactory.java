/*
 * Supplies the RetrofitService binding. get() pulls a Retrofit from its provider and hands it with
 * the stored module to the static proxy. The proxy calls provideRetrofitService and refuses a null
 * return.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterFragment2Module_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final RegisterFragment2Module module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterFragment2Module_ProvideRetrofitServiceFactory(
      RegisterFragment2Module module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // Retrofit is fetched on every call, and a new service proxy is created from it each time.
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static RegisterFragment2Module_ProvideRetrofitServiceFactory create(
      RegisterFragment2Module module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterFragment2Module_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link RegisterFragment2Module#provideRetrofitService(Retrofit)}. */
  public static RetrofitService provideRetrofitService(
      RegisterFragment2Module instance, Retrofit retrofit) {
    // Turns a null module result into a NullPointerException so that null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
