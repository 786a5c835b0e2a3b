package com.ralvolor.gfzdj.views.activities

import android.view.View
import com.ralvolor.gfzdj.views.customview.HintDialog

class AddSaleOrderClick(private val activity: ChargeDetailActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // The hint dialog closes before the configuration request is sent.
        HintDialog.dismiss()
        // The first parameter keeps its default; only the value is given.
        activity.configPile(attributeValue = "Plug-and-Charge")
    }
}
