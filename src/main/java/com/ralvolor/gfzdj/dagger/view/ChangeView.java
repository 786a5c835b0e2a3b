/*
 * Declares the two callbacks for a view bound to ChangePresent: an error string and an untyped
 * Object.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.ChangePresent;
import com.ralvolor.gfzdj.global.base.BaseView;

public interface ChangeView extends BaseView<ChangePresent> {
    void showError(String error);

    void ChangeCallBack(Object o);
}
