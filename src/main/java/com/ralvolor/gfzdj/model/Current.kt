/*
 * Serializable reading that pairs a current value with its phase, defaulting to zero and empty.
 */
package com.ralvolor.gfzdj.model

import java.io.Serializable

data class Current(
    var currentValue: Double = 0.0,
    var phase: String = ""
): Serializable
