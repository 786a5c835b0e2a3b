/*
 * Sends the noSense switch state to a connected Bluetooth pile; for other piles the click does
 * nothing.
 */
package com.ralvolor.gfzdj.views.activities

import android.view.View
import com.ralvolor.gfzdj.utils.BleUtils
import com.ralvolor.gfzdj.utils.LogUtil
import com.ralvolor.zdjczb.R

class NoSenseClick(private val activity: ChargeDetailActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (activity.mIsBlePile) {
            if (activity.mBleConnected && activity.mConnectedDevice != null) {
                // The loading dialog shows before the write; noSense must be non-null or the check
                // throws.
                activity.showLoadingDialog()
                BleUtils.write0041(activity.noSense?.isChecked!!, activity.mConnectedDevice!!)
            } else {
                LogUtil.toastWarning(activity.getString(R.string.ble_notconnected))
            }
        }
    }
}
