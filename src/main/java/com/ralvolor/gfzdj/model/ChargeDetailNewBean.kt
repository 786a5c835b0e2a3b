package com.ralvolor.gfzdj.model

/**
 * 属性：充电桩详细信息实体类
 */
data class ChargeDetailNewBean(
    var bindingTypeList: Any = Any(),
    var chargePointCode: String = "",
    var firmwareVersion: String = "",
    var chargePointId: Int = 0,
    var connectorStatus: List<ConnectorStatu> = listOf(),
    var idTag: Any = Any(),
    var onlineOfflineStatus: Int = 0,
    var orgId: Any = Any(),
    var userId: Any = Any()
)
