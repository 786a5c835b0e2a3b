/*
 * Serializable holder of an id, a Long offset and four time-zone strings; all fields default, so
 * no-argument construction works.
 */
package com.ralvolor.gfzdj.model

import java.io.Serializable

data class ChargePointUser (var id:Int = 0,
                            var offset:Long = 0,
                            var timeZoneAreaName:String = "",
                            var timeZoneName:String = "",
                            var timeZoneAreaCode:String = "",
                            var timeZoneCode:String = ""):Serializable{
}
