/*
 * Dagger module that supplies BindPilePresent, built from the view passed to the constructor plus
 * a RetrofitService and HttpManager from the graph. It also makes RetrofitService from Retrofit.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.BindPilePresent;
import com.ralvolor.gfzdj.dagger.view.BindPileView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class BindPileModule {

    /**
     * Handed to each presenter this module builds.
     */
    private BindPileView mView;

    public BindPileModule(BindPileView mView) {
        this.mView = mView;
    }

    @PerActivity
    @Provides
    BindPilePresent provideBindPilePresent(RetrofitService retrofitService, HttpManager httpManager){
        // BindPilePresent takes the view first, then the service and the manager.
        return new BindPilePresent(mView,retrofitService,httpManager);
    }

    /**
     * Unscoped, so every request runs retrofit.create anew.
     */
    @Provides
    RetrofitService provideRetrofitService(Retrofit retrofit) {
        return retrofit.create(RetrofitService.class);
    }

}
