/*
 * Provides the app's network objects to Dagger: the context, Gson, the request helper, an HTTP
 * cache, interceptors, the OkHttpClient and Retrofit. The base URL is mutable state: the
 * constructor chooses it, setBaseUrl replaces it, and the unscoped provideBaseUrl reads the field
 * each time a Retrofit is built. Each OkHttpClient runs the header, offline-cache, error and
 * logging interceptors in that order.
 */
package com.ralvolor.gfzdj.global;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.gfzdj.BuildConfig;
import com.google.gson.Gson;
import com.ralvolor.gfzdj.utils.HandleErrorInterceptor;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network set-up of the app. The first base URL is the "host" setting when one was saved (the login
 * logo dialog stores it and asks for a restart), else BuildConfig.baseUrl; Splash replaces it with
 * the server found for the device's time zone.
 */
@Module
public class AppModule {
    private final Context mContext;
    /**
     * volatile, so a URL set on one thread is seen when a Retrofit is built on another.
     */
    private volatile String mBaseUrl;

    public AppModule(Context context) {
        // Keeps the application context, so the module holds no activity.
        mContext = context.getApplicationContext();
        String host = SPUtils.getInstance().getString("host");
        // An empty or missing saved host falls back to the build's URL.
        mBaseUrl = TextUtils.isEmpty(host) ? BuildConfig.baseUrl : host;
    }

    /**
     * Applies to every Retrofit built afterwards.
     */
    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @Provides
    String provideBaseUrl() {
        return mBaseUrl;
    }

    @Singleton
    @Provides
    AppModule provideAppModule() {
        // Lets other classes inject the very module instance the component uses and call
        // setBaseUrl on it.
        return this;
    }

    @Singleton
    @Provides
    Context provideContext() {
        return mContext;
    }

    @Singleton
    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Singleton
    @Provides
    HttpManager provideHttpHelper() {
        return new HttpManager();
    }

    @Provides
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // Full bodies are logged only in debug builds; release builds log nothing.
        return new HttpLoggingInterceptor().setLevel(BuildConfig.DEBUG
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    }

    @Singleton
    @Provides
    Cache provideCache() {
        // 10 × 1024 × 1024 = 10 MiB of responses, kept in the http folder of the cache directory;
        // there is one instance because the Cache is a singleton.
        return new Cache(new File(mContext.getCacheDir(), "http"), 10 * 1024 * 1024);
    }

    /**
     * Without a network, answers from the cache only.
     */
    @Provides
    @Named("cache")
    Interceptor provideCacheInterceptor() {
        // Connectivity is checked on every request; when offline, FORCE_CACHE makes OkHttp answer
        // from the cache, or return a 504 when nothing is cached.
        return chain -> chain.proceed(NetworkUtils.isConnected() ? chain.request()
                : chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build());
    }

    /**
     * The headers every request carries, as the WebSocket handshake does.
     */
    @Provides
    @Named("parameter")
    Interceptor provideParameterInterceptor() {
        return chain -> {
            Locale locale = LanguageUtils.getAppliedLanguage();
            // Uses the system language when the app has none applied, and sends only the language
            // code, such as en.
            String language = (locale == null ? LanguageUtils.getSystemLanguage() : locale).getLanguage();
            // header replaces any value of the same name already on the request, so these three
            // always carry the current token and language.
            return chain.proceed(chain.request().newBuilder()
                    .header("Authorization", SPUtils.getInstance().getString(Const.KEY_TOKEN))
                    .header("accessType", Const.ACCESS_TYPE)
                    .header("Language", language)
                    .build());
        };
    }

    @Provides
    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, Cache cache,
                                     @Named("cache") Interceptor cacheInterceptor,
                                     @Named("parameter") Interceptor parameterInterceptor) {
        // Interceptors run in the order they are added, so the headers and cache control are set
        // before the error interceptor and the logger see the request; connect and read timeouts
        // are 15 seconds each.
        return new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(parameterInterceptor)
                .addInterceptor(cacheInterceptor)
                .addInterceptor(new HandleErrorInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    Retrofit provideRetrofit(String baseUrl, OkHttpClient client) {
        // Retrofit rejects a base URL that does not end in a slash, so a saved host without one
        // fails here; responses are parsed by Gson and returned as RxJava 2 Observables for
        // HttpManager.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
