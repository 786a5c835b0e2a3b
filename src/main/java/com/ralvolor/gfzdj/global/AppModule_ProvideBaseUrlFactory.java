/*
 * Supplies the base URL string by asking the held AppModule on each get call.
 * checkNotNullFromProvides throws NullPointerException when provideBaseUrl returns null, so a
 * missing URL fails here and not later.
 */
package com.ralvolor.gfzdj.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBaseUrlFactory implements Factory<String> {
    private final AppModule module;

    public AppModule_ProvideBaseUrlFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideBaseUrl(module);
    }

    public static AppModule_ProvideBaseUrlFactory create(AppModule module) {
        return new AppModule_ProvideBaseUrlFactory(module);
    }

    public static String provideBaseUrl(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
    }
}
