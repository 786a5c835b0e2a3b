/*
 * Submits a registration for a RegisterFragment2View. The caller's object is wrapped in a raw
 * Request and sent through mHttpManager.requestNew with the shared mCompositeDisposable. The
 * constructor registers this presenter on the view.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.ralvolor.gfzdj.dagger.view.RegisterFragment2View;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;

public class RegisterFragment2Present extends BasePresenter {

    private RegisterFragment2View mView;

    public RegisterFragment2Present(RetrofitService retrofitService, HttpManager httpManager, RegisterFragment2View mView) {
        super(retrofitService, httpManager);
        this.mView =mView;
        mView.setPresenter(this);
    }

public  void   register(Object object){

    // The server's String reply goes to register unchanged, and a failure text goes to showError.
    mHttpManager.requestNew(mRetrofitService.register(new Request(object)), mCompositeDisposable, mView, new CallBackListener<String>() {
        @Override
        public void onSuccess(String data) {
            mView.register(data);
        }

        @Override
        public void onError(String msg) {
            mView.showError(msg);
        }
    });
}
}
