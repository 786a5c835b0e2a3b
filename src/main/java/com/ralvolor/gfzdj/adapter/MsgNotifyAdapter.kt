/*
 * Fills an item_notify row for each MsgNotifyBean firmware update message. It formats the station
 * code, the firmware version and the outcome into localized string templates read from the
 * adapter's context.
 */
package com.ralvolor.gfzdj.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvolor.gfzdj.model.MsgNotifyBean
import com.ralvolor.zdjczb.R

class MsgNotifyAdapter :
    BaseQuickAdapter<MsgNotifyBean, BaseViewHolder>(R.layout.item_notify) {

    /**
     * Turns off the lint check that compares format arguments with the template's placeholders.
     */
    @SuppressLint("StringFormatMatches")
    override fun convert(holder: BaseViewHolder, item: MsgNotifyBean) {
        holder.setText(R.id.tv_top, item.messageSubject)
        holder.setText(R.id.tv_time, item.messageTime)
        holder.setText(
            R.id.tv_pile_code,
            context.getString(R.string.Station_number, item.chargePointCode)
        )
        holder.setText(
            R.id.tv_version,
            context.getString(R.string.Software_version, item.firmwareVersionCode)
        )

        // Only a successFlag of exactly 1 shows the success text. A 0, a 2 or any other value
        // shows the failure text inside update_result.
        holder.setText(
            R.id.tv_result,
            context.getString(
                R.string.update_result,
                if (item.successFlag == 1) context.getString(R.string.update_Successful) else context.getString(
                    R.string.Update_failed
                )))
    }

}
