/*
 * Provides a FriendsShareActivity with a FriendsSharePresent held once per component. The Builder
 * needs a FriendsShareModule and an AppComponent. initialize builds a provider chain: the
 * AppComponent yields Retrofit and HttpManager, the module turns Retrofit into a RetrofitService,
 * and the module's presenter factory consumes the service and the helper. The presenter provider
 * is DoubleCheck-wrapped, so the first inject call creates the presenter and later calls on this
 * component reuse it.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.FriendsShareModule;
import com.ralvolor.gfzdj.dagger.module.FriendsShareModule_ProvideAddSubscribePresentFactory;
import com.ralvolor.gfzdj.dagger.module.FriendsShareModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.FriendsSharePresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.FriendsShareActivity;
import com.ralvolor.gfzdj.views.activities.FriendsShareActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFriendsShareComponent implements FriendsShareComponent {
  private Provider<RetrofitService> provideRetrofitServiceProvider;

  /**
   * Despite the AddSubscribe in its name, this provider yields the FriendsSharePresent.
   */
  private Provider<FriendsSharePresent> provideAddSubscribePresentProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Holds a reference to this same component.
   */
  private final DaggerFriendsShareComponent friendsShareComponent = this;

  private DaggerFriendsShareComponent(FriendsShareModule friendsShareModuleParam, AppComponent appComponentParam) {

    initialize(friendsShareModuleParam, appComponentParam);

  }

  /**
   * The only way in, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FriendsShareModule friendsShareModuleParam, final AppComponent appComponentParam) {

    // Must precede the service factory, which receives this field's value at creation; reversing
    // them passes null.
    this.getRetrofitProvider = new AppComponentRetrofitProvider(appComponentParam);

    this.provideRetrofitServiceProvider = FriendsShareModule_ProvideRetrofitServiceFactory.create(friendsShareModuleParam, getRetrofitProvider);

    // Assigned ahead of the presenter factory, which is built with this provider.
    this.getHttpHelperProvider = new AppComponentHttpHelperProvider(appComponentParam);

    // DoubleCheck stores the first presenter created by the module and returns it on every later
    // get. The module factory, and the service provider it is given, are invoked only for that
    // first build.
    this.provideAddSubscribePresentProvider = DoubleCheck.provider(FriendsShareModule_ProvideAddSubscribePresentFactory.create(friendsShareModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));

  }


  @Override
  public void inject(FriendsShareActivity friendsShareActivity) {
  injectFriendsShareActivity(friendsShareActivity);
  }

  /**
   * Injects through the activity's injectMBindPilePresent setter, which receives the
   * FriendsSharePresent. The activity passed in is returned.
   */
  private FriendsShareActivity injectFriendsShareActivity(FriendsShareActivity instance) {
    FriendsShareActivity_MembersInjector.injectMBindPilePresent(instance, provideAddSubscribePresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private FriendsShareModule friendsShareModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is refused immediately with NullPointerException.
     */
    public Builder friendsShareModule(FriendsShareModule friendsShareModule) {
      this.friendsShareModule = Preconditions.checkNotNull(friendsShareModule);
      return this;
    }

    /**
     * A null AppComponent throws NullPointerException at this call.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming FriendsShareModule or AppComponent if either was not
     * supplied. Each call creates a new component, so the presenter cache is not shared between
     * builds.
     */
    public FriendsShareComponent build() {
      Preconditions.checkBuilderRequirement(friendsShareModule, FriendsShareModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFriendsShareComponent(friendsShareModule, appComponent);
    }
  }

  /**
   * Calls getHttpHelper on each get rather than once when the component is built, and throws
   * NullPointerException on a null result.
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
   * Reads getRetrofit from the AppComponent on demand and rejects null with NullPointerException.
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
