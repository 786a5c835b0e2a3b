/*
 * Creates a LoginPresent per get() call by fetching a RetrofitService and an HttpManager from
 * their providers and calling the module's provideLoginPresent with them. The static
 * provideLoginPresent also serves callers that already hold both values, and it turns a null
 * return into an exception.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.LoginPresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresentFactory implements Factory<LoginPresent> {
  private final LoginModule module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public LoginModule_ProvideLoginPresentFactory(
      LoginModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public LoginPresent get() {
    // No instance is cached here, so repeated calls each rebuild the presenter unless something
    // outside the factory reuses it.
    return provideLoginPresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static LoginModule_ProvideLoginPresentFactory create(
      LoginModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new LoginModule_ProvideLoginPresentFactory(
        module, retrofitServiceProvider, httpManagerProvider);
  }

  /** Proxies {@link LoginModule#provideLoginPresent(RetrofitService, HttpManager)}. */
  public static LoginPresent provideLoginPresent(
      LoginModule instance, RetrofitService mRetrofitService, HttpManager httpManager) {
    // NullPointerException is thrown if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoginPresent(mRetrofitService, httpManager));
  }
}
