// Stand-in for the Android-BLE library, which no registry serves here: the Bluetooth on/off
// callback (a single-method interface, so Kotlin passes a lambda). Called on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

public interface BleStatusCallback {
    void onBluetoothStatusChanged(boolean isOn);
}
