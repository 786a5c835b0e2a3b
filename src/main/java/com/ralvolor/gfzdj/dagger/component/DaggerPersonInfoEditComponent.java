/*
 * Provides PersonInfoEditActivity with its PersonInfoEditPresent. A PersonInfoEditModule supplies
 * the screen-specific bindings, and an AppComponent supplies the shared Retrofit and HttpManager.
 * Callers must use builder(), set both dependencies, call build, and then inject the activity.
 * Data flows from the AppComponent's Retrofit to a RetrofitService from the module, then to the
 * presenter, which also takes the HttpManager. Construction of all these is deferred to the first
 * injection, and the presenter is then reused by this component.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.PersonInfoEditModule;
import com.ralvolor.gfzdj.dagger.module.PersonInfoEditModule_ProvidePersonInfoEditPresentFactory;
import com.ralvolor.gfzdj.dagger.module.PersonInfoEditModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.PersonInfoEditPresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.PersonInfoEditActivity;
import com.ralvolor.gfzdj.views.activities.PersonInfoEditActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerPersonInfoEditComponent implements PersonInfoEditComponent {
  private final DaggerPersonInfoEditComponent personInfoEditComponent = this;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  private Provider<PersonInfoEditPresent> providePersonInfoEditPresentProvider;

  private DaggerPersonInfoEditComponent(
      PersonInfoEditModule personInfoEditModuleParam, AppComponent appComponentParam) {

    initialize(personInfoEditModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Only provider objects are created here; none of them calls into the module or the AppComponent
  // until get() is called.
  private void initialize(
      final PersonInfoEditModule personInfoEditModuleParam, final AppComponent appComponentParam) {

    this.getRetrofitProvider = new RetrofitProvider(appComponentParam);

    this.provideRetrofitServiceProvider =
        PersonInfoEditModule_ProvideRetrofitServiceFactory.create(
            personInfoEditModuleParam, getRetrofitProvider);

    this.getHttpHelperProvider =
        new HttpHelperProvider(appComponentParam);

    // Passing providers rather than values lets the factory fetch the service and HttpManager at
    // creation time. DoubleCheck then stores the result, so the module's presenter method runs
    // once per component.
    this.providePersonInfoEditPresentProvider =
        DoubleCheck.provider(
            PersonInfoEditModule_ProvidePersonInfoEditPresentFactory.create(
                personInfoEditModuleParam,
                provideRetrofitServiceProvider,
                getHttpHelperProvider));
  }

  @Override
  public void inject(PersonInfoEditActivity activity) {
    injectPersonInfoEditActivity(activity);
  }

  // Sets the activity's presenter field through its members injector, taking the presenter from
  // the memoized provider so repeated injections see one object.
  private PersonInfoEditActivity injectPersonInfoEditActivity(PersonInfoEditActivity instance) {
    PersonInfoEditActivity_MembersInjector.injectMPersonInfoEditPresent(
        instance, providePersonInfoEditPresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonInfoEditModule personInfoEditModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder personInfoEditModule(PersonInfoEditModule personInfoEditModule) {
      this.personInfoEditModule = Preconditions.checkNotNull(personInfoEditModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks run in the order module then AppComponent, so if both are missing the exception names
     * the module.
     */
    public PersonInfoEditComponent build() {
      Preconditions.checkBuilderRequirement(personInfoEditModule, PersonInfoEditModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonInfoEditComponent(personInfoEditModule, appComponent);
    }
  }

  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Null from getRetrofit throws here, so the service factory never receives a null Retrofit.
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
