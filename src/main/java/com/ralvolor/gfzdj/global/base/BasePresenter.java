/*
 * Holds what every presenter of a screen shares: the Retrofit service, the request helper and a
 * CompositeDisposable for its subscriptions, plus getters that read the signed-in user's data from
 * SPUtils on each call.
 */
package com.ralvolor.gfzdj.global.base;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.global.Const;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the presenters: the service, the request helper and the subscriptions of one screen,
 * plus the signed-in user's stored ids.
 */
public class BasePresenter {
    protected RetrofitService mRetrofitService;
    protected HttpManager mHttpManager;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(RetrofitService retrofitService, HttpManager httpManager) {
        mRetrofitService = retrofitService;
        mHttpManager = httpManager;
    }

    public String getUserId() {
        // SPUtils' getInt returns -1 for a missing key, so the result is the text -1 when no user
        // is stored.
        return String.valueOf(SPUtils.getInstance().getInt(Const.USER_ID));
    }

    public String getOrgId() {
        return String.valueOf(SPUtils.getInstance().getInt(Const.ORG_ID));
    }

    public String getCustPhone() {
        return SPUtils.getInstance().getString("phone");
    }

    public String getSysId() {
        return SPUtils.getInstance().getString(Const.KEY_SYSID);
    }

    public boolean isLogined() {
        // getString returns an empty string for a missing key, so having no token means not logged
        // in.
        return !SPUtils.getInstance().getString(Const.KEY_TOKEN).isEmpty();
    }
}
