/*
 * Registers HintDismissListener through onMultiClick, so a guarded click closes the hint dialog.
 */
package com.ralvolor.gfzdj.views.activities

import com.ralvolor.gfzdj.utils.NoMultiClick

object AddSaleOrderCancelClick : (NoMultiClick) -> Unit {
    override fun invoke(p1: NoMultiClick) {
        p1.onMultiClick(HintDismissListener)
    }
}
