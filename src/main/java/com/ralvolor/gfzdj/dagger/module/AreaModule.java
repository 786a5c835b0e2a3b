/*
 * Dagger module that builds an AreaPresent from the graph's RetrofitService and HttpManager plus
 * the view given to the constructor. It derives the RetrofitService from Retrofit.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.AreaPresent;
import com.ralvolor.gfzdj.dagger.view.AreaView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class AreaModule {
    private AreaView mView;

    public AreaModule(AreaView mView) {
        this.mView = mView;
    }
    /**
     * AreaPresent takes the view as its last constructor argument, after the service and the
     * manager.
     */
    @PerActivity
    @Provides
    AreaPresent provideAreaPresent(RetrofitService retrofitService, HttpManager httpManager){
        return new AreaPresent(retrofitService,httpManager,mView);
    }
    /**
     * Unscoped, so retrofit.create runs again on each request.
     */
    @Provides
    RetrofitService provideRetrofitService(Retrofit retrofit) {
        return retrofit.create(RetrofitService.class);
    }
}
