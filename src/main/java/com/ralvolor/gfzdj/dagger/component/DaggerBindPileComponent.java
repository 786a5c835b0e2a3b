/*
 * Supplies AddPileActivity, BindPileActivity, WifiSetActivity and PileNetWorkSetActivity with a
 * BindPilePresent. Builder collects a BindPileModule and an AppComponent, and the private
 * constructor then runs initialize. initialize chains AppComponent's Retrofit through the module's
 * RetrofitService factory and, together with AppComponent's HttpManager, into a cached presenter
 * provider. Each inject overload writes that provider's presenter into one activity, and the
 * presenter is first created on the first such call, not when build() runs.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.BindPileModule;
import com.ralvolor.gfzdj.dagger.module.BindPileModule_ProvideBindPilePresentFactory;
import com.ralvolor.gfzdj.dagger.module.BindPileModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.BindPilePresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.AddPileActivity;
import com.ralvolor.gfzdj.views.activities.AddPileActivity_MembersInjector;
import com.ralvolor.gfzdj.views.activities.BindPileActivity;
import com.ralvolor.gfzdj.views.activities.BindPileActivity_MembersInjector;
import com.ralvolor.gfzdj.views.activities.PileNetWorkSetActivity;
import com.ralvolor.gfzdj.views.activities.PileNetWorkSetActivity_MembersInjector;
import com.ralvolor.gfzdj.views.activities.WifiSetActivity;
import com.ralvolor.gfzdj.views.activities.WifiSetActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBindPileComponent implements BindPileComponent {
  private final DaggerBindPileComponent bindPileComponent = this;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  /**
   * DoubleCheck caches the first presenter, so every activity injected through one component
   * instance receives the same object; a second component built from a new Builder creates its own
   * presenter.
   */
  private Provider<BindPilePresent> provideBindPilePresentProvider;

  private DaggerBindPileComponent(BindPileModule bindPileModuleParam,
      AppComponent appComponentParam) {

    initialize(bindPileModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final BindPileModule bindPileModuleParam,
      final AppComponent appComponentParam) {
    // Order matters: each factory call below receives the current value of the provider fields
    // passed to it, so getRetrofitProvider and getHttpHelperProvider must be set first or those
    // factories would hold null.
    this.getRetrofitProvider = new RetrofitProvider(appComponentParam);
    this.provideRetrofitServiceProvider = BindPileModule_ProvideRetrofitServiceFactory.create(bindPileModuleParam, getRetrofitProvider);
    this.getHttpHelperProvider = new HttpHelperProvider(appComponentParam);
    // Only the presenter is cached; the RetrofitService provider handed to its factory adds no
    // caching of its own.
    this.provideBindPilePresentProvider = DoubleCheck.provider(BindPileModule_ProvideBindPilePresentFactory.create(bindPileModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  @Override
  public void inject(AddPileActivity addPileActivity) {
    injectAddPileActivity(addPileActivity);
  }

  @Override
  public void inject(BindPileActivity bindPileActivity) {
    injectBindPileActivity(bindPileActivity);
  }

  @Override
  public void inject(WifiSetActivity wifiSetActivity) {
    injectWifiSetActivity(wifiSetActivity);
  }

  @Override
  public void inject(PileNetWorkSetActivity pileNetWorkSetActivity) {
    injectPileNetWorkSetActivity(pileNetWorkSetActivity);
  }

  private AddPileActivity injectAddPileActivity(AddPileActivity instance) {
    // Whichever of the four activities is injected first causes the presenter to be built here;
    // the returned instance is ignored by inject.
    AddPileActivity_MembersInjector.injectMBindPilePresent(instance, provideBindPilePresentProvider.get());
    return instance;
  }

  private BindPileActivity injectBindPileActivity(BindPileActivity instance) {
    BindPileActivity_MembersInjector.injectMBindPilePresent(instance, provideBindPilePresentProvider.get());
    return instance;
  }

  private WifiSetActivity injectWifiSetActivity(WifiSetActivity instance) {
    WifiSetActivity_MembersInjector.injectMBindPilePresent(instance, provideBindPilePresentProvider.get());
    return instance;
  }

  private PileNetWorkSetActivity injectPileNetWorkSetActivity(PileNetWorkSetActivity instance) {
    PileNetWorkSetActivity_MembersInjector.injectMBindPilePresent(instance, provideBindPilePresentProvider.get());
    return instance;
  }

  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // Asks AppComponent on every call; a null Retrofit makes checkNotNullFromComponent throw
      // NullPointerException, so the failure appears when the presenter is first built, not in
      // build().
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
    private BindPileModule bindPileModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder bindPileModule(BindPileModule bindPileModule) {
      // A null module fails at once with NullPointerException rather than later in build().
      this.bindPileModule = Preconditions.checkNotNull(bindPileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BindPileComponent build() {
      // Leaving either setter uncalled makes build() throw IllegalStateException; calling a setter
      // twice keeps the last value.
      Preconditions.checkBuilderRequirement(bindPileModule, BindPileModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBindPileComponent(bindPileModule, appComponent);
    }
  }
}
