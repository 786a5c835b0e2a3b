/*
 * Supplies an okhttp3 Cache from the held AppModule on each get call. This class keeps no copy of
 * the result, so each call yields whatever provideCache returns, and a null return throws
 * NullPointerException.
 */
package com.ralvolor.gfzdj.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class AppModule_ProvideCacheFactory implements Factory<Cache> {
    private final AppModule module;

    public AppModule_ProvideCacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Cache get() {
        return provideCache(module);
    }

    public static AppModule_ProvideCacheFactory create(AppModule module) {
        return new AppModule_ProvideCacheFactory(module);
    }

    public static Cache provideCache(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCache());
    }
}
