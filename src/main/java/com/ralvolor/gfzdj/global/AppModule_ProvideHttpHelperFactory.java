/*
 * Supplies an HttpManager by calling provideHttpHelper on the held AppModule each time get runs. A
 * null return is rejected with NullPointerException, and create is a static shortcut for the
 * constructor.
 */
package com.ralvolor.gfzdj.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpManager> {
    private final AppModule module;

    public AppModule_ProvideHttpHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public HttpManager get() {
        return provideHttpHelper(module);
    }

    public static AppModule_ProvideHttpHelperFactory create(AppModule module) {
        return new AppModule_ProvideHttpHelperFactory(module);
    }

    public static HttpManager provideHttpHelper(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHttpHelper());
    }
}
