/*
 * Wires the app's dependency graph by hand. The Builder takes one AppModule, the constructor
 * stores it, and initialize wraps five module factories in DoubleCheck. Each getter then either
 * reads one of those providers or calls module factory methods directly. getRetrofit is the only
 * getter that assembles new objects on every call, combining the base URL with a client built from
 * three interceptors and the shared cache.
 */
package com.ralvolor.gfzdj.global;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Context, Gson, HttpManager, AppModule and the HTTP cache are cached once per component. The rest
 * of the Retrofit chain is not.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<HttpManager> provideHttpHelperProvider;

  private Provider<AppModule> provideAppModuleProvider;

  private Provider<Cache> provideCacheProvider;

  private final AppModule appModule;

  /**
   * The field must be set before any getter runs, because okHttpClient and getRetrofit read
   * appModule rather than the parameter.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new client on every call, with a fresh logging interceptor, cache interceptor and
   * parameter interceptor, and the one cache.
   */
  private OkHttpClient okHttpClient() {
    return AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(appModule, AppModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(appModule), provideCacheProvider.get(), AppModule_ProvideCacheInterceptorFactory.provideCacheInterceptor(appModule), AppModule_ProvideParameterInterceptorFactory.provideParameterInterceptor(appModule));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck calls the wrapped factory on the first get() and hands back that same instance
    // afterwards. It uses locking so that concurrent first calls still create only one instance.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
    this.provideHttpHelperProvider = DoubleCheck.provider(AppModule_ProvideHttpHelperFactory.create(appModuleParam));
    this.provideAppModuleProvider = DoubleCheck.provider(AppModule_ProvideAppModuleFactory.create(appModuleParam));
    this.provideCacheProvider = DoubleCheck.provider(AppModule_ProvideCacheFactory.create(appModuleParam));
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    // The base URL is also fetched from the module on each call rather than stored.
    return AppModule_ProvideRetrofitFactory.provideRetrofit(appModule, AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), okHttpClient());
  }

  @Override
  public HttpManager getHttpHelper() {
    return provideHttpHelperProvider.get();
  }

  @Override
  public AppModule getAppModule() {
    return provideAppModuleProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here at once rather than at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // build() throws if appModule() was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
