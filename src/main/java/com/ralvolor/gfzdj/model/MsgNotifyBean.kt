/*
 * Mutable message notification record; every field defaults to an empty string or zero, so it can
 * be built with no arguments.
 */
package com.ralvolor.gfzdj.model

data class MsgNotifyBean(
    var chargePointCode: String = "",
    var firmwareUpgradeResult: String = "",
    var firmwareVersionCode: String = "",
    var id: Int = 0,
    var messageSubject: String = "",
    var messageTime: String = "",
    var messageType: Int = 0,
    var readFlag: Int = 0,
    var successFlag: Int = 0,
)
