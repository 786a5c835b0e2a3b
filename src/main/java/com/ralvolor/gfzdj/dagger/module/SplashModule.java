/*
 * Dagger module for the splash screen. It holds the SplashView passed at construction and supplies
 * a SplashPresent built with that view, plus a RetrofitService created from the injected Retrofit
 * instance.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.SplashPresent;
import com.ralvolor.gfzdj.dagger.view.SplashView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class SplashModule {

    private SplashView mView;

    public SplashModule(SplashView mView) {
        this.mView = mView;
    }



    /**
     * PerActivity scope lets the component reuse one presenter per scoped component, and every
     * presenter built here gets the same mView.
     */
    @PerActivity
    @Provides
    SplashPresent provideSplashPresenter(
            RetrofitService retrofitService, HttpManager HttpManager) {
        return new SplashPresent(retrofitService, HttpManager, mView);
    }

    /**
     * Unscoped, so each request calls retrofit.create again.
     */
    @Provides
    RetrofitService provideRetrofitService(Retrofit retrofit){
        return retrofit.create(RetrofitService.class);
    }
}
