package com.ralvolor.gfzdj.model

import java.io.Serializable

/**
 * The default Any() for mobile, mobileZone and userNo is a plain Object, so callers must check the
 * runtime type.
 */
data class User(
    var email: String = "",
    var account: String = "",
    var mobile: Any = Any(),
    var mobileZone: Any = Any(),
    var uid: Int = 0,
    var userName: String = "",
    var userNo: Any = Any()
) : Serializable
