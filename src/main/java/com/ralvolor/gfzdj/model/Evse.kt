/*
 * Pairs a connectorId and id as strings, unlike DeviceStatusBean's Int connectorId; both default
 * empty.
 */
package com.ralvolor.gfzdj.model

data class Evse(var connectorId: String = "", var id: String = "")
