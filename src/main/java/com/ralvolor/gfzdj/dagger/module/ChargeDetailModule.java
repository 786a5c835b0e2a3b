/*
 * Dagger module that hands out ChargeDetailPresent, built from the view given to the constructor
 * together with a RetrofitService and HttpManager from the graph. The RetrofitService is itself
 * made from the Retrofit instance.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.ChargeDetailPresent;
import com.ralvolor.gfzdj.dagger.view.ChargeDetailView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class ChargeDetailModule {

    /**
     * Set by the constructor and passed to every presenter this module builds.
     */
    private ChargeDetailView mView;

    public ChargeDetailModule(ChargeDetailView mView) {
        this.mView = mView;
    }

    @PerActivity
    @Provides
    ChargeDetailPresent provideChargeDetailPresent(RetrofitService retrofitService, HttpManager httpManager) {
        // ChargeDetailPresent takes the view first, ahead of the service and the manager.
        return new ChargeDetailPresent(mView, retrofitService, httpManager);
    }

    /**
     * Unscoped, so retrofit.create runs again on every request.
     */
    @Provides
    RetrofitService provideRetrofitService(Retrofit retrofit) {
        return retrofit.create(RetrofitService.class);
    }

}
