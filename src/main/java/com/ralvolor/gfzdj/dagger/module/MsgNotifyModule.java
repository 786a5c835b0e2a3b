/*
 * Supplies the message notify presenter. The module stores the view from its constructor, builds a
 * RetrofitService from the injected Retrofit, and passes that service, an HttpManager and the view
 * to a new MsgNotifyPresent.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.MsgNotifyPresent;
import com.ralvolor.gfzdj.dagger.view.MsgNotifyView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class MsgNotifyModule {

    private MsgNotifyView mView;

    public MsgNotifyModule(MsgNotifyView mView) {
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
    MsgNotifyPresent provideMsgNotifyPresent(RetrofitService mRetrofitService, HttpManager httpManager) {
        // Service comes first, then the manager, then the view fixed when the module was built.
        return new MsgNotifyPresent(mRetrofitService,httpManager, mView);
    }
}
