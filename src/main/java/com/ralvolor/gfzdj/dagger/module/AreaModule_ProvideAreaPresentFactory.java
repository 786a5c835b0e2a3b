/*
 * Adapts AreaModule.provideAreaPresent to Dagger's Factory interface. The stored providers are not
 * touched until get(). get() then resolves a RetrofitService and an HttpManager and routes them
 * through the static provideAreaPresent. That method delegates to the module and refuses a null
 * result. No instance is kept, so each get() yields a new presenter.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.AreaPresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaModule_ProvideAreaPresentFactory implements Factory<AreaPresent> {
  private final AreaModule module;

  /**
   * Resolved afresh on each get().
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public AreaModule_ProvideAreaPresentFactory(
      AreaModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public AreaPresent get() {
    return provideAreaPresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static AreaModule_ProvideAreaPresentFactory create(
      AreaModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new AreaModule_ProvideAreaPresentFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  /**
   * Throws NullPointerException if AreaModule returns null, and needs no factory instance.
   */
  public static AreaPresent provideAreaPresent(AreaModule instance,
      RetrofitService retrofitService, HttpManager httpManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAreaPresent(retrofitService, httpManager));
  }
}
