/*
 * Opens the activity's charge mode dialog when the view is clicked.
 */
package com.ralvolor.gfzdj.views.activities

import android.view.View

class ChargeModeClick(private val activity: ChargeDetailActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.showChargeModelDialog()
    }
}
