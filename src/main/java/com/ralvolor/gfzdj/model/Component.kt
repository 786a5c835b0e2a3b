/*
 * Groups an Evse with instance and name strings, and every field has a default so it can be built
 * with no arguments.
 */
package com.ralvolor.gfzdj.model

data class Component(
    var evse: Evse = Evse(),
    var instance: String = "",
    var name: String = ""
)
