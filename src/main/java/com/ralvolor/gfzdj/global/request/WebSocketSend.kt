/*
 * Builds an outgoing socket message with defaults; each new instance reads the stored user id and
 * gets a fresh random UUID as its unique id.
 */
package com.ralvolor.gfzdj.global.request

import com.blankj.utilcode.util.SPUtils
import java.util.UUID

data class WebSocketSend(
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
