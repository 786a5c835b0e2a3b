/*
 * Declares the callbacks for a view bound to PersonInfoEditPresent: two methods each take a
 * UserInfo, and showError takes an error string.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.PersonInfoEditPresent;
import com.ralvolor.gfzdj.global.base.BaseView;
import com.ralvolor.gfzdj.model.UserInfo;

public interface PersonInfoView extends BaseView<PersonInfoEditPresent> {
    void personInfoCallback(UserInfo userInfo);

    void showError(String error);

    void setPersoninfo(UserInfo userInfo);
}
