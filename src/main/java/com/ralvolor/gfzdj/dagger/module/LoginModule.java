/*
 * Supplies the login presenter. The module holds the view from its constructor, derives a
 * RetrofitService from the injected Retrofit, and combines that service with an HttpManager and
 * the view into a LoginPresent.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.LoginPresent;
import com.ralvolor.gfzdj.dagger.view.LoginView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class LoginModule {

    private LoginView mView;

    public LoginModule(LoginView mView) {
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
    LoginPresent provideLoginPresent(RetrofitService mRetrofitService,HttpManager httpManager) {
        // Argument order is service, manager, view, and the view is the one fixed at module
        // construction.
        return new LoginPresent(mRetrofitService,httpManager,mView);
    }
}
