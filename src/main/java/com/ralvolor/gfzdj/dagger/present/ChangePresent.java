/*
 * Presenter for changing a password. changePassword wraps the caller's object in a Request, sends
 * it through HttpManager.requestNew under the shared CompositeDisposable and reports success to
 * ChangeCallBack or failure to showError.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.ralvolor.gfzdj.dagger.view.ChangeView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;

public class ChangePresent extends BasePresenter {
    private ChangeView mView;




    public ChangePresent(RetrofitService retrofitService, HttpManager HttpManager, ChangeView mView) {
        super(retrofitService, HttpManager);
        this.mView = mView;
        mView.setPresenter(this);
    }


    public void changePassword(Object obeject){
        // The raw Request type accepts any object, so the payload's field names and structure are
        // entirely up to the caller.
        mHttpManager.requestNew(mRetrofitService.changePassword(new Request(obeject)), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.ChangeCallBack(result);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }
}
