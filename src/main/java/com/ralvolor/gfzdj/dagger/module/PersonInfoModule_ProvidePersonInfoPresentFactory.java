/*
 * Creates a PersonInfoPresent on demand. get() reads a RetrofitService and an HttpManager from its
 * providers, then calls the static proxy with the stored module. The proxy invokes the module's
 * provides method and refuses a null result. Nothing is cached here.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.PersonInfoPresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonInfoModule_ProvidePersonInfoPresentFactory implements Factory<PersonInfoPresent> {
  private final PersonInfoModule module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public PersonInfoModule_ProvidePersonInfoPresentFactory(
      PersonInfoModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public PersonInfoPresent get() {
    // The providers are read afresh on each call, so two calls give two separate presenters.
    return providePersonInfoPresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static PersonInfoModule_ProvidePersonInfoPresentFactory create(
      PersonInfoModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new PersonInfoModule_ProvidePersonInfoPresentFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  /** Proxies {@link PersonInfoModule#providePersonInfoPresent(RetrofitService, HttpManager)}. */
  public static PersonInfoPresent providePersonInfoPresent(
      PersonInfoModule instance, RetrofitService service, HttpManager manager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null;
    // otherwise it passes the presenter through.
    return Preconditions.checkNotNullFromProvides(instance.providePersonInfoPresent(service, manager));
  }
}
