// Stand-in for the Android-BLE library, which no registry serves here: the connection callback the
// app subclasses. Ble calls it on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

public abstract class BleConnectCallback<T> {
    /** The device's connection state changed; read it from the device. */
    public abstract void onConnectionChanged(T device);

    /** Connected and services discovered: the device can be used. */
    public void onReady(T device) {
    }

    public void onConnectFailed(T device, int errorCode) {
    }

    /** A connection still being made was given up (disconnect before it completed). */
    public void onConnectCancel(T device) {
    }

    /** gatt is null when the device is the stand-in pile. */
    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }
}
