/*
 * Reservation payload whose defaults describe a periodic reserve-charge starting at time zero.
 */
package com.ralvolor.gfzdj.model

data class Data(
    var reserveChargeTime: String = "",
    var reserveStartTime: Long = 0,
    var reserveType: String = "PeriodicReserve",
    var type: String = "ReserveCharge"
)
