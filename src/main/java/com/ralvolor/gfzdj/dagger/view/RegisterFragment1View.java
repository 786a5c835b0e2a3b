/*
 * Declares the callbacks for a view bound to RegisterFragment1Present: getSmsCode takes a message
 * string and showError takes an error string.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.RegisterFragment1Present;
import com.ralvolor.gfzdj.global.base.BaseView;

public interface RegisterFragment1View extends BaseView<RegisterFragment1Present> {
    void getSmsCode(String msg);

    void showError(String error);
}
