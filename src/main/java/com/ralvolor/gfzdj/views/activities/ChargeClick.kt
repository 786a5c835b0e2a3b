/*
 * Handles the charge button on the charge detail screen. For Bluetooth piles it checks the
 * connection and the pile status before the charge dialog opens. For network piles it shows a
 * progress dialog and starts a background thread that connects the WebSocket client and sends a
 * start or stop command. The selected state of mCharge picks between starting and stopping, both
 * for the dialog text and for the command.
 */
package com.ralvolor.gfzdj.views.activities

import android.view.View
import com.ralvolor.gfzdj.utils.LogUtil
import com.ralvolor.gfzdj.utils.NoMultiClick
import com.ralvolor.gfzdj.utils.ProgressDialogUtil
import com.ralvolor.gfzdj.utils.WebSocketClient
import com.ralvolor.zdjczb.R

class ChargeClick(private val activity: ChargeDetailActivity, private val noMultiClick: NoMultiClick) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Bluetooth piles never reach the WebSocket path below; without a live connection and
        // device, only a warning shows.
        if (activity.mIsBlePile) {
            if (activity.mBleConnected && activity.mConnectedDevice != null) {
                // Status 4 is caught here first, so only statuses 3 and 5 reach the charge dialog;
                // any other status shows the charge4 warning.
                if (activity.mPileStatus == 4) {
                    LogUtil.toastWarning(activity.getString(R.string.replug_the_charging))
                } else if (activity.mPileStatus == 3 || activity.mPileStatus == 5 || activity.mPileStatus == 4) {
                    activity.showChargeDialog()
                } else {
                    LogUtil.toastWarning(activity.getString(R.string.charge4))
                }
            } else {
                LogUtil.toastWarning(activity.getString(R.string.ble_notconnected))
            }
        } else {
            // Network piles may start or stop only when the status bean allows it; otherwise its
            // failure reason, if there is one, is toasted.
            if (activity.chargeStatusInfoBean?.startOrStop == true) {
                ProgressDialogUtil
                    .showProgressDialog(
                        activity,
                        if (activity.mCharge?.isSelected == true)
                            activity.getString(R.string.charge_ready) else activity.getString(R.string.charge_finish)
                    )
                // deviceCode must be non-null here or this throws; the activity becomes the socket
                // listener, so replies reach it.
                activity.mWebSocketClient = WebSocketClient.getInstance(activity.deviceCode!!)
                activity.mWebSocketClient?.mSocketListener = activity
                // The waits run off the UI thread: first reConnectTime milliseconds, then one
                // second after connecting, before the command goes out; chargeTimeOut is then
                // handed the unstable-network message.
                Thread {
                    Thread.sleep(activity.reConnectTime.toLong())
                    activity.mWebSocketClient?.connectDevice()
                    Thread.sleep(1000)
                    activity.mWebSocketClient?.let {
                        it.toCharge(
                            if (activity.mCharge?.isSelected == true) "StartCharge" else "StopCharge",
                            activity.deviceCode!!,
                            activity.connectorId,
                            activity.idTag
                        )
                    }
                    activity.chargeTimeOut(activity.getString(R.string.The_charging_post_network_status_is_unstable))
                }.start()
            } else {
                activity.chargeStatusInfoBean?.failureChargeReasons?.let { LogUtil.toastWarning(it) }
            }
        }
    }
}
