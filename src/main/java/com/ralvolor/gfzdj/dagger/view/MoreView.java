/*
 * Declares the callbacks for a view bound to MorePresent. Each of its four methods has a
 * same-signature twin in ChargeDetailView, though the two interfaces extend BaseView with
 * different presenter types.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.MorePresent;
import com.ralvolor.gfzdj.global.base.BaseView;
import com.ralvolor.gfzdj.model.ChargeDetailNewBean;
import com.ralvolor.gfzdj.model.UpdateDetail;

public interface MoreView extends BaseView<MorePresent> {
    void ChargeDetailCallback(ChargeDetailNewBean chargeDetailNewBean);

    void UpdateDetail(UpdateDetail updateDetail);

    void showError(String error);

    void deletePileback(Object o);
}
