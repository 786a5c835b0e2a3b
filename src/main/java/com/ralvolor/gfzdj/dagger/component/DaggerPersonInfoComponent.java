/*
 * Injects a PersonFragment with a PersonInfoPresent. The AppComponent passed to the Builder is the
 * source of Retrofit and HttpManager. PersonInfoModule first wraps Retrofit into a
 * RetrofitService, then combines it with HttpManager into the presenter. Providers are linked once
 * in initialize, and inject, called by the fragment, triggers the first real construction. Because
 * the presenter provider is memoized, a fragment re-created and injected again through the same
 * component object gets the earlier presenter back, whereas a freshly built component makes a new
 * one.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.PersonInfoModule;
import com.ralvolor.gfzdj.dagger.module.PersonInfoModule_ProvidePersonInfoPresentFactory;
import com.ralvolor.gfzdj.dagger.module.PersonInfoModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.PersonInfoPresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.fragments.PersonFragment;
import com.ralvolor.gfzdj.views.fragments.PersonFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerPersonInfoComponent implements PersonInfoComponent {
  private final DaggerPersonInfoComponent personInfoComponent = this;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<PersonInfoPresent> providePersonInfoPresentProvider;

  private DaggerPersonInfoComponent(
      PersonInfoModule personInfoModuleParam, AppComponent appComponentParam) {

    initialize(personInfoModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // The Retrofit provider has to exist before the service factory that captures it, and both the
  // service and HttpManager providers before the presenter factory. The field declaration order
  // has no effect; only this sequence does.
  private void initialize(
      final PersonInfoModule personInfoModuleParam, final AppComponent appComponentParam) {

    this.getRetrofitProvider = new RetrofitProvider(appComponentParam);

    this.provideRetrofitServiceProvider =
        PersonInfoModule_ProvideRetrofitServiceFactory.create(
            personInfoModuleParam, getRetrofitProvider);

    this.getHttpHelperProvider =
        new HttpHelperProvider(appComponentParam);

    this.providePersonInfoPresentProvider =
        DoubleCheck.provider(
            PersonInfoModule_ProvidePersonInfoPresentFactory.create(
                personInfoModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  // Can be repeated; only the first call on a component object creates the presenter.
  @Override
  public void inject(PersonFragment fragment) {
    injectPersonFragment(fragment);
  }

  private PersonFragment injectPersonFragment(PersonFragment instance) {
    PersonFragment_MembersInjector.injectMPersonInfoPresent(
        instance, providePersonInfoPresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonInfoModule personInfoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once, so a mistake shows at the setter instead of at build.
     */
    public Builder personInfoModule(PersonInfoModule personInfoModule) {
      this.personInfoModule = Preconditions.checkNotNull(personInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PersonInfoComponent build() {
      Preconditions.checkBuilderRequirement(personInfoModule, PersonInfoModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonInfoComponent(personInfoModule, appComponent);
    }
  }

  // Defers to the AppComponent on every get(), so the Retrofit used is whatever getRetrofit
  // returns when the presenter is created; null is turned into an exception.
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
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }
}
