/*
 * Holds one server record: creation and update fields, a deleted marker, revision, URL and
 * time-zone settings, each mutable with a default.
 */
package com.ralvolor.gfzdj.model

/**
 * The creation and update fields are nullable, while serverUrl and both time-zone fields are
 * non-null and start empty.
 */
data class ServerBean(
    var createTime: String? = "",
    var createUser: String? = "",
    var createUserName: String? = "",
    var deleted: Int = 0,
    var id: Int = 0,
    var revision: Int = 0,
    var serverUrl: String = "",
    var timeZone: String = "",
    var timeZoneArea: String = "",
    var updateTime: String? = "",
    var updateUser: String? = "",
    var updateUserName: String? = ""
)
