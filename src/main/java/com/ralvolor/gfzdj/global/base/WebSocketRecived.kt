/*
 * Describes one socket message, with defaults for every field and an untyped payload.
 */
package com.ralvolor.gfzdj.global.base

import com.blankj.utilcode.util.SPUtils
import java.util.UUID

data class WebSocketRecived(
    var accessType: String = "android",
    var action: String = "",
    var connectorId: Int = 1,
    var deviceCode: String = "0",
    var message: String = "",
    var messageType: Int = 2,
    var payload: Any? = null,
    var success: Int? = 0,
    var uid: Int = SPUtils.getInstance().getInt("user_id"),
    var uniqueId: String = UUID.randomUUID().toString()
)
