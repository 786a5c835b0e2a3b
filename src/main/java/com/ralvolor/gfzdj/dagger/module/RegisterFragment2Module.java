/*
 * Dagger module that keeps the RegisterFragment2View given to it and supplies a @PerActivity
 * RegisterFragment2Present built from that view, a RetrofitService and an HttpManager. It also
 * supplies an unscoped RetrofitService created from the injected Retrofit.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.RegisterFragment2Present;
import com.ralvolor.gfzdj.dagger.view.RegisterFragment2View;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class RegisterFragment2Module {
    /**
     * Set once in the constructor and passed to each presenter this module creates.
     */
    private RegisterFragment2View mView;

    public RegisterFragment2Module(RegisterFragment2View view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    RegisterFragment2Present provideRegisterFragment2Present(RetrofitService service, HttpManager manager) {
        return new RegisterFragment2Present(service, manager, mView);
    }

    @Provides
    RetrofitService provideRetrofitService(Retrofit retrofit) {
        // Unscoped, so this method can be called again for every injection that needs the service.
        return retrofit.create(RetrofitService.class);
    }
}
