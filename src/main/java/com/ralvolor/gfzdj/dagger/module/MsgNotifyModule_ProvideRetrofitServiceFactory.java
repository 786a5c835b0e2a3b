/*
 * Turns a Retrofit from its provider into a RetrofitService through the module's
 * provideRetrofitService, then checks the result for null. The factory keeps only the module and
 * that provider, so no service carries over between calls.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MsgNotifyModule_ProvideRetrofitServiceFactory
    implements Factory<RetrofitService> {
  private final MsgNotifyModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MsgNotifyModule_ProvideRetrofitServiceFactory(
      MsgNotifyModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // Each call requests a Retrofit and gets a new Retrofit.create proxy, since nothing here keeps
    // the last one.
    return provideRetrofitService(module, retrofitProvider.get());
  }

  public static MsgNotifyModule_ProvideRetrofitServiceFactory create(
      MsgNotifyModule module, Provider<Retrofit> retrofitProvider) {
    return new MsgNotifyModule_ProvideRetrofitServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link MsgNotifyModule#provideRetrofitService(Retrofit)}. */
  public static RetrofitService provideRetrofitService(
      MsgNotifyModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(retrofit));
  }
}
