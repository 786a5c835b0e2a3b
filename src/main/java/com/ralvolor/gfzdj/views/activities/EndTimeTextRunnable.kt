/*
 * Sets the end time label to the time the activity builds from the hour and minute wheels; it must
 * run on the UI thread.
 */
package com.ralvolor.gfzdj.views.activities

import android.widget.TextView
import com.contrarywind.view.WheelView

class EndTimeTextRunnable(
    private val tvTimeEndShow: TextView,
    private val activity: ChargeDetailActivity,
    private val startHourEnd: WheelView,
    private val startMinEnd: WheelView
) : Runnable {
    override fun run() {
        tvTimeEndShow.text = activity.getTime(startHourEnd, startMinEnd)
    }

}
