// Stand-in for the Android-BLE library, which no registry serves here: the write callback the app
// subclasses. Ble calls it on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleWriteCallback<T> {
    /** The write was accepted; characteristic.getValue() holds the bytes written. */
    public abstract void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic);

    public void onWriteFailed(T device, int failedCode) {
    }
}
