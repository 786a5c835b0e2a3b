/*
 * Wires BleListActivity to a BleListPresent derived from a BleListModule plus the Retrofit and
 * HttpManager that AppComponent exposes. Builder checks both inputs. The constructor then calls
 * initialize to link the providers from AppComponent through the module factories. inject places
 * the cached presenter into the activity. The two AppComponent-backed providers only store the
 * component when constructed and call it later from get().
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.BleListModule;
import com.ralvolor.gfzdj.dagger.module.BleListModule_ProvideBleListPresentFactory;
import com.ralvolor.gfzdj.dagger.module.BleListModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.BleListPresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.BleListActivity;
import com.ralvolor.gfzdj.views.activities.BleListActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBleListComponent implements BleListComponent {
  private final DaggerBleListComponent bleListComponent = this;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  /**
   * Holds at most one presenter per component instance once get() has run, and DoubleCheck makes
   * that first creation thread-safe.
   */
  private Provider<BleListPresent> provideBleListPresentProvider;

  private DaggerBleListComponent(BleListModule bleListModuleParam,
      AppComponent appComponentParam) {

    initialize(bleListModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final BleListModule bleListModuleParam,
      final AppComponent appComponentParam) {
    // getRetrofitProvider and getHttpHelperProvider are fields read by the factory calls that
    // follow, so this assignment order keeps those factories from being handed null.
    this.getRetrofitProvider = new RetrofitProvider(appComponentParam);
    this.provideRetrofitServiceProvider = BleListModule_ProvideRetrofitServiceFactory.create(bleListModuleParam, getRetrofitProvider);
    this.getHttpHelperProvider = new HttpHelperProvider(appComponentParam);
    this.provideBleListPresentProvider = DoubleCheck.provider(BleListModule_ProvideBleListPresentFactory.create(bleListModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  @Override
  public void inject(BleListActivity bleListActivity) {
    injectBleListActivity(bleListActivity);
  }

  private BleListActivity injectBleListActivity(BleListActivity instance) {
    // The presenter provider's first get() runs here, so any failure from AppComponent or the
    // module surfaces during inject.
    BleListActivity_MembersInjector.injectBleListPresent(instance, provideBleListPresentProvider.get());
    return instance;
  }

  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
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
      // Delegates straight to AppComponent each time; a null HttpManager throws
      // NullPointerException instead of reaching the presenter factory.
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }

  public static final class Builder {
    private BleListModule bleListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder bleListModule(BleListModule bleListModule) {
      // Fails fast with NullPointerException on a null module.
      this.bleListModule = Preconditions.checkNotNull(bleListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BleListComponent build() {
      // An unset module or AppComponent makes build() throw IllegalStateException before any
      // provider exists.
      Preconditions.checkBuilderRequirement(bleListModule, BleListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBleListComponent(bleListModule, appComponent);
    }
  }
}
