/*
 * Exposes app-wide objects built from AppModule through a Singleton-scoped Dagger component:
 * Retrofit, Context, Gson, HttpManager and the module itself.
 */
package com.ralvolor.gfzdj.global;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * The Singleton scope lets any AppModule binding marked Singleton be created once per component
 * instance.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    Retrofit getRetrofit();

    Context getContext();

    Gson getGson();

    HttpManager getHttpHelper();

    AppModule getAppModule();

}
