/*
 * Opens the charging current dialog with the activity's current charge point setting.
 */
package com.ralvolor.gfzdj.views.activities

import android.view.View

class ChargeModeElectricClick(private val activity: ChargeDetailActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.showChargeCurrentDialog(activity.mChargePointSetting)
    }
}
