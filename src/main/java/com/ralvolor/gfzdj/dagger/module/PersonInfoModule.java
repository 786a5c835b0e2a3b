/*
 * Dagger module that keeps the given PersonView and supplies a @PerActivity PersonInfoPresent
 * built from it, a RetrofitService and an HttpManager. It also supplies an unscoped
 * RetrofitService created from the injected Retrofit.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.PersonInfoPresent;
import com.ralvolor.gfzdj.dagger.view.PersonView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.PerActivity;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class PersonInfoModule {
    /**
     * Every presenter this module creates receives this same view.
     */
    private PersonView mView;

    public PersonInfoModule(PersonView view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    PersonInfoPresent providePersonInfoPresent(RetrofitService service, HttpManager manager) {
        return new PersonInfoPresent(service, manager, mView);
    }

    @Provides
    RetrofitService provideRetrofitService(Retrofit retrofit) {
        return retrofit.create(RetrofitService.class);
    }
}
