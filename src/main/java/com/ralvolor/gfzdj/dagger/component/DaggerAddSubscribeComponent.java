/*
 * Implements AddSubscribeComponent with Dagger providers. The Builder requires an
 * AddSubscribeModule and an AppComponent. The constructor wires providers in which Retrofit and
 * HttpManager come from the AppComponent. The module turns Retrofit into a RetrofitService, and
 * the module combines that service with HttpManager into an AddSubscribePresent. inject then
 * writes the presenter into the activity. The presenter provider is cached, so one built component
 * hands the same presenter to every activity it injects.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.AddSubscribeModule;
import com.ralvolor.gfzdj.dagger.module.AddSubscribeModule_ProvideAddSubscribePresentFactory;
import com.ralvolor.gfzdj.dagger.module.AddSubscribeModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.AddSubscribePresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.AddSubscribeActivity;
import com.ralvolor.gfzdj.views.activities.AddSubscribeActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAddSubscribeComponent implements AddSubscribeComponent {
  private final DaggerAddSubscribeComponent addSubscribeComponent = this;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  private Provider<AddSubscribePresent> provideAddSubscribePresentProvider;

  /**
   * Private, so the Builder is the only way in; it guarantees both arguments are non-null before
   * wiring starts.
   */
  private DaggerAddSubscribeComponent(AddSubscribeModule addSubscribeModuleParam, AppComponent appComponentParam) {

    initialize(addSubscribeModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each factory receives the provider objects built before it. The Retrofit
   * provider must exist before the service factory, and the service and HttpManager providers must
   * exist before the presenter factory. Nothing is fetched from AppComponent here; its getters are
   * called only when a provider's get runs.
   */
  private void initialize(final AddSubscribeModule addSubscribeModuleParam,
      final AppComponent appComponentParam) {
    this.getRetrofitProvider = new com_ralvolor_gfzdj_global_AppComponent_getRetrofit(appComponentParam);
    this.provideRetrofitServiceProvider =
        AddSubscribeModule_ProvideRetrofitServiceFactory.create(addSubscribeModuleParam, getRetrofitProvider);
    this.getHttpHelperProvider = new com_ralvolor_gfzdj_global_AppComponent_getHttpHelper(appComponentParam);
    // DoubleCheck keeps the first presenter created and returns it on later calls. The service
    // factory is not cached, but it only runs when that first presenter is built.
    this.provideAddSubscribePresentProvider = DoubleCheck.provider(AddSubscribeModule_ProvideAddSubscribePresentFactory.create(addSubscribeModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  @Override
  public void inject(AddSubscribeActivity addSubscribeActivity) {
    injectAddSubscribeActivity(addSubscribeActivity);
  }

  /**
   * The first call builds the presenter, pulling Retrofit and HttpManager from AppComponent; later
   * calls reuse the cached one.
   */
  private AddSubscribeActivity injectAddSubscribeActivity(AddSubscribeActivity instance) {
    AddSubscribeActivity_MembersInjector.injectMAddSubscribePresent(instance, provideAddSubscribePresentProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build; there are no defaults.
   */
  public static final class Builder {
    private AddSubscribeModule addSubscribeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addSubscribeModule(AddSubscribeModule addSubscribeModule) {
      // A null argument throws at once rather than failing later inside build or injection.
      this.addSubscribeModule = Preconditions.checkNotNull(addSubscribeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped.
     */
    public AddSubscribeComponent build() {
      Preconditions.checkBuilderRequirement(addSubscribeModule, AddSubscribeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddSubscribeComponent(addSubscribeModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.getHttpHelper to a Provider, so the factories can ask for it lazily.
   */
  private static final class com_ralvolor_gfzdj_global_AppComponent_getHttpHelper implements Provider<HttpManager> {
    private final AppComponent appComponent;

    com_ralvolor_gfzdj_global_AppComponent_getHttpHelper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpManager get() {
      // Throws if the AppComponent hands back null, instead of injecting a null HttpManager.
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }

  private static final class com_ralvolor_gfzdj_global_AppComponent_getRetrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_ralvolor_gfzdj_global_AppComponent_getRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // Same null check for the Retrofit instance that feeds the RetrofitService factory.
      return Preconditions.checkNotNullFromComponent(appComponent.getRetrofit());
    }
  }
}
