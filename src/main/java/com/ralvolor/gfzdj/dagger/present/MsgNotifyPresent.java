/*
 * Loads the message notification list for a MsgNotifyView. The constructor registers itself with
 * the view. messageNotification wraps the caller's JsonObject in a Request and sends it through
 * mHttpManager.requestNew with the shared mCompositeDisposable. It hands the returned list of
 * MsgNotifyBean to MsgNotify, or the failure text to showError.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.google.gson.JsonObject;
import com.ralvolor.gfzdj.dagger.view.MsgNotifyView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.model.MsgNotifyBean;

import java.util.List;

public class MsgNotifyPresent extends BasePresenter {
    private MsgNotifyView mView;

    public MsgNotifyPresent(RetrofitService retrofitService, HttpManager httpManager, MsgNotifyView mView) {
        super(retrofitService, httpManager);
        this.mView = mView;
        mView.setPresenter(this);
    }

    public void messageNotification(JsonObject jsonObject) {
        // The list is forwarded without null or empty checks, so the view must cope with both.
        mHttpManager.requestNew(mRetrofitService.messageNotification(new Request<>(jsonObject)), mCompositeDisposable, mView, new CallBackListener<List<MsgNotifyBean>>() {
            @Override
            public void onSuccess(List<MsgNotifyBean> data) {
                mView.MsgNotify(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }
}
