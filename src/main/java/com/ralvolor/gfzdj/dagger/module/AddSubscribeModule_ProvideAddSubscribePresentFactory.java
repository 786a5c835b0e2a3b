/*
 * Adapts AddSubscribeModule.provideAddSubscribePresent to Dagger's Factory interface. The
 * constructor and create() only store the module and two providers, so nothing is resolved then.
 * Each get() pulls a RetrofitService and an HttpManager from those providers and passes them, with
 * the module, to the static provideAddSubscribePresent. That method calls the module and rejects a
 * null result.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.AddSubscribePresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSubscribeModule_ProvideAddSubscribePresentFactory implements Factory<AddSubscribePresent> {
  private final AddSubscribeModule module;

  /**
   * Queried on every get() call; this class caches nothing.
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public AddSubscribeModule_ProvideAddSubscribePresentFactory(
      AddSubscribeModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public AddSubscribePresent get() {
    // Each call reaches the module method, which runs new, so repeated calls yield separate
    // presenters.
    return provideAddSubscribePresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static AddSubscribeModule_ProvideAddSubscribePresentFactory create(
      AddSubscribeModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new AddSubscribeModule_ProvideAddSubscribePresentFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, and can be called without a
   * factory instance.
   */
  public static AddSubscribePresent provideAddSubscribePresent(AddSubscribeModule instance,
      RetrofitService retrofitService, HttpManager httpManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddSubscribePresent(retrofitService, httpManager));
  }
}
