/*
 * Implements AreaComponent and serves AreaActivity, PileSettingActivity and MainActivity from one
 * provider graph. Retrofit and HttpManager come from the AppComponent passed to the Builder.
 * AreaModule turns Retrofit into a RetrofitService and then builds an AreaPresent from that
 * service and HttpManager. The presenter provider is cached. For example, if one built component
 * injects both MainActivity and PileSettingActivity, both get the same AreaPresent, while two
 * separately built components each create their own.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.AreaModule;
import com.ralvolor.gfzdj.dagger.module.AreaModule_ProvideAreaPresentFactory;
import com.ralvolor.gfzdj.dagger.module.AreaModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.AreaPresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.AreaActivity;
import com.ralvolor.gfzdj.views.activities.AreaActivity_MembersInjector;
import com.ralvolor.gfzdj.views.activities.MainActivity;
import com.ralvolor.gfzdj.views.activities.MainActivity_MembersInjector;
import com.ralvolor.gfzdj.views.activities.PileSettingActivity;
import com.ralvolor.gfzdj.views.activities.PileSettingActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAreaComponent implements AreaComponent {
  private final DaggerAreaComponent areaComponent = this;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  private Provider<AreaPresent> provideAreaPresentProvider;

  /**
   * Reached only through Builder.build, which has already checked that both arguments are set.
   */
  private DaggerAreaComponent(AreaModule areaModuleParam, AppComponent appComponentParam) {

    initialize(areaModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, since each factory takes the providers made before
   * it. AppComponent is not queried yet; its getters run only when the presenter is first
   * requested.
   */
  private void initialize(final AreaModule areaModuleParam, final AppComponent appComponentParam) {
    this.getRetrofitProvider = new com_ralvolor_gfzdj_global_AppComponent_getRetrofit(appComponentParam);
    this.provideRetrofitServiceProvider = AreaModule_ProvideRetrofitServiceFactory.create(areaModuleParam, getRetrofitProvider);
    this.getHttpHelperProvider = new com_ralvolor_gfzdj_global_AppComponent_getHttpHelper(appComponentParam);
    // DoubleCheck stores the first AreaPresent and returns it on every later get, which is what
    // makes the three injected screens share one instance.
    this.provideAreaPresentProvider = DoubleCheck.provider(AreaModule_ProvideAreaPresentFactory.create(areaModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  /**
   * Each public inject overload forwards to a private helper for that screen type.
   */
  @Override
  public void inject(AreaActivity areaActivity) {
    injectAreaActivity(areaActivity);
  }

  @Override
  public void inject(PileSettingActivity pileSettingActivity) {
    injectPileSettingActivity(pileSettingActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * All three helpers set the screen's presenter field from the same cached provider.
   */
  private AreaActivity injectAreaActivity(AreaActivity instance) {
    AreaActivity_MembersInjector.injectMAreaPresent(instance, provideAreaPresentProvider.get());
    return instance;
  }

  private PileSettingActivity injectPileSettingActivity(PileSettingActivity instance) {
    PileSettingActivity_MembersInjector.injectMAreaPresent(instance, provideAreaPresentProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMAreaPresent(instance, provideAreaPresentProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; build fails if either is missing.
   */
  public static final class Builder {
    private AreaModule areaModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder areaModule(AreaModule areaModule) {
      // Rejects null immediately with NullPointerException.
      this.areaModule = Preconditions.checkNotNull(areaModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming AreaModule or AppComponent when
     * that setter was never called.
     */
    public AreaComponent build() {
      Preconditions.checkBuilderRequirement(areaModule, AreaModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAreaComponent(areaModule, appComponent);
    }
  }

  /**
   * Wraps AppComponent.getHttpHelper as a Provider, so HttpManager is fetched only when the
   * presenter is built.
   */
  private static final class com_ralvolor_gfzdj_global_AppComponent_getHttpHelper implements Provider<HttpManager> {
    private final AppComponent appComponent;

    com_ralvolor_gfzdj_global_AppComponent_getHttpHelper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpManager get() {
      // A null from the AppComponent throws here rather than reaching the presenter.
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }

  /**
   * Lazily supplies Retrofit from AppComponent to the RetrofitService factory, with the same null
   * check on each get.
   */
  private static final class com_ralvolor_gfzdj_global_AppComponent_getRetrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_ralvolor_gfzdj_global_AppComponent_getRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getRetrofit());
    }
  }
}
