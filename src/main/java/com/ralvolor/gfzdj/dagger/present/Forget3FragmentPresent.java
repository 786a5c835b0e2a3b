/*
 * Sends a password-reset request on behalf of a Forget3FragmentView and reports the outcome back
 * to it. The constructor wires the view to this presenter through setPresenter.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.ralvolor.gfzdj.dagger.view.Forget3FragmentView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;

public class Forget3FragmentPresent extends BasePresenter {
    private Forget3FragmentView mView;
    public Forget3FragmentPresent(RetrofitService retrofitService, HttpManager httpManager, Forget3FragmentView mView) {
        super(retrofitService, httpManager);
        this.mView =mView;
        mView.setPresenter(this);
    }


    // 重置密码
    public void resetPwd(Object object) {

        // The caller's object is wrapped in a raw Request. The server's String reply reaches
        // resetCallback unchanged, while a failure message goes to showError.
        mHttpManager.requestNew(mRetrofitService.resetPwd(new Request(object)), mCompositeDisposable, mView, new CallBackListener<String>() {
            @Override
            public void onSuccess(String data) {
                mView.resetCallback(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }



}
