/*
 * Declares the callbacks for a view bound to ChargeLogPresent: one receives a ChargeLogBean and
 * the other an error string.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.ChargeLogPresent;
import com.ralvolor.gfzdj.global.base.BaseView;
import com.ralvolor.gfzdj.model.ChargeLogBean;

public interface ChargeLogView extends BaseView<ChargeLogPresent> {
    void chargeLogCallback(ChargeLogBean chargeLogBean);

    void showError(String error);
}
