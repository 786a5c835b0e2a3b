/*
 * Declares the callbacks for a view bound to MsgNotifyPresent: one receives a list of
 * MsgNotifyBean items and the other an error string.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.MsgNotifyPresent;
import com.ralvolor.gfzdj.global.base.BaseView;
import com.ralvolor.gfzdj.model.MsgNotifyBean;

import java.util.List;

public interface MsgNotifyView extends BaseView<MsgNotifyPresent> {
    void MsgNotify(List<MsgNotifyBean> msgNotifyBeanList);

    void showError(String error);
}
