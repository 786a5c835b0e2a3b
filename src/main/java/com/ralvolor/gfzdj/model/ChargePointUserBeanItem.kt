/*
 * Mutable record linking a user id to a charge point, with audit, time-zone and owner fields.
 */
package com.ralvolor.gfzdj.model

/**
 * Any-typed fields default to a bare Any() rather than null; isOwner alone defaults to 1.
 */
data class ChargePointUserBeanItem(
    var bindingType: Any = Any(),
    var chargePointId: Int = 0,
    var chargePointName: String = "",
    var chargePointVO: ChargePointVO = ChargePointVO(),
    var createTime: String = "",
    var createUser: Int = 0,
    var createUserName: Any = Any(),
    var deleted: Int = 0,
    var id: Int = 0,
    var orgId: Int = 0,
    var revision: Int = 0,
    var timeZone: String = "",
    var timeZoneArea: String = "",
    var updateTime: String = "",
    var updateUser: Any = Any(),
    var updateUserName: Any = Any(),
    var userId: Int = 0,
    var isOwner: Int = 1
)
