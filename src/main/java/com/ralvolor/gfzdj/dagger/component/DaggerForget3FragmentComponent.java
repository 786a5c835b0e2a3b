/*
 * Supplies a Forget3Fragment with a Forget3FragmentPresent that is shared for the life of one
 * component. The Builder takes a Forget3FragmentModule and an AppComponent, both required.
 * initialize connects the providers: Retrofit and HttpManager come from the AppComponent, the
 * module maps Retrofit to a RetrofitService, and the module combines the service and the helper
 * into the presenter. DoubleCheck caches that presenter, so only the first inject call constructs
 * it.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.Forget3FragmentModule;
import com.ralvolor.gfzdj.dagger.module.Forget3FragmentModule_ProvideForget3FragmentPresentFactory;
import com.ralvolor.gfzdj.dagger.module.Forget3FragmentModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.Forget3FragmentPresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.fragments.Forget3Fragment;
import com.ralvolor.gfzdj.views.fragments.Forget3Fragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerForget3FragmentComponent implements Forget3FragmentComponent {
  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  private Provider<Forget3FragmentPresent> provideForget3FragmentPresentProvider;

  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Holds a reference to this same component.
   */
  private final DaggerForget3FragmentComponent forget3FragmentComponent = this;

  private DaggerForget3FragmentComponent(Forget3FragmentModule forget3FragmentModuleParam, AppComponent appComponentParam) {

    initialize(forget3FragmentModuleParam, appComponentParam);

  }

  /**
   * Construction is private, so this Builder is how callers create the component.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Forget3FragmentModule forget3FragmentModuleParam, final AppComponent appComponentParam) {

    // Created before the service factory because that factory is given this field when it is
    // built; a later assignment would leave it holding null.
    this.getRetrofitProvider = new AppComponentRetrofitProvider(appComponentParam);

    this.provideRetrofitServiceProvider = Forget3FragmentModule_ProvideRetrofitServiceFactory.create(forget3FragmentModuleParam, getRetrofitProvider);

    // Needed before the presenter factory on the following step, which captures this provider.
    this.getHttpHelperProvider = new AppComponentHttpHelperProvider(appComponentParam);

    // The DoubleCheck wrapper calls the module factory once and hands back the stored presenter
    // afterwards, using locking so two threads racing on the first get still see a single
    // instance.
    this.provideForget3FragmentPresentProvider = DoubleCheck.provider(Forget3FragmentModule_ProvideForget3FragmentPresentFactory.create(forget3FragmentModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));

  }

  @Override
  public void inject(Forget3Fragment registerFragment1) {
  injectForget3Fragment(registerFragment1);
  }

  /**
   * Writes the presenter into the fragment through its members injector. The presenter is built
   * lazily on the first call and shared across later calls on the same component.
   */
  private Forget3Fragment injectForget3Fragment(Forget3Fragment instance) {
    Forget3Fragment_MembersInjector.injectMForget3FragmentPresent(instance, provideForget3FragmentPresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private Forget3FragmentModule forget3FragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException immediately instead of surfacing in build.
     */
    public Builder forget3FragmentModule(Forget3FragmentModule forget3FragmentModule) {
      this.forget3FragmentModule = Preconditions.checkNotNull(forget3FragmentModule);
      return this;
    }

    /**
     * A null AppComponent is refused here with NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException, naming the class, when either setter was never called.
     * Each successful call returns a separate component with its own presenter.
     */
    public Forget3FragmentComponent build() {
      Preconditions.checkBuilderRequirement(forget3FragmentModule, Forget3FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerForget3FragmentComponent(forget3FragmentModule, appComponent);
    }
  }

  /**
   * Looks up the HttpManager through getHttpHelper on each get, not once at construction.
   * NullPointerException is thrown if it returns null.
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
   * Defers to getRetrofit on every call, and a null Retrofit is rejected before it reaches the
   * service factory.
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
