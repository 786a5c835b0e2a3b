/*
 * Holds one charge point's record as a mutable value object: its location, hardware, status, SIM
 * identifiers, time zone and audit fields, along with a list of its connectors' data.
 */
package com.ralvolor.gfzdj.model

/**
 * Every property has a default, so the no-argument constructor gives a usable instance;
 * onlineOfflineStatus alone starts at 1, and idTag is the only nullable field. The generated
 * equals and hashCode cover all properties, and the three Any fields each default to a new Any()
 * compared by identity, so two default-built instances are not equal.
 */
data class ChargePointVO(
    var chargePointAddress: String = "", // 地址
    var chargePointCode: String = "",
    var chargePointLatitude: Int = 0, // 纬度
    var chargePointLongitude: Int = 0, // 经度
    var chargePointModel: Int = 0, //硬件型号
    var chargePointStatus: Int = 0,// 桩状态
    var chargePointTypeId: Int = 0,//充电桩类型Id
    var chargePointTypeModel: String = "",//充电桩类型型号
    var chargePointTypeName: String = "",
    var chargePointVendor: String = "",// 厂商
    var chargeSpeedType: Int = 0,//充电桩类型
    var communicationProtocolType: Int = 0,
    var confirmStatus: Int = 0,//确认状态
    var connectorNum: Int = 0,//枪个数
    var connectorStatus: List<ConnectorStatu> = emptyList(),//枪数据
    var createTime: String = "",
    var createUser: Int = 0,
    var createUserName: String = "",
    var deleted: Int = 0,
    var elecOutType: Int = 0,// 电流输出类型
    var finishedProductPartNumber: String = "",
    var firmwareVersion: String = "",
    var heartbeat: Int = 0,
    var iccid: String = "",
    var id: Int = 0, // 桩id
    var idTag: String? = "",//认证方式
    var imei: String = "",
    var imsi: String = "",
    var iotNumber: Any = Any(),
    var lastBootNotificationTimestamp: Any = Any(),
    var meterSerialNumber: String = "",
    var meterType: String = "",
    var onlineOfflineStatus: Int = 1, // 在线离线状态
    var orgId: Int = 0,
    var productNumber: Any = Any(),
    var protocolType: Int = 0,//协议类型
    var revision: Int = 0,
    var timeZone: String = "",
    var timeZoneArea: String = "",
    var timeZoneAreaName: String = "",
    var timeZoneName: String = "",
    var updateTime: String = "",
    var updateUser: Int = 0,
    var updateUserName: String = ""
)
