/*
 * Builds a RegisterFrament1 and injects its presenter into it. A Builder collects a
 * RegisterFragment1Module and an AppComponent. The constructor then links a chain of providers
 * once. The AppComponent supplies the Retrofit and the HttpManager, the module turns the Retrofit
 * into a RetrofitService, and the module builds the presenter from that service and the
 * HttpManager. Each inject call reads the presenter from the end of the chain and stores it in the
 * fragment. Because the presenter provider is wrapped in DoubleCheck, one component instance
 * creates at most one presenter and hands that same object to every fragment it injects.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.RegisterFragment1Module;
import com.ralvolor.gfzdj.dagger.module.RegisterFragment1Module_ProvideRegisterFragment1PresentFactory;
import com.ralvolor.gfzdj.dagger.module.RegisterFragment1Module_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.RegisterFragment1Present;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.fragments.RegisterFrament1;
import com.ralvolor.gfzdj.views.fragments.RegisterFrament1_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRegeisterFragment1Component implements RegeisterFragment1Component {
  /**
   * Not cached, so each get asks the module for a new service built from whatever Retrofit the
   * AppComponent returns at that moment.
   */
  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  /**
   * Set only in initialize; later reads see the DoubleCheck wrapper, never the raw factory.
   */
  private Provider<RegisterFragment1Present> provideRegisterFragment1PresentProvider;

  private final DaggerRegeisterFragment1Component regeisterFragment1Component = this;

  private DaggerRegeisterFragment1Component(
      RegisterFragment1Module registerFragment1ModuleParam,
      AppComponent appComponentParam) {
    initialize(registerFragment1ModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final RegisterFragment1Module registerFragment1ModuleParam,
      final AppComponent appComponentParam) {
    // The Retrofit adapter is created and stored inline as the factory argument. This assignment
    // must come before the presenter factory below, which reads provideRetrofitServiceProvider and
    // would otherwise capture null.
    this.provideRetrofitServiceProvider =
        RegisterFragment1Module_ProvideRetrofitServiceFactory.create(
            registerFragment1ModuleParam, getRetrofitProvider = new GetRetrofitProvider(appComponentParam));
    this.getHttpHelperProvider = new GetHttpHelperProvider(appComponentParam);
      // DoubleCheck runs the factory on the first get and returns that same presenter on every
      // later get, so it lives as long as this component.
      this.provideRegisterFragment1PresentProvider =
          DoubleCheck.provider(
              RegisterFragment1Module_ProvideRegisterFragment1PresentFactory.create(
                  registerFragment1ModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  @Override
  public void inject(RegisterFrament1 frament1) {
    injectRegisterFrament1(frament1);
  }

  /**
   * On the first call, get runs the whole chain: getRetrofit, the module's service method,
   * getHttpHelper and the presenter factory. Later calls reuse the cached presenter. Returns the
   * same fragment it was given.
   */
  private RegisterFrament1 injectRegisterFrament1(RegisterFrament1 instance) {
    RegisterFrament1_MembersInjector.injectMRegisterFragment1Present(
        instance, provideRegisterFragment1PresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private RegisterFragment1Module registerFragment1Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first and then the AppComponent, throwing IllegalStateException that names
     * the missing class. No default is built for either one.
     */
    public RegeisterFragment1Component build() {
      if (registerFragment1Module == null) {
        throw new IllegalStateException(
            RegisterFragment1Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegeisterFragment1Component(registerFragment1Module, appComponent);
    }

    public Builder registerFragment1Module(RegisterFragment1Module registerFragment1Module) {
      // A null argument is rejected here with NullPointerException, so the check in build only
      // catches a setter that was never called.
      this.registerFragment1Module = Preconditions.checkNotNull(registerFragment1Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Does no caching: each get forwards to the AppComponent, so it returns whatever that component
   * gives at call time.
   */
  private static final class GetRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    GetRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit from the AppComponent fails here with an exception instead of reaching the
      // module.
      return Preconditions.checkNotNullFromComponent(appComponent.getRetrofit());
    }
  }

  private static final class GetHttpHelperProvider implements Provider<HttpManager> {
    private final AppComponent appComponent;

    GetHttpHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpManager get() {
      // Same null guard as for Retrofit, applied to the HttpManager.
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }
}
