// Stand-in for the Android-BLE library, which no registry serves here: the MTU callback the app
// subclasses. Ble calls it on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleMtuCallback<T> {
    /** status is BluetoothGatt.GATT_SUCCESS (0) when the MTU was changed. */
    public void onMtuChanged(T device, int mtu, int status) {
    }
}
