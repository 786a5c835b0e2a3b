/*
 * Builds a RegisterFragment2Present on demand. get() reads a RetrofitService and an HttpManager
 * from its providers at call time and forwards them, with the stored module, to the static proxy.
 * The proxy invokes the module's provides method and throws on a null result. The factory holds no
 * instance of its own.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.RegisterFragment2Present;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterFragment2Module_ProvideRegisterFragment2PresentFactory implements Factory<RegisterFragment2Present> {
  private final RegisterFragment2Module module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public RegisterFragment2Module_ProvideRegisterFragment2PresentFactory(
      RegisterFragment2Module module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    // The stored module supplies the view through its provides method, so only the service and
    // manager come from providers.
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public RegisterFragment2Present get() {
    // Each call queries both providers again, so every call returns a new presenter.
    return provideRegisterFragment2Present(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static RegisterFragment2Module_ProvideRegisterFragment2PresentFactory create(
      RegisterFragment2Module module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new RegisterFragment2Module_ProvideRegisterFragment2PresentFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  /** Proxies {@link RegisterFragment2Module#provideRegisterFragment2Present(RetrofitService, HttpManager)}. */
  public static RegisterFragment2Present provideRegisterFragment2Present(
      RegisterFragment2Module instance, RetrofitService service, HttpManager manager) {
    // checkNotNullFromProvides throws a NullPointerException for a null module result and
    // otherwise returns it unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterFragment2Present(service, manager));
  }
}
