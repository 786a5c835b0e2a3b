/*
 * Supplies BleActivity with a BleListPresent. Builder requires a BleListModule and an
 * AppComponent. initialize passes AppComponent's Retrofit into the module's RetrofitService
 * factory, feeds that and AppComponent's HttpManager to the presenter factory, and wraps the
 * result in DoubleCheck. inject then assigns the cached presenter to the activity, building it on
 * first use.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.BleListModule;
import com.ralvolor.gfzdj.dagger.module.BleListModule_ProvideBleListPresentFactory;
import com.ralvolor.gfzdj.dagger.module.BleListModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.BleListPresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.BleActivity;
import com.ralvolor.gfzdj.views.activities.BleActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBleComponent implements BleComponent {
  private final DaggerBleComponent bleComponent = this;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  /**
   * Cached per component instance: repeated inject calls on one component reuse one presenter,
   * while each newly built component starts without one.
   */
  private Provider<BleListPresent> provideBleListPresentProvider;

  private DaggerBleComponent(BleListModule bleListModuleParam,
      AppComponent appComponentParam) {

    initialize(bleListModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final BleListModule bleListModuleParam,
      final AppComponent appComponentParam) {
    // Must be assigned before the RetrofitService factory is created, because that factory
    // receives this field's value at creation time.
    this.getRetrofitProvider = new RetrofitProvider(appComponentParam);
    this.provideRetrofitServiceProvider = BleListModule_ProvideRetrofitServiceFactory.create(bleListModuleParam, getRetrofitProvider);
    this.getHttpHelperProvider = new HttpHelperProvider(appComponentParam);
    this.provideBleListPresentProvider = DoubleCheck.provider(BleListModule_ProvideBleListPresentFactory.create(bleListModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  @Override
  public void inject(BleActivity bleActivity) {
    injectBleActivity(bleActivity);
  }

  private BleActivity injectBleActivity(BleActivity instance) {
    // The first call here is the earliest point at which the presenter factory, and through it
    // AppComponent, is reached.
    BleActivity_MembersInjector.injectBleListPresent(instance, provideBleListPresentProvider.get());
    return instance;
  }

  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // AppComponent is queried again on each call; a null result throws NullPointerException
      // rather than passing null on.
      return Preconditions.checkNotNullFromComponent(appComponent.getRetrofit());
    }
  }

  private static final class HttpHelperProvider implements Provider<HttpManager> {
    private final AppComponent appComponent;

    HttpHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }

  public static final class Builder {
    private BleListModule bleListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder bleListModule(BleListModule bleListModule) {
      // Null is rejected here with NullPointerException.
      this.bleListModule = Preconditions.checkNotNull(bleListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BleComponent build() {
      // Both inputs are mandatory; whichever setter was skipped makes build() throw
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(bleListModule, BleListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBleComponent(bleListModule, appComponent);
    }
  }
}
