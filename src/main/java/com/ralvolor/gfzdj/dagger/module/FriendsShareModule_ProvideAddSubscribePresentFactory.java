/*
 * Builds a FriendsSharePresent through the module method named provideAddSubscribePresent. get()
 * pulls a RetrofitService and an HttpManager from their providers on every call and passes them to
 * the static method of the same name, which calls the module and rejects a null result. The static
 * create only wraps the constructor.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.FriendsSharePresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsShareModule_ProvideAddSubscribePresentFactory
    implements Factory<FriendsSharePresent> {
  private final FriendsShareModule module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public FriendsShareModule_ProvideAddSubscribePresentFactory(
      FriendsShareModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public FriendsSharePresent get() {
    // The providers are queried on every call, so this factory never hands back an earlier
    // presenter by itself.
    return provideAddSubscribePresent(
        module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static FriendsShareModule_ProvideAddSubscribePresentFactory create(
      FriendsShareModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new FriendsShareModule_ProvideAddSubscribePresentFactory(
        module, retrofitServiceProvider, httpManagerProvider);
  }

  /**
   * Proxies {@link FriendsShareModule#provideAddSubscribePresent(RetrofitService, HttpManager)}.
   */
  public static FriendsSharePresent provideAddSubscribePresent(
      FriendsShareModule instance, RetrofitService mRetrofitService, HttpManager httpManager) {
    // Throws NullPointerException if the module returns null, so callers can rely on a non-null
    // presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAddSubscribePresent(mRetrofitService, httpManager));
  }
}
