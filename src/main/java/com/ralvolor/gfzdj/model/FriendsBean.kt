/*
 * Holds one friend record with creation, update and revision audit fields; deleted is stored as an
 * Int, and id as a Long, all defaulting to zero or empty.
 */
package com.ralvolor.gfzdj.model

data class FriendsBean(
    var chargePointUserId: Int = 0,
    var createTime: String = "",
    var account: String = "",
    var createUser: Int = 0,
    var createUserName: String = "",
    var deleted: Int = 0,
    var id: Long = 0,
    var revision: Int = 0,
    var updateTime: String = "",
    var updateUser: Int = 0,
    var updateUserName: String = "",
    var userId: Int = 0
)
