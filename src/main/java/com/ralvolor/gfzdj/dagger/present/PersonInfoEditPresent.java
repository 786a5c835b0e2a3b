/*
 * Reads and updates the current user's profile for a PersonInfoView. getPersonInfo builds its
 * Request from the token stored under "token" in SPUtils, while setPersonInfo sends the caller's
 * edited object. Both expect a UserInfo back, delivered to personInfoCallback and setPersoninfo
 * respectively, and failures go to showError.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.dagger.view.PersonInfoView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.model.UserInfo;

public class PersonInfoEditPresent extends BasePresenter {
    private PersonInfoView mView;

    public PersonInfoEditPresent(RetrofitService retrofitService, HttpManager httpManager, PersonInfoView mView) {
        super(retrofitService, httpManager);
        this.mView = mView;
        mView.setPresenter(this);
    }

    // 查询用户信息
    public void getPersonInfo() {

        // The token is read fresh on each call, so the request uses whichever token was saved most
        // recently.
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

    public void setPersonInfo(Object object) {

        // The UserInfo returned by the server is passed on as is, so the view can show what the
        // server returned rather than what was typed.
        mHttpManager.requestNew(mRetrofitService.setPersonInfo(new Request(object)), mCompositeDisposable, mView, new CallBackListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                mView.setPersoninfo(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }
}
