package com.ralvolor.gfzdj.model

import java.io.Serializable

/**
 * 属性：充电历史详细信息
 */
data class ChargeHistory(
    var currentList: List<Current> = listOf(),
    var energyValue: Int = 0,
    var uploadTimeStamp: Long = 0,
    var voltageList: List<Voltage> = listOf()
) : Serializable
