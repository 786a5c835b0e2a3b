/*
 * Exposes the module's parameter interceptor to Dagger. get() and the static
 * provideParameterInterceptor both call AppModule.provideParameterInterceptor, and create() binds
 * one module instance.
 */
package com.ralvolor.gfzdj.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class AppModule_ProvideParameterInterceptorFactory implements Factory<Interceptor> {
  private final AppModule module;

  public AppModule_ProvideParameterInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideParameterInterceptor(module);
  }

  public static AppModule_ProvideParameterInterceptorFactory create(AppModule module) {
    return new AppModule_ProvideParameterInterceptorFactory(module);
  }

  public static Interceptor provideParameterInterceptor(AppModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideParameterInterceptor());
  }
}
