/*
 * Holds an untyped charge profile id and an id tag.
 */
package com.ralvolor.gfzdj.global.request

data class Payload
constructor(

    var chargeProfileId: Any? = "",
    var idTag: String? = "",
) {
    // Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
    val connectorStatus: Int? = null
}
