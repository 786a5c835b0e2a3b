/*
 * Holds user account fields, each defaulting to empty or zero; unlike User it does not implement
 * Serializable.
 */
package com.ralvolor.gfzdj.model

data class UserInfo(
    var accountId: String = "",
    var birthday: String = "",
    var mobile: String = "",
    var orgId: Int = 0,
    var orgName: String = "",
    var sex: String = "",
    var userId: Int = 0,
    var userName: String = ""
)
