/*
 * Dagger module that hands out AddSubscribePresent. It builds the presenter from the view given to
 * the constructor and from a RetrofitService and HttpManager taken from the graph. The
 * RetrofitService itself comes from the Retrofit instance.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.AddSubscribePresent;
import com.ralvolor.gfzdj.dagger.view.AddSubscribeView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class AddSubscribeModule {

    /**
     * Set once by the constructor and passed to every presenter this module creates.
     */
    private AddSubscribeView mView;

    public AddSubscribeModule(AddSubscribeView mView) {
        this.mView = mView;
    }

    @PerActivity
    @Provides
    AddSubscribePresent provideAddSubscribePresent(RetrofitService retrofitService, HttpManager httpManager) {

        // The view goes first here, ahead of the service and manager.
        return new AddSubscribePresent(mView, retrofitService, httpManager);
    }


    /**
     * Unscoped, so each request runs retrofit.create again.
     */
    @Provides
    RetrofitService provideRetrofitService(Retrofit retrofit) {
        return retrofit.create(RetrofitService.class);
    }
}
