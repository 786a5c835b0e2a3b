/*
 * Connects a MsgNotifyActivity to a MsgNotifyPresent built from the MsgNotifyModule and the shared
 * objects of an AppComponent. Setup runs in a fixed order: Builder setters, build, the private
 * constructor, then initialize; after that, inject can be called any number of times. The
 * presenter depends on a RetrofitService, which the module derives from the AppComponent's
 * Retrofit, and on the AppComponent's HttpManager. The presenter is created lazily and kept for
 * the life of this component object.
 */
package com.ralvolor.gfzdj.dagger.component;

import com.ralvolor.gfzdj.dagger.module.MsgNotifyModule;
import com.ralvolor.gfzdj.dagger.module.MsgNotifyModule_ProvideMsgNotifyPresentFactory;
import com.ralvolor.gfzdj.dagger.module.MsgNotifyModule_ProvideRetrofitServiceFactory;
import com.ralvolor.gfzdj.dagger.present.MsgNotifyPresent;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.views.activities.MsgNotifyActivity;
import com.ralvolor.gfzdj.views.activities.MsgNotifyActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerMsgNotifyComponent implements MsgNotifyComponent {
  private final DaggerMsgNotifyComponent msgNotifyComponent = this;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<HttpManager> getHttpHelperProvider;

  private Provider<MsgNotifyPresent> provideMsgNotifyPresentProvider;

  // Private, so the only route in is Builder.build, which has already checked both arguments.
  private DaggerMsgNotifyComponent(
      MsgNotifyModule msgNotifyModuleParam, AppComponent appComponentParam) {

    initialize(msgNotifyModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // getRetrofit and getHttpHelper are not called here; the providers only record where to fetch
  // from. The AppComponent is first queried at the first injection, not when the component is
  // built.
  private void initialize(
      final MsgNotifyModule msgNotifyModuleParam, final AppComponent appComponentParam) {

    this.getRetrofitProvider = new RetrofitProvider(appComponentParam);

    this.provideRetrofitServiceProvider =
        MsgNotifyModule_ProvideRetrofitServiceFactory.create(
            msgNotifyModuleParam, getRetrofitProvider);

    this.getHttpHelperProvider =
        new HttpHelperProvider(appComponentParam);

    // Wrapping in DoubleCheck makes the presenter a single instance per component: injecting
    // activity A and then activity B through the same component gives both the same
    // MsgNotifyPresent. The unwrapped service provider is therefore asked only during that one
    // presenter creation.
    this.provideMsgNotifyPresentProvider =
        DoubleCheck.provider(
            MsgNotifyModule_ProvideMsgNotifyPresentFactory.create(
                msgNotifyModuleParam, provideRetrofitServiceProvider, getHttpHelperProvider));
  }

  @Override
  public void inject(MsgNotifyActivity activity) {
    injectMsgNotifyActivity(activity);
  }

  private MsgNotifyActivity injectMsgNotifyActivity(MsgNotifyActivity instance) {
    MsgNotifyActivity_MembersInjector.injectMMsgNotifyPresent(
        instance, provideMsgNotifyPresentProvider.get());
    return instance;
  }

  public static final class Builder {
    private MsgNotifyModule msgNotifyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder msgNotifyModule(MsgNotifyModule msgNotifyModule) {
      this.msgNotifyModule = Preconditions.checkNotNull(msgNotifyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws when msgNotifyModule or appComponent was not supplied, so a partly configured Builder
     * cannot produce a component.
     */
    public MsgNotifyComponent build() {
      Preconditions.checkBuilderRequirement(msgNotifyModule, MsgNotifyModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMsgNotifyComponent(msgNotifyModule, appComponent);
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
     * Each call goes back to the AppComponent; a null from getHttpHelper becomes an exception here
     * instead of a null field in the presenter.
     */
    @Override
    public HttpManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getHttpHelper());
    }
  }
}
