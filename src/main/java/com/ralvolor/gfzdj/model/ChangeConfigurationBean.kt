package com.ralvolor.gfzdj.model

/**
 * 属性：修改配置项
 */
data class ChangeConfigurationBean(
    var setVariableData: List<SetVariableData> = listOf()
)
