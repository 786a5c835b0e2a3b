/*
 * Dagger module that keeps the RegisterFragment1View passed in and supplies a @PerActivity
 * RegisterFragment1Present built from it, a RetrofitService and an HttpManager. It also supplies
 * an unscoped RetrofitService made by the injected Retrofit.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.RegisterFragment1Present;
import com.ralvolor.gfzdj.dagger.view.RegisterFragment1View;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class RegisterFragment1Module {
    /**
     * Assigned in the constructor and shared with every presenter this module builds.
     */
    private RegisterFragment1View mView;

    public RegisterFragment1Module(RegisterFragment1View view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    RegisterFragment1Present provideRegisterFragment1Present(RetrofitService service, HttpManager manager) {
        return new RegisterFragment1Present(service, manager, mView);
    }

    @Provides
    RetrofitService provideRetrofitService(Retrofit retrofit) {
        // Unscoped, so this method can run for each injection that needs a RetrofitService.
        return retrofit.create(RetrofitService.class);
    }
}
