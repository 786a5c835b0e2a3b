/*
 * Declares the callbacks for a view bound to PilePresent: ChargePointUserBean and ChargePointVO
 * beans, a ChargeBack, two untyped Object hooks and two string channels.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.PilePresent;
import com.ralvolor.gfzdj.global.base.BaseView;
import com.ralvolor.gfzdj.model.ChargeBack;
import com.ralvolor.gfzdj.model.ChargePointUserBean;
import com.ralvolor.gfzdj.model.ChargePointVO;

public interface PileView extends BaseView<PilePresent> {
    void pile(ChargePointUserBean chargePointUserBean);

    void findByChargePointCode(ChargePointVO chargePointVO);

    void chargeback(ChargeBack chargeBack);

    /**
     * chargeError and showError both take a string but are separate methods, so an implementation
     * handles each on its own.
     */
    void chargeError(String chargeBack);

    void deletePileback(Object o);

    void addSaleOrderCallback(Object o);

    void showError(String error);
}
