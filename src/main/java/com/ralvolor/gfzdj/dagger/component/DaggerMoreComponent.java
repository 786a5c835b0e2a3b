/*
 * Supplies a MoreActivity with its MorePresent. The Builder gathers a MoreModule and an
 * AppComponent, the constructor links the providers once, and inject assigns the presenter to the
 * activity. Retrofit and HttpManager come from the AppComponent on request. MoreModule turns the
 * Retrofit into a RetrofitService and then builds the presenter from that service and the
 * HttpManager. One component instance hands the same MorePresent to every activity it injects.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.MoreModule;
import com.ralvolor.gfzdj.dagger.module.MoreModule_ProvideMorePresentFactory;
import com.ralvolor.gfzdj.dagger.module.MoreModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.MorePresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.MoreActivity;
import com.ralvolor.gfzdj.views.activities.MoreActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerMoreComponent implements MoreComponent {
  private final DaggerMoreComponent moreComponent = this;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<MorePresent> provideMorePresentProvider;

  private DaggerMoreComponent(MoreModule moreModuleParam, AppComponent appComponentParam) {

    initialize(moreModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Each factory keeps the provider fields passed to it at this moment. So the Retrofit provider
  // must be set before the service factory, and both the service and HttpManager providers before
  // the presenter factory; any other order would pass null into a factory.
  private void initialize(final MoreModule moreModuleParam, final AppComponent appComponentParam) {

    this.getRetrofitProvider = new RetrofitProvider(appComponentParam);

    this.provideRetrofitServiceProvider =
        MoreModule_ProvideRetrofitServiceFactory.create(moreModuleParam, getRetrofitProvider);

    this.getHttpHelperProvider =
        new HttpHelperProvider(appComponentParam);

    this.provideMorePresentProvider =
        DoubleCheck.provider(
            MoreModule_ProvideMorePresentFactory.create(
                moreModuleParam,
                provideRetrofitServiceProvider,
                getHttpHelperProvider));
  }

  @Override
  public void inject(MoreActivity activity) {
    injectMoreActivity(activity);
  }

  // The first call to get() runs the module's presenter method, which pulls Retrofit and
  // HttpManager from the AppComponent at that point; later calls return the cached presenter.
  private MoreActivity injectMoreActivity(MoreActivity instance) {
    MoreActivity_MembersInjector.injectMMorePresent(
        instance, provideMorePresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private MoreModule moreModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder moreModule(MoreModule moreModule) {
      this.moreModule = Preconditions.checkNotNull(moreModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if either setter was never called. The setters already reject null, so the
     * constructor always receives two non-null arguments.
     */
    public MoreComponent build() {
      Preconditions.checkBuilderRequirement(moreModule, MoreModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMoreComponent(moreModule, appComponent);
    }
  }

  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Queries the AppComponent on each call instead of caching, and throws if getRetrofit returns
     * null rather than passing null into the module.
     */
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
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }
}
