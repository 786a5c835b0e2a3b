/*
 * Presenter behind the BLE list screen. It sends a caller-built RequestBody to the sendBle,
 * resetWifi and checkPileBle endpoints via HttpManager.request and forwards each reply to the
 * BleListView. All failures are shown through showError. toBleList and toBleBind call the same
 * sendBle endpoint and the same BleListCallback, differing only in the log line written on
 * success.
 */
package com.ralvolor.gfzdj.dagger.present;

import cn.com.heaton.blelibrary.ble.BleLog;

import com.ralvolor.gfzdj.dagger.view.BleListView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;

import okhttp3.RequestBody;

public class BleListPresent extends BasePresenter {
    private BleListView mView;

    public BleListPresent(RetrofitService retrofitService, HttpManager HttpManager, BleListView mView) {
        super(retrofitService, HttpManager);
        this.mView = mView;
        mView.setPresenter(this);
    }


    public void toBleList(RequestBody body) {
        // The body goes out as the caller built it; this class adds no fields.
        mHttpManager.request(mRetrofitService.sendBle(body), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.BleListCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }

    public void resetWifi(RequestBody body) {
        // Shares BleListCallback with the two sendBle calls.
        mHttpManager.request(mRetrofitService.resetWifi(body), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.BleListCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }

    public void toBleBind(RequestBody body) {
        mHttpManager.request(mRetrofitService.sendBle(body), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                BleLog.e("bind", "result::$result");
                mView.BleListCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }

    /**
     * 检查是否是本人桩
     */
    public void checkPile(RequestBody body) {
        // Unlike the other calls, success goes to BleCheckCallback, so an ownership check never
        // reaches BleListCallback.
        mHttpManager.request(mRetrofitService.checkPileBle(body), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                BleLog.e("bind", "result::$result");
                mView.BleCheckCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }
}
