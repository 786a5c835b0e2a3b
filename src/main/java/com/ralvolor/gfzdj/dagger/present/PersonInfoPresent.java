/*
 * Loads the current user's profile for a PersonView, identifying the user only by the token saved
 * under "token" in SPUtils. The constructor registers this presenter on the view. getPersonInfo
 * sends the token in a Request and passes the UserInfo reply to personInfoCallback, or the failure
 * text to showError.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.dagger.view.PersonView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.model.UserInfo;

public class PersonInfoPresent extends BasePresenter {
    private PersonView mView;

    public PersonInfoPresent(RetrofitService retrofitService, HttpManager httpManager, PersonView mView) {
        super(retrofitService, httpManager);
        this.mView = mView;
        mView.setPresenter(this);
    }

    // 查询用户信息
    public void getPersonInfo() {

        // The token is fetched at call time, not at construction time, so a token stored later is
        // picked up.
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
