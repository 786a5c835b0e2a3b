/*
 * Applies a charging current picked from the list dialog to the pile, then closes the dialog.
 */
package com.ralvolor.gfzdj.views.activities

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralvolor.gfzdj.model.SelectBean
import com.ralvolor.gfzdj.views.customview.CustomDialog

class ChargeCurrentItemClickListener(
    private val customDialog: CustomDialog,
    private val activity: ChargeDetailActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Picking the entry that is already checked changes nothing; otherwise the unit is
        // stripped before sending, so "16A" goes out as "16".
        if ((adapter.getItem(position) as SelectBean).isCheck) {
            customDialog.dismiss()
        } else {
            activity.configPile(
                "MaxChargeCurrent",
                (adapter.getItem(position) as SelectBean).data.replace("A", "")
            )
            customDialog.dismiss()
        }
    }
}
