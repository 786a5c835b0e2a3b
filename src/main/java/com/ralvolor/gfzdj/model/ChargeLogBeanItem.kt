/*
 * Holds one charging-session record as a mutable data class: begin and end energy and timestamps,
 * duration, display strings, the charge point and its order, type and user, and a list of history
 * entries.
 */
package com.ralvolor.gfzdj.model

import java.io.Serializable

/**
 * Every property has a default, so the class can be built with no arguments. Java serialization of
 * an instance succeeds only if each nested value, including whatever is held in the Any-typed
 * fields, is itself serializable.
 */
data class ChargeLogBeanItem(
    var beginEnergyValue: Int = 0,
    var beginTimeStamp: Long = 0,
    var showBeginTimeStamp: String  = "",
    var showEndTimeStamp: String = "",
    var chargeDuration: Int = 0,
    var chargeHistoryList: List<ChargeHistory> = emptyList(),
    var chargePoint: ChargePoint = ChargePoint(),
    var chargePointOrderNo: String = "",
    var chargePointOrderStep: Int = 0,
    var chargePointOrderType: Any = "",
    var chargePointType: ChargePointType = ChargePointType(),
    var chargePointUser: ChargePointUser = ChargePointUser(),
    var chargeProfile: Any = "",
    var chargingEnergyValue: Double = 0.0,
    var connectorId: Int = 0,
    var createTime: Long = 0,
    var createUser: Int = 0,
    var createUserName: String = "",
    var endEnergyValue: Int = 0,
    var endTimeStamp: Long = 0,
    var normalFlg: Int = 0,
    var org: Any = "",
    var transactionId: Int = 0,
    var updateTime: Long = 0,
    var updateUser: Int = 0,
    var updateUserName: String = "",
    var isOwner: Int = 1,
    var user: User = User()
    ):Serializable
