/*
 * Holds one charge point's configuration as a Serializable record of plain properties. The
 * chargeMode string drives two derived accessors: a localized label for display and a reservation
 * flag. Both are computed from chargeMode on each call, so changing chargeMode immediately changes
 * what they return.
 */
package com.ralvolor.gfzdj.model

import com.blankj.utilcode.util.StringUtils
import com.ralvolor.zdjczb.R

import java.io.Serializable

data class ChargePointSetting(
    /**
     * Authorized-Charge : 授权充电
     * Plug-and-Charge : 即插即充
     * CycleReservation-Charge : 预约充电
     */
    var chargeMode: String? = "",
    var chargingPointCode: String? = "",
    var createTime: String = "",
    var createUser: Int = 0,
    var createUserName: String = "",
    var id: Int = 0,
    var maxChargeCurrent: Int = 0,
    var networkingMode: String = "",
    var ratedCurrent: Int = 0,
    var reservationStartTime: Long = 0,
    var reservationStopTime: Long = 0,
    var showReservationStartTime: String = "",
    var showReservationStopTime: String = "",
    var updateTime: String = "",
    var updateUser: Int = 0,
    var updateUserName: String = "",
    var wifiName: String = ""
) : Serializable {
    private var getChargeMode: String? = null

    fun setGetChargeMode(getChargeMode: String?) {
        this.getChargeMode = getChargeMode
    }

    fun getGetChargeMode(): String {
        // Picks a string resource by exact match on chargeMode. Null, empty or unrecognised modes
        // fall back to the start/stop label; for example, "Plug-and-Charge" yields the
        // Plug_and_charge text.
        return when (chargeMode) {
            "Authorized-Charge" -> StringUtils.getString(R.string.Start_stop_Charging)
            "CycleReservation-Charge" -> StringUtils.getString(R.string.Reserve_time_to_charge)
            "Plug-and-Charge" -> StringUtils.getString(R.string.Plug_and_charge)
            else -> StringUtils.getString(R.string.Start_stop_Charging)
        }
    }

    private var isReservation: Boolean? = false
    fun setReservation(isReservation: Boolean?) {
        this.isReservation = isReservation
    }
    fun isReservation(): Boolean? {
        // Computed only from chargeMode, so it returns true solely for "CycleReservation-Charge"
        // and never returns null.
        return chargeMode == "CycleReservation-Charge"
    }

}
