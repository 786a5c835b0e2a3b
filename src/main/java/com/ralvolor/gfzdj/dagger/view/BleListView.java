/*
 * Declares the callbacks for a view bound to BleListPresent: two take an untyped Object, and
 * showError takes a message string.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.BleListPresent;
import com.ralvolor.gfzdj.global.base.BaseView;

public interface BleListView extends BaseView<BleListPresent> {
    void BleListCallback(Object o);

    void showError(String error);

    void BleCheckCallback(Object o);
}
