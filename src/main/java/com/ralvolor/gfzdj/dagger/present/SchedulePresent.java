/*
 * Submits a reservation for a ScheduleView. The constructor registers the presenter on the view.
 * submitReservation wraps the caller's JsonObject in a Request and sends it through
 * mHttpManager.requestNew with the shared mCompositeDisposable.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.google.gson.JsonObject;
import com.ralvolor.gfzdj.dagger.view.ScheduleView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;

public class SchedulePresent extends BasePresenter {
    private ScheduleView mView;

    public SchedulePresent(RetrofitService retrofitService, HttpManager httpManager, ScheduleView mView) {
        super(retrofitService, httpManager);
        this.mView = mView;
        mView.setPresenter(this);
    }

    public void submitReservation(JsonObject jsonObject) {
        // The untyped reply is passed to submitReservation as is, and any failure text goes to
        // showError.
        mHttpManager.requestNew(mRetrofitService.submitReservation(new Request<>(jsonObject)), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.submitReservation(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }

}
