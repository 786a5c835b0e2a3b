/*
 * Timer task that refreshes the start time label from the hour and minute wheels.
 */
package com.ralvolor.gfzdj.views.activities

import android.widget.TextView
import com.contrarywind.view.WheelView
import java.util.TimerTask

class StartTimeTask(private val activity: ChargeDetailActivity, private val tvTimeStartShow: TextView, private val startHourStart: WheelView, private val startMinStart: WheelView) : TimerTask() {
    override fun run() {
        // Timer tasks run on the timer's own thread, so the text update is posted to the UI
        // thread.
        activity.runOnUiThread(
            StartTimeTextRunnable(
                tvTimeStartShow,
                activity,
                startHourStart,
                startMinStart
            )
        )
    }

}
