/*
 * Loads the bundled update.rbl asset into the activity's data and writes all of it to the
 * connected device through write0101.
 */
package com.ralvolor.gfzdj.views.activities

import android.view.View
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.ralvolor.gfzdj.utils.BleUtils

class UpgradeClick(private val activity: ChargeDetailActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        val stream = activity.assets.open("update.rbl")
        // The whole file is held in memory, and its size is logged before the write.
        activity.data = ByteUtils.stream2Bytes(stream)
        BleLog.e("update", "update::" + activity.data!!.size)
        BleUtils.write0101(activity.data!!, activity.mConnectedDevice)
    }
}
