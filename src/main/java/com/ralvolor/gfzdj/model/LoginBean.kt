/*
 * Holds a login result of access type, expireTime and token, defaulting to empty or zero.
 */
package com.ralvolor.gfzdj.model

data class LoginBean(var accessType: String = "",
                     var expireTime: Int = 0,
                     var token: String ="")
