/*
 * Declares the callbacks for a view bound to LoginPresent: a LoginBean, a UserInfo and an error
 * string. personInfoCallback and showError have the same signatures as in PersonView.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.LoginPresent;
import com.ralvolor.gfzdj.global.base.BaseView;
import com.ralvolor.gfzdj.model.LoginBean;
import com.ralvolor.gfzdj.model.UserInfo;

public interface LoginView extends BaseView<LoginPresent> {
    void loginCallback(LoginBean loginBean);

    void personInfoCallback(UserInfo userInfo);

    void showError(String error);
}
