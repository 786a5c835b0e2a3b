/*
 * Builds a RegisterFragment1Present on request. get() draws a RetrofitService and an HttpManager
 * from its providers at call time, then calls the static proxy with the stored module. The proxy
 * runs the module's provides method and throws if it returns null. No instance is held between
 * calls.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.RegisterFragment1Present;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterFragment1Module_ProvideRegisterFragment1PresentFactory implements Factory<RegisterFragment1Present> {
  private final RegisterFragment1Module module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public RegisterFragment1Module_ProvideRegisterFragment1PresentFactory(
      RegisterFragment1Module module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    // The module supplies the stored view through its provides method, so only the service and
    // manager come from providers.
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public RegisterFragment1Present get() {
    // Because both providers are queried on each call, repeated calls return distinct presenters.
    return provideRegisterFragment1Present(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static RegisterFragment1Module_ProvideRegisterFragment1PresentFactory create(
      RegisterFragment1Module module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new RegisterFragment1Module_ProvideRegisterFragment1PresentFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  /** Proxies {@link RegisterFragment1Module#provideRegisterFragment1Present(RetrofitService, HttpManager)}. */
  public static RegisterFragment1Present provideRegisterFragment1Present(
      RegisterFragment1Module instance, RetrofitService service, HttpManager manager) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null; a
    // non-null presenter is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterFragment1Present(service, manager));
  }
}
