/*
 * Gives SplashActivity its SplashPresent. The Builder requires a SplashModule and an AppComponent.
 * The constructor then chains the providers: the AppComponent's Retrofit goes through the module
 * to become a RetrofitService, and the module builds the presenter from that service and the
 * AppComponent's HttpManager. DoubleCheck caches the presenter, so one component yields one
 * presenter no matter how many times inject runs.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.SplashModule;
import com.ralvolor.gfzdj.dagger.module.SplashModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.module.SplashModule_ProvideSplashPresenterFactory;
import com.ralvolor.gfzdj.dagger.present.SplashPresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.SplashActivity;
import com.ralvolor.gfzdj.views.activities.SplashActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Uncached: the module's service method runs on every get.
   */
  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  /**
   * Memoized presenter provider, set once in initialize.
   */
  private Provider<SplashPresent> provideSplashPresenterProvider;

  private final DaggerSplashComponent splashComponent = this;

  private DaggerSplashComponent(
      SplashModule splashModuleParam,
      AppComponent appComponentParam) {
    initialize(splashModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final SplashModule splashModuleParam,
      final AppComponent appComponentParam) {
    // Stores the Retrofit adapter while passing it in. It has to precede the presenter factory,
    // which keeps the references it is handed.
    this.provideRetrofitServiceProvider =
        SplashModule_ProvideRetrofitServiceFactory.create(
            splashModuleParam, getRetrofitProvider = new GetRetrofitProvider(appComponentParam));
    this.getHttpHelperProvider = new GetHttpHelperProvider(appComponentParam);
    // The first get runs the factory and caches the presenter, and later gets return that same
    // object.
    this.provideSplashPresenterProvider =
        DoubleCheck.provider(
            SplashModule_ProvideSplashPresenterFactory.create(
                splashModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * Any failure while building the presenter, such as a null from the AppComponent, surfaces here
   * on the first inject.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMSplashPresent(
        instance, provideSplashPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming SplashModule or AppComponent, in that order, if either
     * was never set.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(splashModule, appComponent);
    }

    public Builder splashModule(SplashModule splashModule) {
      // Null fails with NullPointerException. Calling it again replaces the earlier module.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get to AppComponent.getRetrofit without keeping the result.
   */
  private static final class GetRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    GetRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit becomes an exception here.
      return Preconditions.checkNotNullFromComponent(appComponent.getRetrofit());
    }
  }

  /**
   * Forwards each get to AppComponent.getHttpHelper without keeping the result.
   */
  private static final class GetHttpHelperProvider implements Provider<HttpManager> {
    private final AppComponent appComponent;

    GetHttpHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpManager get() {
      // A null HttpManager becomes an exception here.
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }
}
