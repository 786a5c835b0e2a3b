/*
 * Holds one charge point record with its destination URL, time zone and audit fields; the nullable
 * string fields default to empty text.
 */
package com.ralvolor.gfzdj.model

data class CheckCanUseBean(
    var chargePointCode: String? = "",
    var createTime: String? = "",
    var createUser: String? = "",
    var createUserName: String? = "",
    var currentTimeZone: String? = "",
    var deleted: Int = 0,
    var destinationUrl: String? = "",
    var id: Int = 0,
    var revision: Int = 0,
    var updateTime: String? = "",
    var updateUser: String? = "",
    var updateUserName: String? = ""
)
