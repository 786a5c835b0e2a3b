/*
 * Serves a MoreView with three separate requests: unbinding a pile by its id, loading one charge
 * order's detail, and the firmware upgrade notification call. Each wraps its argument in a Request
 * and passes it to mHttpManager.requestNew with the shared mCompositeDisposable and the view. The
 * typed result goes to a view callback. The constructor registers this presenter on the view via
 * setPresenter.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.google.gson.JsonObject;
import com.ralvolor.gfzdj.dagger.view.MoreView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.model.ChargeDetailNewBean;
import com.ralvolor.gfzdj.model.UpdateDetail;

public class MorePresent extends BasePresenter {
    private MoreView mView;

    public MorePresent(RetrofitService retrofitService, HttpManager httpManager, MoreView mView) {
        super(retrofitService, httpManager);
        this.mView = mView;
        mView.setPresenter(this);
    }

    // 解绑电桩
    public void deletePile(Integer chargePointId) {

        mHttpManager.requestNew(mRetrofitService.deletePile(new Request(chargePointId)), mCompositeDisposable, mView, new CallBackListener<Object>() {

            @Override
            public void onSuccess(Object data) {
                mView.deletePileback(data);
            }

            @Override
            public void onError(String msg) {
                // The server's msg is dropped here; the view always sees the fixed unbind-failed
                // text instead.
                mView.showError("解绑失败");
            }

        });
    }

    public void chargeDetail(int chargeOrderId) {
        // The int id is boxed to Integer before wrapping, so the raw Request carries an object
        // value; for example, 42 becomes Integer 42.
        mHttpManager.requestNew(mRetrofitService.chargeDetail(new Request(Integer.valueOf(chargeOrderId))), mCompositeDisposable, mView, new CallBackListener<ChargeDetailNewBean>() {
            @Override
            public void onSuccess(ChargeDetailNewBean data) {
                mView.ChargeDetailCallback(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });

    }

    public void firmwareUpgradeNotification(JsonObject jsonObject) {
        // The JsonObject is sent as the caller built it, and the UpdateDetail reply goes to the
        // view's UpdateDetail method.
        mHttpManager.requestNew(mRetrofitService.firmwareUpgradeNotification(new Request<>(jsonObject)), mCompositeDisposable, mView, new CallBackListener<UpdateDetail>() {
            @Override
            public void onSuccess(UpdateDetail data) {
                mView.UpdateDetail(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }
}
