/*
 * Shared click action that closes the hint dialog, whichever view was clicked.
 */
package com.ralvolor.gfzdj.views.activities

import android.view.View
import com.ralvolor.gfzdj.views.customview.HintDialog

object HintDismissListener : (View) -> Unit {
    override fun invoke(p1: View) {
        HintDialog.dismiss()
    }

}
