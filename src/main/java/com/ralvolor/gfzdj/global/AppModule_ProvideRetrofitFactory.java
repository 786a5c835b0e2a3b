/*
 * A Dagger factory that builds a new Retrofit on every get, from the base URL and client providers
 * handed to create. Because the base URL provider reads AppModule's field each time, a URL set
 * through setBaseUrl reaches every Retrofit built afterwards; Retrofits that already exist keep
 * their old URL.
 */
package com.ralvolor.gfzdj.global;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds a Retrofit from the current base URL and a client; nothing is cached, so a base URL
 * changed at run time applies to the next Retrofit.
 */
public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final AppModule module;
    private final Provider<String> baseUrlProvider;
    private final Provider<OkHttpClient> clientProvider;

    public AppModule_ProvideRetrofitFactory(AppModule module, Provider<String> baseUrlProvider,
                                            Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // Both providers are asked on each call; OkHttpClient's provider is unscoped in AppModule,
        // so each Retrofit gets its own client, while all of them share the singleton Cache.
        return provideRetrofit(module, baseUrlProvider.get(), clientProvider.get());
    }

    public static AppModule_ProvideRetrofitFactory create(AppModule module, Provider<String> baseUrlProvider,
                                                          Provider<OkHttpClient> clientProvider) {
        return new AppModule_ProvideRetrofitFactory(module, baseUrlProvider, clientProvider);
    }

    public static Retrofit provideRetrofit(AppModule instance, String baseUrl, OkHttpClient client) {
        // checkNotNullFromProvides throws a NullPointerException if provideRetrofit returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(baseUrl, client));
    }
}
