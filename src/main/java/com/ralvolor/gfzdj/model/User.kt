package com.ralvolor.gfzdj.model

import java.io.Serializable

/**
 * mobile, mobileZone and userNo default to an empty string, so callers must still check the
 * runtime type of a value read from JSON.
 */
data class User(
    var email: String = "",
    var account: String = "",
    var mobile: Any = "",
    var mobileZone: Any = "",
    var uid: Int = 0,
    var userName: String = "",
    var userNo: Any = ""
) : Serializable
