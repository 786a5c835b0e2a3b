/*
 * Describes a charge point: ids, connector statuses, binding types, networking mode, online
 * status, 4G support and Wi-Fi name, each defaulting to empty, zero or false.
 */
package com.ralvolor.gfzdj.model

data class AppChargePointDetail(
    var bindingTypeList: List<Int> = listOf(),
    var chargePointCode: String = "",
    var chargePointId: Int = 0,
    var connectorStatus: List<ConnectorStatu> = listOf(),
    var idTag: String = "",
    var networkingMode: String = "",
    var onlineOfflineStatus: Int = 0,
    var orgId: Int = 0,
    var support4G: Boolean = false,
    var userId: Int = 0,
    var wifiName: String = ""
)
