/*
 * Injects a RegisterFragment2Present into a RegisterFrament2. The component is assembled through
 * its Builder from a RegisterFragment2Module and an AppComponent. The constructor wires the
 * providers once: Retrofit and HttpManager come from the AppComponent, and the module converts the
 * Retrofit into a RetrofitService and combines it with the HttpManager to make the presenter. The
 * presenter provider is memoized, so every inject on one component instance receives the identical
 * presenter. Separate component instances each build their own presenter.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.RegisterFragment2Module;
import com.ralvolor.gfzdj.dagger.module.RegisterFragment2Module_ProvideRegisterFragment2PresentFactory;
import com.ralvolor.gfzdj.dagger.module.RegisterFragment2Module_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.RegisterFragment2Present;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.fragments.RegisterFrament2;
import com.ralvolor.gfzdj.views.fragments.RegisterFrament2_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRegeisterFragment2Component implements RegeisterFragment2Component {
  /**
   * Unscoped module factory: each get produces a service from the Retrofit current at that call.
   */
  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  /**
   * Wrapped in DoubleCheck during initialize, so its first get fixes the presenter for this
   * component's lifetime.
   */
  private Provider<RegisterFragment2Present> provideRegisterFragment2PresentProvider;

  private final DaggerRegeisterFragment2Component regeisterFragment2Component = this;

  private DaggerRegeisterFragment2Component(
      RegisterFragment2Module registerFragment2ModuleParam,
      AppComponent appComponentParam) {
    initialize(registerFragment2ModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final RegisterFragment2Module registerFragment2ModuleParam,
      final AppComponent appComponentParam) {
    // getRetrofitProvider is assigned within the argument list. Both input providers must exist
    // before the presenter factory is created, because it keeps the references it receives.
    this.provideRetrofitServiceProvider =
        RegisterFragment2Module_ProvideRetrofitServiceFactory.create(
            registerFragment2ModuleParam, getRetrofitProvider = new GetRetrofitProvider(appComponentParam));
    this.getHttpHelperProvider = new GetHttpHelperProvider(appComponentParam);
      // DoubleCheck memoizes the result, so the factory, and with it the Retrofit and HttpManager
      // lookups, runs only on the first get.
      this.provideRegisterFragment2PresentProvider =
            DoubleCheck.provider(
                RegisterFragment2Module_ProvideRegisterFragment2PresentFactory.create(
                    registerFragment2ModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  @Override
  public void inject(RegisterFrament2 frament2) {
    injectRegisterFrament2(frament2);
  }

  /**
   * The presenter is fetched here, so any exception from the AppComponent or the module surfaces
   * on the first inject rather than at build time.
   */
  private RegisterFrament2 injectRegisterFrament2(RegisterFrament2 instance) {
      RegisterFrament2_MembersInjector.injectMRegisterFragment2Present(
              instance, provideRegisterFragment2PresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private RegisterFragment2Module registerFragment2Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are mandatory. For example, omitting appComponent(...) makes build throw
     * IllegalStateException with the AppComponent class name followed by " must be set".
     */
    public RegeisterFragment2Component build() {
      if (registerFragment2Module == null) {
        throw new IllegalStateException(
            RegisterFragment2Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegeisterFragment2Component(registerFragment2Module, appComponent);
    }

    public Builder registerFragment2Module(RegisterFragment2Module registerFragment2Module) {
      // Null fails immediately with NullPointerException. Calling the setter twice keeps the last
      // value.
      this.registerFragment2Module = Preconditions.checkNotNull(registerFragment2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.getRetrofit to a Provider and reads it afresh on every get.
   */
  private static final class GetRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    GetRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null from getRetrofit is turned into an exception here.
      return Preconditions.checkNotNullFromComponent(appComponent.getRetrofit());
    }
  }

  /**
   * Bridges AppComponent.getHttpHelper to a Provider without caching.
   */
  private static final class GetHttpHelperProvider implements Provider<HttpManager> {
    private final AppComponent appComponent;

    GetHttpHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpManager get() {
      // A null HttpManager from the AppComponent raises an exception here instead of reaching the
      // presenter.
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }
}
