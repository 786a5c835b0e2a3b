/*
 * Turns taps on the charge model dialog's rows into calls on the owning ChargeDetailActivity and
 * then closes the dialog. Rows 0 and 1 act only when their SelectBean is unchecked. Row 2 always
 * opens AddSubscribeActivity.
 */
package com.ralvolor.gfzdj.views.activities

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralvolor.gfzdj.model.SelectBean
import com.ralvolor.gfzdj.views.customview.CustomDialog

/**
 * Handles item clicks in the charge model dialog.
 **/
class ChargeModelItemClickListener(private val customDialog: CustomDialog, private val activity: ChargeDetailActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (position) {
            0 -> {
                // If the row is already checked, nothing is called and the dialog only closes. The
                // early return skips the shared dismiss at the end.
                if (!(adapter.getItem(position) as SelectBean).isCheck) {
                    activity.configPile()
                } else {
                    customDialog.dismiss()
                    return
                }
            }
            1 -> {
                if (!(adapter.getItem(position) as SelectBean).isCheck) {
                    activity.showAddSaleOrder()
                } else {
                    customDialog.dismiss()
                    return
                }
            }
            2 -> {
                activity.openReservedWindow(Intent(activity, AddSubscribeActivity::class.java))
            }
        }
        // Reached after any row action, and for a position other than 0 to 2, which only closes
        // the dialog.
        customDialog.dismiss()
    }
}
