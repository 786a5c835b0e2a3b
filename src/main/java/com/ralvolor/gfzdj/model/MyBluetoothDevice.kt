package com.ralvolor.gfzdj.model

/**
 * A scanned BLE device as a list row. name is the advertised name (may be missing; the row then
 * shows the address) and secondName the status line under it (connecting, connected), hidden
 * while empty.
 */
data class MyBluetoothDevice(
    var name: String? = null,
    var address: String = "",
    var secondName: String? = null
)
