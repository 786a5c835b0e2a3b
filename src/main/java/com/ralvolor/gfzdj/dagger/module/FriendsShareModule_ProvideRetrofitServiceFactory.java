/*
 * Makes a RetrofitService for the friends share wiring by feeding a Retrofit from its provider
 * into the module's provideRetrofitService and checking the result for null. The factory keeps
 * only the module and the provider and caches nothing.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FriendsShareModule_ProvideRetrofitServiceFactory
    implements Factory<RetrofitService> {
  private final FriendsShareModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FriendsShareModule_ProvideRetrofitServiceFactory(
      FriendsShareModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // A new Retrofit is requested and a new service proxy created each time get() runs.
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static FriendsShareModule_ProvideRetrofitServiceFactory create(
      FriendsShareModule module, Provider<Retrofit> retrofitProvider) {
    return new FriendsShareModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link FriendsShareModule#provideRetrofitService(Retrofit)}. */
  public static RetrofitService provideRetrofitService(
      FriendsShareModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
