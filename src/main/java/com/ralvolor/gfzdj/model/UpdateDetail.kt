/*
 * Holds firmware update state in a serializable data class; every field is mutable and defaults to
 * an empty string, zero or false, so it can be built without arguments.
 */
package com.ralvolor.gfzdj.model

import java.io.Serializable

data class UpdateDetail(
    var currentFirmwareVersionCode: String = "",
    var downloadPath: String = "",
    var latestFirmwareVersionCode: String = "",
    var latestFirmwareVersionId: Int = 0,
    var reservation: Boolean = false,
    var reservationTime: String = "",
    var upgrade: Boolean = false,
    var upgradeContent: String = "",
    var upgradeStatus: Int = 0,
) : Serializable
