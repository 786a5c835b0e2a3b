/*
 * Declares the callbacks for a view bound to PersonInfoPresent: one receives a UserInfo and the
 * other an error string.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.PersonInfoPresent;
import com.ralvolor.gfzdj.global.base.BaseView;
import com.ralvolor.gfzdj.model.UserInfo;

public interface PersonView extends BaseView<PersonInfoPresent> {
    void personInfoCallback(UserInfo userInfo);

    void showError(String error);
}
