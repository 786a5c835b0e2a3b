/*
 * Wires a ChargeLogFragment to one ChargeLogPresent per component instance. The Builder collects a
 * ChargeLogModule and an AppComponent, and the constructor chains providers from them. Retrofit
 * and HttpManager are read from the AppComponent, the module turns Retrofit into a
 * RetrofitService, and the module then builds the presenter from the service and the helper.
 * Because the presenter provider is wrapped by DoubleCheck, every fragment injected through the
 * same component receives the same presenter, built on the first inject call.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.ChargeLogModule;
import com.ralvolor.gfzdj.dagger.module.ChargeLogModule_ProvideChargeLogPresentFactory;
import com.ralvolor.gfzdj.dagger.module.ChargeLogModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.ChargeLogPresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.fragments.ChargeLogFragment;
import com.ralvolor.gfzdj.views.fragments.ChargeLogFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerChargeLogComponent implements ChargeLogComponent {
  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  private Provider<ChargeLogPresent> provideChargeLogPresentProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private final DaggerChargeLogComponent chargeLogComponent = this;

  private DaggerChargeLogComponent(ChargeLogModule chargeLogModuleParam, AppComponent appComponentParam) {

    initialize(chargeLogModuleParam, appComponentParam);

  }

  /**
   * The constructor is private, so the Builder is the only way to obtain this component.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChargeLogModule chargeLogModuleParam, final AppComponent appComponentParam) {

    // Assigned first because the service factory on the next step is created with this field's
    // current value; swapping the two steps would hand that factory null.
    this.getRetrofitProvider = new AppComponentRetrofitProvider(appComponentParam);

    this.provideRetrofitServiceProvider = ChargeLogModule_ProvideRetrofitServiceFactory.create(chargeLogModuleParam, getRetrofitProvider);

    // Must also be set before the presenter factory below, which takes this provider as an
    // argument.
    this.getHttpHelperProvider = new AppComponentHttpHelperProvider(appComponentParam);

    // DoubleCheck keeps the first presenter it builds and returns it on every later get, locking
    // so that concurrent first calls still yield one instance. The wrapped factory is invoked only
    // for that first build.
    this.provideChargeLogPresentProvider = DoubleCheck.provider(ChargeLogModule_ProvideChargeLogPresentFactory.create(chargeLogModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));

  }


  @Override
  public void inject(ChargeLogFragment chargeLogFragment) {
  injectChargeLogFragment(chargeLogFragment);
  }

  /**
   * The first call on a component creates the presenter, and later calls on the same component
   * reuse it. A new component built through builder() gets its own presenter. The fragment passed
   * in is returned unchanged apart from the injected field.
   */
  private ChargeLogFragment injectChargeLogFragment(ChargeLogFragment instance) {
    ChargeLogFragment_MembersInjector.injectMChargeLogPresent(instance, provideChargeLogPresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChargeLogModule chargeLogModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here, at the setter, rather than later in build.
     */
    public Builder chargeLogModule(ChargeLogModule chargeLogModule) {
      this.chargeLogModule = Preconditions.checkNotNull(chargeLogModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters are mandatory. checkBuilderRequirement throws IllegalStateException naming the
     * missing class if either was never called.
     */
    public ChargeLogComponent build() {
      Preconditions.checkBuilderRequirement(chargeLogModule, ChargeLogModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChargeLogComponent(chargeLogModule, appComponent);
    }
  }

  /**
   * Asks the AppComponent on every get instead of capturing the HttpManager when constructed. A
   * null from getHttpHelper throws NullPointerException instead of reaching the presenter.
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
   * Reads the Retrofit from the AppComponent lazily on each get. A null result is rejected with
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
