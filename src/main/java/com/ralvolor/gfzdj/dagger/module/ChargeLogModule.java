/*
 * Supplies the charge log screen's presenter. The module keeps the view given to its constructor,
 * turns an injected Retrofit into a RetrofitService, and builds a ChargeLogPresent from that
 * service, an HttpManager and the stored view.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.ChargeLogPresent;
import com.ralvolor.gfzdj.dagger.view.ChargeLogView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class ChargeLogModule {

    private ChargeLogView mView;

    public ChargeLogModule(ChargeLogView mView) {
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
    ChargeLogPresent provideChargeLogPresent(RetrofitService mRetrofitService, HttpManager httpManager) {
        // Arguments go in the order service, manager, view, and every presenter this module
        // instance builds shares the one stored view.
        return new ChargeLogPresent(mRetrofitService,httpManager, mView);
    }
}
