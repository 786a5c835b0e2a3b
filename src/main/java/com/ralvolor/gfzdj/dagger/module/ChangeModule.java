/*
 * Dagger module that supplies ChangePresent, built from the view passed to the constructor plus a
 * RetrofitService and HttpManager from the graph. It creates that RetrofitService from Retrofit.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.ChangePresent;
import com.ralvolor.gfzdj.dagger.view.ChangeView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class ChangeModule {
    /**
     * Kept for the module's life and handed to each presenter it creates.
     */
    private ChangeView mView;

    public ChangeModule(ChangeView mView) {
        this.mView = mView;
    }

    @PerActivity
    @Provides
    ChangePresent provideChangePresent(RetrofitService retrofitService,HttpManager httpManager){
        // ChangePresent receives the view as its last argument.
        return new ChangePresent(retrofitService,httpManager,mView);
    }

    /**
     * Unscoped, so each request calls retrofit.create again.
     */
    @Provides
    RetrofitService provideRetrofitService(Retrofit retrofit) {
        return retrofit.create(RetrofitService.class);
    }
}
