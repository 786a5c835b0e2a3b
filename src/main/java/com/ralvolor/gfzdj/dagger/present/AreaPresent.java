/*
 * Presenter for time-zone settings that lists the available zones and sets one. Both calls wrap
 * their argument in a Request, send it through HttpManager.requestNew with the shared
 * CompositeDisposable and report to the AreaView. Success from either call lands in
 * mView.areaCallback, once as a map and once as a plain object, and failures go to showError.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.ralvolor.gfzdj.dagger.view.AreaView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.model.AdditionalProp;

import java.util.List;
import java.util.Map;

public class AreaPresent extends BasePresenter {

    private AreaView mView;

    public AreaPresent(RetrofitService retrofitService, HttpManager mHttpManager, AreaView areaView) {
        super(retrofitService, mHttpManager);
        this.mView = areaView;
        this.mView.setPresenter(this);
    }

    public void listTimeZone(){
        // The query payload is the fixed key "time_zone_address"; the reply is typed as a map from
        // each String key to a list of AdditionalProp entries.
        mHttpManager.requestNew(mRetrofitService.listTimeZone(new Request<>("time_zone_address")), mCompositeDisposable, mView, new CallBackListener<Map<String, List<AdditionalProp>>>() {
            @Override
            public void onSuccess(Map<String, List<AdditionalProp>> result) {
                mView.areaCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }

    public void setTimeZone(Object object){
        mHttpManager.requestNew(mRetrofitService.setTimeZone(new Request<>(object)), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Shares areaCallback with listTimeZone, but here the argument is whatever the
                // server returns, not the zone map.
                mView.areaCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }
}
