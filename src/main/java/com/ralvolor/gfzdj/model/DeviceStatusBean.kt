/*
 * Holds one connector's status record; every field defaults to zero or empty, so a no-argument
 * instance is a blank record.
 */
package com.ralvolor.gfzdj.model

data class DeviceStatusBean(
    var connectorId: Int = 0,
    var connectorStatus: Int = 0,
    var deviceCode: String = "",
    var errorCode: Int = 0,
    var lastStatusUpdateTimestamp: Long = 0,
    var prepare: Int = 0
)
