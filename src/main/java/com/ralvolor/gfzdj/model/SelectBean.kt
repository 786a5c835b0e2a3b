/*
 * Mutable pair of a text value and a checked flag, unchecked by default.
 */
package com.ralvolor.gfzdj.model

data class SelectBean(
    var isCheck: Boolean = false,
    var data: String = ""
)
