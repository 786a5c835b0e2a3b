/*
 * Dagger module that builds a BleListPresent from the graph's RetrofitService and HttpManager plus
 * the view supplied to the constructor. It derives that RetrofitService from Retrofit.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.BleListPresent;
import com.ralvolor.gfzdj.dagger.view.BleListView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class BleListModule {

    /**
     * Stored once and passed to every presenter built here.
     */
    private BleListView mView;

    public BleListModule(BleListView mView) {
        this.mView = mView;
    }

    @PerActivity
    @Provides
    BleListPresent provideBleListPresent(RetrofitService retrofitService, HttpManager httpManager) {
        // The view comes last in BleListPresent's constructor.
        return new BleListPresent(retrofitService, httpManager, mView);
    }

    /**
     * Unscoped, so retrofit.create is called again on each request.
     */
    @Provides
    RetrofitService provideRetrofitService(Retrofit retrofit) {
        return retrofit.create(RetrofitService.class);
    }
}
