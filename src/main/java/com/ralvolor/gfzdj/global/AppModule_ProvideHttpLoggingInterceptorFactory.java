/*
 * A Dagger factory that calls AppModule.provideHttpLoggingInterceptor on every get, so each
 * OkHttpClient gets a new interceptor with the body-or-none level chosen for the build.
 */
package com.ralvolor.gfzdj.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies a new logging interceptor for every OkHttpClient the component builds.
 */
public final class AppModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final AppModule module;

    public AppModule_ProvideHttpLoggingInterceptorFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideHttpLoggingInterceptor(module);
    }

    public static AppModule_ProvideHttpLoggingInterceptorFactory create(AppModule module) {
        return new AppModule_ProvideHttpLoggingInterceptorFactory(module);
    }

    public static HttpLoggingInterceptor provideHttpLoggingInterceptor(AppModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null,
        // instead of passing null into provideOkHttpClient.
        return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
    }
}
