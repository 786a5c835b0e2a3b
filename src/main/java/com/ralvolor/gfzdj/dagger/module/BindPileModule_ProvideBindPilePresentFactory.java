/*
 * Adapts BindPileModule.provideBindPilePresent to Dagger's Factory interface. The constructor and
 * create() only store the module and providers. On each get(), a RetrofitService and an
 * HttpManager are fetched and passed to the static provideBindPilePresent. That method invokes the
 * module and throws on a null result. Repeated get() calls produce distinct presenters.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.BindPilePresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPileModule_ProvideBindPilePresentFactory implements Factory<BindPilePresent> {
  private final BindPileModule module;

  /**
   * Looked up on each get(); no result is held.
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public BindPileModule_ProvideBindPilePresentFactory(
      BindPileModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public BindPilePresent get() {
    return provideBindPilePresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static BindPileModule_ProvideBindPilePresentFactory create(
      BindPileModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new BindPileModule_ProvideBindPilePresentFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, and works without a factory
   * instance.
   */
  public static BindPilePresent provideBindPilePresent(BindPileModule instance,
      RetrofitService retrofitService, HttpManager httpManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBindPilePresent(retrofitService, httpManager));
  }
}
