/*
 * Supplies a FriendsSharePresent built from the view kept by the constructor, a RetrofitService
 * made from the injected Retrofit, and an HttpManager.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.FriendsSharePresent;
import com.ralvolor.gfzdj.dagger.view.FriendsShareView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class FriendsShareModule {

    private FriendsShareView mView;

    public FriendsShareModule(FriendsShareView mView) {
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
    FriendsSharePresent provideAddSubscribePresent(RetrofitService mRetrofitService,HttpManager httpManager) {
        // This presenter's constructor takes the view first, then the service and the manager,
        // unlike the service-first order used in the sibling modules.
        return new FriendsSharePresent(mView,mRetrofitService,httpManager);
    }
}
