/*
 * Provides ChargeDetailActivity with a ChargeDetailPresent. A Builder takes a ChargeDetailModule
 * and an AppComponent, and the private constructor runs initialize once. initialize links
 * AppComponent's Retrofit into the module's RetrofitService factory and, with AppComponent's
 * HttpManager, into a presenter factory cached by DoubleCheck. inject reads that cached provider,
 * so the presenter is created on demand rather than when the component is built.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.ChargeDetailModule;
import com.ralvolor.gfzdj.dagger.module.ChargeDetailModule_ProvideChargeDetailPresentFactory;
import com.ralvolor.gfzdj.dagger.module.ChargeDetailModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.ChargeDetailPresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.ChargeDetailActivity;
import com.ralvolor.gfzdj.views.activities.ChargeDetailActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerChargeDetailComponent implements ChargeDetailComponent {
  private final DaggerChargeDetailComponent chargeDetailComponent = this;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  /**
   * DoubleCheck keeps the first ChargeDetailPresent it gets; further inject calls on this
   * component reuse it, and only a new component from builder() produces another.
   */
  private Provider<ChargeDetailPresent> provideChargeDetailPresentProvider;

  private DaggerChargeDetailComponent(ChargeDetailModule chargeDetailModuleParam,
      AppComponent appComponentParam) {

    initialize(chargeDetailModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ChargeDetailModule chargeDetailModuleParam,
      final AppComponent appComponentParam) {
    // Set before the RetrofitService factory because that factory is given this field's value at
    // creation; reversing the two would pass null.
    this.getRetrofitProvider = new RetrofitProvider(appComponentParam);
    this.provideRetrofitServiceProvider = ChargeDetailModule_ProvideRetrofitServiceFactory.create(chargeDetailModuleParam, getRetrofitProvider);
    this.getHttpHelperProvider = new HttpHelperProvider(appComponentParam);
    this.provideChargeDetailPresentProvider = DoubleCheck.provider(ChargeDetailModule_ProvideChargeDetailPresentFactory.create(chargeDetailModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  @Override
  public void inject(ChargeDetailActivity chargeDetailActivity) {
    injectChargeDetailActivity(chargeDetailActivity);
  }

  private ChargeDetailActivity injectChargeDetailActivity(ChargeDetailActivity instance) {
    // The first call triggers presenter creation through the factory chain, so errors from
    // AppComponent or the module surface inside inject.
    ChargeDetailActivity_MembersInjector.injectMChargeDetailPresent(instance, provideChargeDetailPresentProvider.get());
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
      // Queried fresh from AppComponent per call; null is turned into a NullPointerException
      // instead of being handed to the presenter factory.
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }

  public static final class Builder {
    private ChargeDetailModule chargeDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chargeDetailModule(ChargeDetailModule chargeDetailModule) {
      // Null is refused immediately with NullPointerException.
      this.chargeDetailModule = Preconditions.checkNotNull(chargeDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChargeDetailComponent build() {
      // Both inputs must have been set; otherwise build() throws IllegalStateException naming the
      // missing class.
      Preconditions.checkBuilderRequirement(chargeDetailModule, ChargeDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChargeDetailComponent(chargeDetailModule, appComponent);
    }
  }
}
