/*
 * Gives a PileFragment its PilePresent, which PileModule builds from a RetrofitService and the
 * AppComponent's HttpManager. The service is itself produced by PileModule from the AppComponent's
 * Retrofit. The component is created only through its Builder, which requires both the module and
 * the AppComponent. After construction, inject can be called for each PileFragment, and all of
 * them share one PilePresent per component.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.PileModule;
import com.ralvolor.gfzdj.dagger.module.PileModule_ProvidePilePresentFactory;
import com.ralvolor.gfzdj.dagger.module.PileModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.PilePresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.fragments.PileFragment;
import com.ralvolor.gfzdj.views.fragments.PileFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerPileComponent implements PileComponent {
  private final DaggerPileComponent pileComponent = this;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<PilePresent> providePilePresentProvider;

  private DaggerPileComponent(PileModule pileModuleParam, AppComponent appComponentParam) {

    initialize(pileModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Later factories capture earlier provider fields, so Retrofit must come before RetrofitService,
  // and both RetrofitService and HttpManager must come before the presenter.
  private void initialize(final PileModule pileModuleParam, final AppComponent appComponentParam) {

    this.getRetrofitProvider = new RetrofitProvider(appComponentParam);

    this.provideRetrofitServiceProvider =
        PileModule_ProvideRetrofitServiceFactory.create(pileModuleParam, getRetrofitProvider);

    this.getHttpHelperProvider =
        new HttpHelperProvider(appComponentParam);

    // Unlike the service provider, which is not cached and would call the module again on every
    // get(), this one keeps its first result.
    this.providePilePresentProvider =
        DoubleCheck.provider(PileModule_ProvidePilePresentFactory.create(
          pileModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  @Override
  public void inject(PileFragment fragment) {
    injectPileFragment(fragment);
  }

  private PileFragment injectPileFragment(PileFragment instance) {
    // Fetching the presenter here starts the whole chain on first use. The service factory and
    // both AppComponent getters run, then the module's presenter method.
    PileFragment_MembersInjector.injectMPilePresent(instance, providePilePresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private PileModule pileModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder pileModule(PileModule pileModule) {
      this.pileModule = Preconditions.checkNotNull(pileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Build fails with an exception when a setter was skipped; calling a setter twice keeps the
     * last value.
     */
    public PileComponent build() {
      Preconditions.checkBuilderRequirement(pileModule, PileModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPileComponent(pileModule, appComponent);
    }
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

    /**
     * Looked up anew on every call; a null HttpManager from the AppComponent throws instead of
     * reaching the presenter.
     */
    @Override
    public HttpManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }
}
