/*
 * Builds a MsgNotifyPresent on every get() call by fetching a RetrofitService and an HttpManager
 * from their providers and passing them to the module's provideMsgNotifyPresent. The static method
 * of that name performs the call and the null check, so direct callers with ready values get the
 * same guarantee.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.MsgNotifyPresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MsgNotifyModule_ProvideMsgNotifyPresentFactory
    implements Factory<MsgNotifyPresent> {
  private final MsgNotifyModule module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public MsgNotifyModule_ProvideMsgNotifyPresentFactory(
      MsgNotifyModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public MsgNotifyPresent get() {
    // The factory holds no instance, so each call asks the providers again and may return a new
    // presenter.
    return provideMsgNotifyPresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static MsgNotifyModule_ProvideMsgNotifyPresentFactory create(
      MsgNotifyModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new MsgNotifyModule_ProvideMsgNotifyPresentFactory(
        module, retrofitServiceProvider, httpManagerProvider);
  }

  /** Proxies {@link MsgNotifyModule#provideMsgNotifyPresent(RetrofitService, HttpManager)}. */
  public static MsgNotifyPresent provideMsgNotifyPresent(
      MsgNotifyModule instance, RetrofitService mRetrofitService, HttpManager httpManager) {
    // Throws NullPointerException when the module method returns null, keeping nulls out of
    // injection.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMsgNotifyPresent(mRetrofitService, httpManager));
  }
}
