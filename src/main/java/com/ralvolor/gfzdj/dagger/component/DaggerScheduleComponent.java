/*
 * Supplies ScheduleUpdateActivity with its SchedulePresent. Building needs a ScheduleModule and an
 * AppComponent, and the constructor links the providers once. The AppComponent's Retrofit is
 * passed to the module to create a RetrofitService, and the module then builds the presenter from
 * that service plus the AppComponent's HttpManager. The presenter is cached per component
 * instance, so repeated inject calls on the same component share one presenter. Nothing is fetched
 * from the AppComponent until the first inject.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.ScheduleModule;
import com.ralvolor.gfzdj.dagger.module.ScheduleModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.module.ScheduleModule_ProvideSchedulePresentFactory;
import com.ralvolor.gfzdj.dagger.present.SchedulePresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.ScheduleUpdateActivity;
import com.ralvolor.gfzdj.views.activities.ScheduleUpdateActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerScheduleComponent implements ScheduleComponent {
  /**
   * Each get calls the module again, since this factory is not wrapped in DoubleCheck.
   */
  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  /**
   * Holds the memoized presenter provider. It is the only provider read directly by injection.
   */
  private Provider<SchedulePresent> provideSchedulePresentProvider;

  private final DaggerScheduleComponent scheduleComponent = this;

  private DaggerScheduleComponent(
      ScheduleModule scheduleModuleParam,
      AppComponent appComponentParam) {
    initialize(scheduleModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final ScheduleModule scheduleModuleParam,
      final AppComponent appComponentParam) {
    // The Retrofit adapter is assigned inline. This line and the next must run before the
    // presenter factory, which captures both provider fields.
    this.provideRetrofitServiceProvider =
        ScheduleModule_ProvideRetrofitServiceFactory.create(
            scheduleModuleParam, getRetrofitProvider = new GetRetrofitProvider(appComponentParam));
    this.getHttpHelperProvider = new GetHttpHelperProvider(appComponentParam);
    // DoubleCheck gives the scope: the first get creates the presenter and every later get returns
    // it.
    this.provideSchedulePresentProvider =
        DoubleCheck.provider(
            ScheduleModule_ProvideSchedulePresentFactory.create(
                scheduleModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  @Override
  public void inject(ScheduleUpdateActivity scheduleUpdateActivity) {
    injectScheduleUpdateActivity(scheduleUpdateActivity);
  }

  /**
   * Reads the cached presenter and sets it on the activity, returning the same instance that was
   * passed in.
   */
  private ScheduleUpdateActivity injectScheduleUpdateActivity(
      ScheduleUpdateActivity instance) {
    ScheduleUpdateActivity_MembersInjector.injectMSchedulePresent(
        instance, provideSchedulePresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private ScheduleModule scheduleModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Validates the module first and then the AppComponent. Either one missing ends in
     * IllegalStateException carrying that class's canonical name.
     */
    public ScheduleComponent build() {
      if (scheduleModule == null) {
        throw new IllegalStateException(ScheduleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScheduleComponent(scheduleModule, appComponent);
    }

    public Builder scheduleModule(ScheduleModule scheduleModule) {
      // Rejects null at once. The last non-null value passed wins.
      this.scheduleModule = Preconditions.checkNotNull(scheduleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's Retrofit getter to a Provider. The value is fetched on every get.
   */
  private static final class GetRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    GetRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit fails here with an exception rather than reaching the module.
      return Preconditions.checkNotNullFromComponent(appComponent.getRetrofit());
    }
  }

  /**
   * Adapts the AppComponent's HttpManager getter to a Provider, again without caching.
   */
  private static final class GetHttpHelperProvider implements Provider<HttpManager> {
    private final AppComponent appComponent;

    GetHttpHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpManager get() {
      // A null HttpManager fails here instead of reaching the presenter factory.
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }
}
