/*
 * Opens MoreActivity with a bundle that carries the pile's ids, charging state, charge point code,
 * 4G support, Wi-Fi name and networking mode, all taken from the activity.
 */
package com.ralvolor.gfzdj.views.activities

import android.os.Bundle
import android.view.View

class IconWifiClick(private val activity: ChargeDetailActivity) : ((View) -> Unit) {
    override fun invoke(p1: View) {
        val bundle = Bundle()
        bundle.putInt("chargePointId", activity.mChargePointId)
        bundle.putInt("pileId", activity.pileId)
        // This is false when the status bean or its flag is null.
        bundle.putBoolean("isCharge", activity.chargeStatusInfoBean?.isCharging == true)
        bundle.putBoolean("chargePointCode", activity.chargeStatusInfoBean?.isCharging == true)
        bundle.putString("chargePointCode", activity.mChargePointCode)
        bundle.putBoolean("isSupport4G", activity.mIsSupport4G)
        bundle.putString("wifiName", activity.wifiName)
        bundle.putString("networkingMode", activity.networkingMode)
        activity.startActivity(MoreActivity::class.java, bundle)
    }
}
