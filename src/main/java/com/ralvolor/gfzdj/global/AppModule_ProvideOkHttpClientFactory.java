/*
 * Builds an OkHttpClient from AppModule and four dependencies held as Providers. Each get call
 * first pulls a logging interceptor, a Cache, a cache interceptor and a parameter interceptor from
 * their providers, in that order, then hands them to the module's provideOkHttpClient. The result
 * is checked, so a null from the module throws NullPointerException.
 */
package com.ralvolor.gfzdj.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private final Provider<Cache> cacheProvider;
    /**
     * The two Provider<Interceptor> fields share a type, so the compiler cannot catch them being
     * swapped. Keep the order of cache interceptor, then parameter interceptor, the same in the
     * constructor, in create and in provideOkHttpClient.
     */
    private final Provider<Interceptor> cacheInterceptorProvider;
    private final Provider<Interceptor> parameterInterceptorProvider;
    public AppModule_ProvideOkHttpClientFactory(AppModule module,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<Cache> cacheProvider, Provider<Interceptor> cacheInterceptorProvider,
            Provider<Interceptor> parameterInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.cacheProvider = cacheProvider;
        this.cacheInterceptorProvider = cacheInterceptorProvider;
        this.parameterInterceptorProvider = parameterInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // The providers are resolved anew on each get, so whether the interceptors and cache are
        // shared between clients depends on how those providers are scoped, not on this class.
        return provideOkHttpClient(
            module,
                loggingInterceptorProvider.get(),
                cacheProvider.get(),
                cacheInterceptorProvider.get(),
                parameterInterceptorProvider.get());
    }

    public static AppModule_ProvideOkHttpClientFactory create(AppModule module,
                                                              Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
                                                              Provider<Cache> cacheProvider, Provider<Interceptor> cacheInterceptorProvider,
                                                              Provider<Interceptor> parameterInterceptorProvider) {
        return new AppModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider, cacheProvider, cacheInterceptorProvider, parameterInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(AppModule instance,
                                                   HttpLoggingInterceptor loggingInterceptor, Cache cache, Interceptor cacheInterceptor,Interceptor parameterInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(loggingInterceptor, cache, cacheInterceptor,parameterInterceptor));
    }
}
