package com.ralvolor.gfzdj.model

import java.io.Serializable

/**
 * One phase's voltage in a meter value; the twin of [Current]. phase is the server's phase code
 * (ChargeDetailActivity reads "5", "6" and "7" as the three phases).
 * All fields have defaults, so Kotlin also generates a no-argument constructor.
 */
data class Voltage(
    var voltageValue: Double = 0.0,
    var phase: String = ""
) : Serializable
