/*
 * Logs a user in and loads that user's profile for a LoginView. toLogin sends the credentials
 * object and returns a LoginBean to loginCallback. getPersonInfo reads the token saved under the
 * "token" key in SPUtils preferences. Nothing here writes that key, so it must be stored before
 * this call for the request to carry a token. Failures from both calls go to showError.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.dagger.view.LoginView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.model.LoginBean;
import com.ralvolor.gfzdj.model.UserInfo;

public class LoginPresent extends BasePresenter {
    private LoginView mView;

    public LoginPresent(RetrofitService retrofitService, HttpManager httpManager, LoginView mView) {
        super(retrofitService, httpManager);
        this.mView = mView;
        mView.setPresenter(this);
    }

    public void toLogin(Object object) {

        mHttpManager.requestNew(mRetrofitService.toLogin( new Request(object)), mCompositeDisposable, mView, new CallBackListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                mView.loginCallback(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }

    public void getPersonInfo() {

        // The token is read on every call rather than cached, so a token saved after this
        // presenter was built is still used.
        String token = SPUtils.getInstance().getString("token");
        mHttpManager.requestNew(mRetrofitService.getPersonInfo( new Request<>(token)), mCompositeDisposable, mView, new CallBackListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                mView.personInfoCallback(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }
}
