/*
 * Gives ChangePasswordActivity a ChangePresent assembled from a ChangeModule and from the Retrofit
 * and HttpManager held by AppComponent. The Builder gathers both inputs. initialize chains
 * AppComponent's Retrofit into the module's RetrofitService factory and then, with HttpManager,
 * into a DoubleCheck-wrapped presenter provider. inject assigns that presenter to the activity's
 * field.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.ChangeModule;
import com.ralvolor.gfzdj.dagger.module.ChangeModule_ProvideChangePresentFactory;
import com.ralvolor.gfzdj.dagger.module.ChangeModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.ChangePresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.ChangePasswordActivity;
import com.ralvolor.gfzdj.views.activities.ChangePasswordActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerChangeComponent implements ChangeComponent {
  private final DaggerChangeComponent changeComponent = this;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  /**
   * The presenter is built on the first get() and reused afterwards, so injecting several
   * ChangePasswordActivity instances through one component gives them all the same ChangePresent.
   */
  private Provider<ChangePresent> provideChangePresentProvider;

  private DaggerChangeComponent(ChangeModule changeModuleParam,
      AppComponent appComponentParam) {

    initialize(changeModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ChangeModule changeModuleParam,
      final AppComponent appComponentParam) {
    // Created before the factory that takes it, since that factory is given whatever this field
    // holds when create is called.
    this.getRetrofitProvider = new RetrofitProvider(appComponentParam);
    this.provideRetrofitServiceProvider = ChangeModule_ProvideRetrofitServiceFactory.create(changeModuleParam, getRetrofitProvider);
    this.getHttpHelperProvider = new HttpHelperProvider(appComponentParam);
    // Wrapping in DoubleCheck is the only caching step here; the RetrofitService and HttpManager
    // providers stay uncached.
    this.provideChangePresentProvider = DoubleCheck.provider(ChangeModule_ProvideChangePresentFactory.create(changeModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity(changePasswordActivity);
  }

  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    // On the first call this creates the presenter; later calls hand over the cached one, and
    // inject discards the returned instance.
    ChangePasswordActivity_MembersInjector.injectMChangePresent(instance, provideChangePresentProvider.get());
    return instance;
  }

  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // Each get() calls AppComponent.getRetrofit again; a null return throws NullPointerException
      // from checkNotNullFromComponent.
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
    private ChangeModule changeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder changeModule(ChangeModule changeModule) {
      // Passing null throws NullPointerException immediately.
      this.changeModule = Preconditions.checkNotNull(changeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChangeComponent build() {
      // If changeModule or appComponent was never set, build() throws IllegalStateException and no
      // component is made.
      Preconditions.checkBuilderRequirement(changeModule, ChangeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChangeComponent(changeModule, appComponent);
    }
  }
}
