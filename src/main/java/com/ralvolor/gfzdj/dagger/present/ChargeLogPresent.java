/*
 * Fetches one page of the user's charge orders for a ChargeLogView. The constructor stores the
 * view and registers itself with it through setPresenter, so the view can call getChargeLog. The
 * result, or the error message, comes back to the view through its callbacks.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.ralvolor.gfzdj.dagger.view.ChargeLogView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Page;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.model.ChargeLogBean;

public class ChargeLogPresent extends BasePresenter {
    private ChargeLogView mView;

    public ChargeLogPresent(RetrofitService retrofitService, HttpManager httpManager, ChargeLogView mView) {
        super(retrofitService, httpManager);
        this.mView =mView;
        mView.setPresenter(this);
    }

    // 分页查询订单列表
    public void getChargeLog(Object object, Page page) {

        // The filter object and the page travel together in one Request. A successful
        // ChargeLogBean goes to chargeLogCallback, and any failure text goes to showError.
        mHttpManager.requestNew(mRetrofitService.listPagedChargeOrderByUserId(new Request<>(object,page)), mCompositeDisposable, mView, new CallBackListener<ChargeLogBean>() {
            @Override
            public void onSuccess(ChargeLogBean data) {
                mView.chargeLogCallback(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });

    }
}
