/*
 * Supplies the module's cache Interceptor through Dagger's Factory contract. get delegates to the
 * static provideCacheInterceptor, which other code can also call directly with any AppModule. It
 * throws NullPointerException if the module method returns null.
 */
package com.ralvolor.gfzdj.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class AppModule_ProvideCacheInterceptorFactory implements Factory<Interceptor> {
    private final AppModule module;

    public AppModule_ProvideCacheInterceptorFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Interceptor get() {
        return provideCacheInterceptor(module);
    }

    public static AppModule_ProvideCacheInterceptorFactory create(AppModule module) {
        return new AppModule_ProvideCacheInterceptorFactory(module);
    }

    public static Interceptor provideCacheInterceptor(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCacheInterceptor());
    }
}
