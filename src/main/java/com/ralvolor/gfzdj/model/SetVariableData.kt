/*
 * Pairs an attribute type and value with a Component and a Variable, each defaulting to a new
 * instance.
 */
package com.ralvolor.gfzdj.model

data class SetVariableData(
    var attributeType: String = "",
    var attributeValue: String = "",
    var component: Component = Component(),
    var variable: Variable = Variable()
)
