/*
 * Builds a PersonInfoEditPresent on request. get() pulls a RetrofitService and an HttpManager from
 * its two providers at call time, then passes them with the stored module to the static proxy. The
 * proxy calls the module's provides method and rejects a null result. The factory keeps no
 * instance of its own.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.PersonInfoEditPresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonInfoEditModule_ProvidePersonInfoEditPresentFactory implements Factory<PersonInfoEditPresent> {
  private final PersonInfoEditModule module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public PersonInfoEditModule_ProvidePersonInfoEditPresentFactory(
      PersonInfoEditModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public PersonInfoEditPresent get() {
    // Both providers are queried on every call, so each get() yields a new presenter unless the
    // caller caches it.
    return providePersonInfoEditPresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static PersonInfoEditModule_ProvidePersonInfoEditPresentFactory create(
      PersonInfoEditModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new PersonInfoEditModule_ProvidePersonInfoEditPresentFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  /** Proxies {@link PersonInfoEditModule#providePersonInfoEditPresent(RetrofitService, HttpManager)}. */
  public static PersonInfoEditPresent providePersonInfoEditPresent(
      PersonInfoEditModule instance, RetrofitService service, HttpManager manager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // otherwise it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePersonInfoEditPresent(service, manager));
  }
}
