/*
 * Injects a LoginFragment with a LoginPresent that lives as long as one component. Building
 * requires a LoginModule and an AppComponent. The constructor links Retrofit and HttpManager from
 * the AppComponent, a module-made RetrofitService, and a module-made presenter. DoubleCheck caches
 * the presenter, so every inject call on the same component hands out the same instance, created
 * on first use.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.LoginModule;
import com.ralvolor.gfzdj.dagger.module.LoginModule_ProvideLoginPresentFactory;
import com.ralvolor.gfzdj.dagger.module.LoginModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.LoginPresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.fragments.LoginFragment;
import com.ralvolor.gfzdj.views.fragments.LoginFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<LoginPresent> provideLoginPresentProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Holds a reference to this same component.
   */
  private final DaggerLoginComponent loginComponent = this;

  private DaggerLoginComponent(LoginModule loginModuleParam, AppComponent appComponentParam) {

    initialize(loginModuleParam, appComponentParam);

  }

  /**
   * Callers must go through the Builder because the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginModule loginModuleParam, final AppComponent appComponentParam) {

    // Set before the service factory is created, because that factory captures this field; in the
    // other order it would capture null.
    this.getRetrofitProvider = new AppComponentRetrofitProvider(appComponentParam);

    this.provideRetrofitServiceProvider = LoginModule_ProvideRetrofitServiceFactory.create(loginModuleParam, getRetrofitProvider);

    // Must exist before the presenter factory, which takes it as a constructor argument.
    this.getHttpHelperProvider = new AppComponentHttpHelperProvider(appComponentParam);

    // The presenter is built once through the module on the first get and then returned from the
    // cache. Locking ensures simultaneous first calls still get one instance.
    this.provideLoginPresentProvider = DoubleCheck.provider(LoginModule_ProvideLoginPresentFactory.create(loginModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));

  }

  @Override
  public void inject(LoginFragment loginFragment) {
  injectLoginFragment(loginFragment);
  }

  /**
   * Fills the fragment's presenter field and returns the same fragment. Later calls on this
   * component get the cached presenter.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectMLoginPresent(instance, provideLoginPresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException at once if given null.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters are required. A missing one makes checkBuilderRequirement throw
     * IllegalStateException naming that class.
     */
    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(loginModule, appComponent);
    }
  }

  /**
   * Queries getHttpHelper on every get, and a null value throws NullPointerException.
   */
  private static final class AppComponentHttpHelperProvider implements Provider<HttpManager> {
    private final AppComponent appComponent;

    AppComponentHttpHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }

  /**
   * Fetches Retrofit from the AppComponent lazily on each get. Null is rejected with
   * NullPointerException.
   */
  private static final class AppComponentRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getRetrofit());
    }
  }
}
