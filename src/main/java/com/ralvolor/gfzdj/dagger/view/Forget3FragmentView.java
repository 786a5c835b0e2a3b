/*
 * Declares the callbacks for a view bound to Forget3FragmentPresent: resetCallback takes a message
 * string and showError takes an error string.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.Forget3FragmentPresent;
import com.ralvolor.gfzdj.global.base.BaseView;

public interface Forget3FragmentView extends BaseView<Forget3FragmentPresent> {
    void resetCallback(String msg);

    void showError(String error);
}
