/*
 * Declares the callbacks for a view bound to RegisterFragment2Present: register takes a message
 * string and showError takes an error string.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.RegisterFragment2Present;
import com.ralvolor.gfzdj.global.base.BaseView;

public interface RegisterFragment2View extends BaseView<RegisterFragment2Present> {
    void register(String msg);

    void showError(String error);
}
