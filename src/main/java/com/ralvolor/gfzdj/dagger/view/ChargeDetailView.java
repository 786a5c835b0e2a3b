/*
 * Declares the callbacks for a view bound to ChargeDetailPresent, mixing typed model beans, plain
 * strings, lists and untyped Object values. Many of its signatures match ones in MoreView and
 * AddSubscribeView exactly, although each interface extends BaseView with a different presenter
 * type.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.ChargeDetailPresent;
import com.ralvolor.gfzdj.global.base.BaseView;
import com.ralvolor.gfzdj.model.AppChargePointDetail;
import com.ralvolor.gfzdj.model.ChargeBack;
import com.ralvolor.gfzdj.model.ChargeDetailNewBean;
import com.ralvolor.gfzdj.model.ChargePointSetting;
import com.ralvolor.gfzdj.model.ChargeStatusInfoBean;
import com.ralvolor.gfzdj.model.SubscrbeItem;
import com.ralvolor.gfzdj.model.UpdateDetail;

import java.util.List;

public interface ChargeDetailView extends BaseView<ChargeDetailPresent> {
    void ChargeDetailCallback(ChargeDetailNewBean chargeDetailNewBean);

    void UpdateDetail(UpdateDetail updateDetail);

    /**
     * Three distinct string channels exist here: error, chargeerror and showError. Each is its own
     * method, so an implementation must handle all three.
     */
    void error(String error);

    void ChargeStatus(String s);

    void ChargeStatusInfo(ChargeStatusInfoBean chargeDetailNewBean);

    void chargeback(ChargeBack chargeBack);

    void chargeerror(String error);

    void showError(String error);

    void getChargePointSetting(ChargePointSetting chargePointSetting);

    void getPointDetail(AppChargePointDetail chargePointSetting);

    void getCurrentList(List<String> chargePointSetting);

    void deletePileback(Object o);

    void getChargingDuration(String s);

    /**
     * Takes a list of SubscrbeItem, while the add, delete and edit callbacks below take only an
     * untyped Object.
     */
    void subscribeback(List<SubscrbeItem> subscribeItem);

    void AddSubscribeCallback(Object o);

    void deleteSubscribeCallback(Object o);

    void editSubscribeCallback(Object o);

}
