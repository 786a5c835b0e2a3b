package com.ralvolor.gfzdj.views.customview

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import com.ralvolor.zdjczb.R

/**
 * Dialog that covers the whole screen like a page. It takes the app theme, so it has the same
 * window background as the activities; the content brings its own toolbar and title.
 */
class CustomFullDialog(context: Context) : Dialog(context, R.style.AppTheme) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
