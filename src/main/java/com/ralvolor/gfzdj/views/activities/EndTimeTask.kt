/*
 * Timer task that refreshes the end time label from the hour and minute wheels.
 */
package com.ralvolor.gfzdj.views.activities

import android.widget.TextView
import com.contrarywind.view.WheelView
import java.util.TimerTask

class EndTimeTask(private val activity: ChargeDetailActivity, private val tvTimeEndShow: TextView, private val startHourEnd: WheelView, private val startMinEnd: WheelView) : TimerTask() {
    override fun run() {
        // Timer tasks run on the timer's own thread, so the text update is posted to the UI
        // thread.
        activity.runOnUiThread(
            EndTimeTextRunnable(
                tvTimeEndShow,
                activity,
                startHourEnd,
                startMinEnd
            )
        )
    }

}
