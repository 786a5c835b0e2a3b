/*
 * Requests SMS verification codes for a RegisterFragment1View. getSmsCode and getRestSmsCode call
 * different endpoints with the same single String argument. Both deliver the String reply to the
 * same view method, getSmsCode, so the callback does not show which request answered. The
 * constructor registers this presenter on the view.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.ralvolor.gfzdj.dagger.view.RegisterFragment1View;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;

public class RegisterFragment1Present extends BasePresenter {
    private RegisterFragment1View mView;
    public RegisterFragment1Present(RetrofitService retrofitService, HttpManager httpManager, RegisterFragment1View mView) {
        super(retrofitService, httpManager);
        this.mView =mView;
        mView.setPresenter(this);
    }


    public  void getSmsCode( String type ){

        // The raw Request here and the diamond form in getRestSmsCode differ only at compile time;
        // the same String is passed either way.
        mHttpManager.requestNew(mRetrofitService.getSmsCode(new Request(type)), mCompositeDisposable, mView, new CallBackListener<String>() {
            @Override
            public void onSuccess(String data) {
                mView.getSmsCode(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }

    public  void getRestSmsCode( String type ){

        mHttpManager.requestNew(mRetrofitService.getRestSmsCode(new Request<>(type)), mCompositeDisposable, mView, new CallBackListener<String>() {
            @Override
            public void onSuccess(String data) {
                mView.getSmsCode(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }

}
