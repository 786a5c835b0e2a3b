/*
 * Holds a status code, a boolean flag and nullable voltage and current readings, and turns the
 * status code into a localized label from string resources via StringUtils. For Parcelable it
 * writes a single int and reads it back.
 */
package com.ralvolor.gfzdj.model

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.StringUtils
import com.ralvolor.zdjczb.R
import java.math.BigDecimal

class PileDataBean() : Parcelable{

    /**
     * Starts at 0, which getStatusCodeName reports as Standby.
     */
    var status= 0
    var noSense= true
    var voltage:BigDecimal? = null
    var current:BigDecimal? = null

    /**
     * 获取桩状态
     */
    fun getStatusCodeName(): String? {
        var statusCodeName = when (status) {
            3 -> {
                StringUtils.getString(R.string.connectedcar)
            }
            4 -> {
                StringUtils.getString(R.string.Waiting_for_charging)
            }
            5 -> {
                StringUtils.getString(R.string.charging)
            }
            9 -> {
                StringUtils.getString(R.string.in_order)
            }

            // Every code from 10 through 16 shares the malfunction label; e.g. 12 gives
            // malfunction, while 6, 7, 8 or 17 fall through to Standby.
            10, 11, 12, 13, 14, 15, 16 -> {
                StringUtils.getString(R.string.malfunction)
            }
            else -> StringUtils.getString(R.string.Standby)
        }
        return statusCodeName
    }


    companion object CREATOR : Parcelable.Creator<PileDataBean> {
        override fun createFromParcel(parcel: Parcel): PileDataBean {
            // Only a presence marker is parcelled; field values are not restored
            parcel.readInt()
            return PileDataBean()
        }

        override fun newArray(size: Int): Array<PileDataBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay paired with the single readInt in createFromParcel, or the parcel's read
        // position drifts.
        parcel.writeInt(1)

    }

    override fun describeContents(): Int {
        return 0
    }


}
