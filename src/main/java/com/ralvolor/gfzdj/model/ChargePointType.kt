/*
 * Serializable record describing a charge point type by model, name, part number and id.
 */
package com.ralvolor.gfzdj.model

import java.io.Serializable

data class ChargePointType(
    var chargePointTypeModel: String = "",
    var chargePointTypeName: String = "",
    var finishedProductPartNumber: String = "",
    var id: Int = 0
) : Serializable
