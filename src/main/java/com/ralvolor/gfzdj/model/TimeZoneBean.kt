/*
 * Groups a list of AdditionalProp values under one string key and is marked Serializable for Java
 * serialization.
 */
package com.ralvolor.gfzdj.model

import java.io.Serializable

data class TimeZoneBean(
    var key: String = "",
    var value: List<AdditionalProp> = emptyList()
):Serializable
