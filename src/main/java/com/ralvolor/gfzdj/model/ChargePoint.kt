/*
 * Holds one charge point's details in a mutable, Serializable data class whose defaults allow
 * building it without arguments.
 */
package com.ralvolor.gfzdj.model

import java.io.Serializable

/**
 * Vendor, iccid, imei and imsi are typed Any, so callers must check their type before use.
 */
data class ChargePoint(
    var chargePointCode: String = "",
    var chargePointModel: String = "",
    var chargePointName: String = "",
    var chargePointVendor: Any = "",
    var confirmStatus: Int = 0,
    var firmwareVersion: String = "",
    var iccid: Any = "",
    var id: Int = 0,
    var imei: Any = "",
    var imsi: Any = ""
): Serializable
