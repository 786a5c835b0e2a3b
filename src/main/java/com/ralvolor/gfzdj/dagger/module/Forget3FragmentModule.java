/*
 * Supplies a Forget3FragmentPresent. The module stores the view passed to its constructor, turns
 * an injected Retrofit into a RetrofitService, and builds the presenter from that service, an
 * HttpManager and the stored view.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.Forget3FragmentPresent;
import com.ralvolor.gfzdj.dagger.view.Forget3FragmentView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class Forget3FragmentModule {

    private Forget3FragmentView mView;

    public Forget3FragmentModule(Forget3FragmentView mView) {
        this.mView = mView;
    }

    /**
     * 初始化retrofit接口
     */
    @Provides
    RetrofitService provideRetrofitService(Retrofit retrofit) {
        return retrofit.create(RetrofitService.class);
    }

    @PerActivity
    @Provides
    Forget3FragmentPresent provideForget3FragmentPresent(RetrofitService mRetrofitService, HttpManager httpManager) {
        // The same stored view goes to every presenter this module instance creates, after the
        // service and the manager.
        return new Forget3FragmentPresent(mRetrofitService,httpManager, mView);
    }
}
