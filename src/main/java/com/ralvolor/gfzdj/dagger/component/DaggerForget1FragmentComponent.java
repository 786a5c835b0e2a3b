/*
 * Injects a Forget1Fragment with a RegisterFragment1Present built by a RegisterFragment1Module.
 * The Builder requires that module and an AppComponent, and initialize links four providers in
 * dependency order. The AppComponent supplies Retrofit and HttpManager, the module derives a
 * RetrofitService from Retrofit, and the module builds the presenter from the service and the
 * helper. The presenter is cached per component by DoubleCheck, so repeated inject calls on one
 * component share one presenter.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.RegisterFragment1Module;
import com.ralvolor.gfzdj.dagger.module.RegisterFragment1Module_ProvideRegisterFragment1PresentFactory;
import com.ralvolor.gfzdj.dagger.module.RegisterFragment1Module_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.RegisterFragment1Present;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.fragments.Forget1Fragment;
import com.ralvolor.gfzdj.views.fragments.Forget1Fragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerForget1FragmentComponent implements Forget1FragmentComponent {
  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<RegisterFragment1Present> provideRegisterFragment1PresentProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  /**
   * Holds a reference to this same component.
   */
  private final DaggerForget1FragmentComponent forget1FragmentComponent = this;

  private DaggerForget1FragmentComponent(RegisterFragment1Module registerFragment1ModuleParam, AppComponent appComponentParam) {

    initialize(registerFragment1ModuleParam, appComponentParam);

  }

  /**
   * The only entry point, because the constructor is private and expects both dependencies already
   * checked by the Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RegisterFragment1Module registerFragment1ModuleParam, final AppComponent appComponentParam) {

    // Order matters: the service factory created next receives this field's value at creation, so
    // it must already be set or the factory would hold null.
    this.getRetrofitProvider = new AppComponentRetrofitProvider(appComponentParam);

    this.provideRetrofitServiceProvider = RegisterFragment1Module_ProvideRetrofitServiceFactory.create(registerFragment1ModuleParam, getRetrofitProvider);

    // Set before the presenter factory, which is constructed with this provider.
    this.getHttpHelperProvider = new AppComponentHttpHelperProvider(appComponentParam);

    // The first get builds the presenter through the module, and every later get returns that same
    // object. The underlying factory and the service provider it uses are called only during that
    // first build.
    this.provideRegisterFragment1PresentProvider = DoubleCheck.provider(RegisterFragment1Module_ProvideRegisterFragment1PresentFactory.create(registerFragment1ModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));

  }

  @Override
  public void inject(Forget1Fragment registerFragment1) {
  injectForget1Fragment(registerFragment1);
  }

  /**
   * Assigns the cached presenter into the fragment's field. The first call on a component creates
   * it, and later calls reuse it. The same fragment instance is returned.
   */
  private Forget1Fragment injectForget1Fragment(Forget1Fragment instance) {
    Forget1Fragment_MembersInjector.injectMRegisterFragment1Present(instance, provideRegisterFragment1PresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private RegisterFragment1Module registerFragment1Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException, so a bad argument fails at the call
     * site.
     */
    public Builder registerFragment1Module(RegisterFragment1Module registerFragment1Module) {
      this.registerFragment1Module = Preconditions.checkNotNull(registerFragment1Module);
      return this;
    }

    /**
     * Same null check as the module setter. Calling it twice keeps the last value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming RegisterFragment1Module or AppComponent if that setter
     * was skipped. Otherwise it creates a fresh component, and with it a fresh presenter cache.
     */
    public Forget1FragmentComponent build() {
      Preconditions.checkBuilderRequirement(registerFragment1Module, RegisterFragment1Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerForget1FragmentComponent(registerFragment1Module, appComponent);
    }
  }

  /**
   * Each get calls getRetrofit on the AppComponent again rather than storing the result. A null
   * return throws NullPointerException.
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

  /**
   * Fetches the HttpManager from the AppComponent at each get, so nothing is read while the
   * component is being built. Null is rejected.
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
}
