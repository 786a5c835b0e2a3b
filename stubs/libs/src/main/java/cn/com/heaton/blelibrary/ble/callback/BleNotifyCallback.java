// Stand-in for the Android-BLE library, which no registry serves here: the notification callback
// the app subclasses. Ble calls it on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleNotifyCallback<T> {
    /** A notification arrived; its bytes are characteristic.getValue(). */
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);

    public void onNotifySuccess(T device) {
    }

    public void onNotifyCanceled(T device) {
    }

    public void onNotifyFailed(T device, int failedCode) {
    }
}
