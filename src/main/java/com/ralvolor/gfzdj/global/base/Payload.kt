/*
 * Holds one charging reading: connector status, energy totals, elapsed time, upload timestamp, and
 * current and voltage samples.
 */
package com.ralvolor.gfzdj.global.base

import com.ralvolor.gfzdj.model.Current
import com.ralvolor.gfzdj.model.Voltage

data class Payload(
    val connectorStatus: Int? = null,
    var chargingEnergyValue: Double = 0.0,
    var currentList: List<Current> = listOf(),
    var energyValue: Double = 0.0,
    var timeConsume: String = "",
    var uploadTimeStamp: Long = 0,
    var voltageList: List<Voltage> = listOf()
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var chargingPower: String = "0"
}
