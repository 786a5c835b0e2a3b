package com.ralvolor.gfzdj.views.activities

import android.content.Intent
import android.view.View

class AddTimeClick(private val activity: ChargeDetailActivity) : ((View) -> Unit) {
    override fun invoke(p1: View) {
        // Subscribing over Bluetooth needs a BLE pile with a live connection and device; otherwise
        // the subscription screen opens for this pile, its window coming back under request 1002.
        if (activity.mIsBlePile && activity.mBleConnected && activity.mConnectedDevice != null) {
            activity.setSubscrbeClick()
        } else {
            val intent = Intent(activity, AddSubscribeActivity::class.java)
            intent.putExtra("pileCode", activity.pileCode)
            activity.openReservedWindow(intent)
        }
    }
}
