/*
 * Adapts ChangeModule.provideChangePresent to Dagger's Factory interface. The constructor and
 * create() only record the module and providers. get() then fetches a RetrofitService and an
 * HttpManager and passes them to the static provideChangePresent, which calls the module and
 * throws on null. Each get() returns a separate presenter.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.ChangePresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeModule_ProvideChangePresentFactory implements Factory<ChangePresent> {
  private final ChangeModule module;

  /**
   * Resolved on every get(); nothing is cached here.
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public ChangeModule_ProvideChangePresentFactory(
      ChangeModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public ChangePresent get() {
    return provideChangePresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static ChangeModule_ProvideChangePresentFactory create(
      ChangeModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new ChangeModule_ProvideChangePresentFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, and can run without a factory
   * instance.
   */
  public static ChangePresent provideChangePresent(ChangeModule instance,
      RetrofitService retrofitService, HttpManager httpManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangePresent(retrofitService, httpManager));
  }
}
