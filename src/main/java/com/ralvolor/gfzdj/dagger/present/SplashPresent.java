/*
 * Calls the getServerUrlByTimeZone endpoint for a SplashView and passes the ServerBean reply back
 * through the view method of the same name. The constructor registers the presenter on the view
 * before any request can be made.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.ralvolor.gfzdj.dagger.view.SplashView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.model.ServerBean;

public class SplashPresent extends BasePresenter {
    private SplashView mView;

    public SplashPresent(RetrofitService retrofitService, HttpManager httpManager, SplashView mView) {
        super(retrofitService, httpManager);
        this.mView = mView;
        mView.setPresenter(this);
    }


    public void getServerUrlByTimeZone(Object object) {
        // The caller's object is wrapped in a Request unchanged. On failure only showError is
        // called, so the view must decide how to proceed without a ServerBean.
        mHttpManager.requestNew(mRetrofitService.getServerUrlByTimeZone(new Request<>(object)), mCompositeDisposable, mView, new CallBackListener<ServerBean>() {

            @Override
            public void onSuccess(ServerBean data) {
                mView.getServerUrlByTimeZone(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }
        });
    }

}
