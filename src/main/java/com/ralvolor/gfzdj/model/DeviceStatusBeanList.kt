/*
 * Wraps a list of DeviceStatusBean records, empty rather than null by default.
 */
package com.ralvolor.gfzdj.model

data class DeviceStatusBeanList(var list: List<DeviceStatusBean> = emptyList())
