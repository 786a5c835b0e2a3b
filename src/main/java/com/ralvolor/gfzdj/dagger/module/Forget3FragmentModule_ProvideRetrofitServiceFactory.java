/*
 * Turns a Retrofit taken from its provider into a RetrofitService by routing it through the
 * module's provideRetrofitService, and fails with NullPointerException if that returns null. Only
 * the module and the provider are kept, so no service survives from one call to the next.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Forget3FragmentModule_ProvideRetrofitServiceFactory
    implements Factory<RetrofitService> {
  private final Forget3FragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public Forget3FragmentModule_ProvideRetrofitServiceFactory(
      Forget3FragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // Each call gets a Retrofit again and ends in a fresh Retrofit.create proxy.
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static Forget3FragmentModule_ProvideRetrofitServiceFactory create(
      Forget3FragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new Forget3FragmentModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link Forget3FragmentModule#provideRetrofitService(Retrofit)}. */
  public static RetrofitService provideRetrofitService(
      Forget3FragmentModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
