// Stand-in for the Android-BLE library, which no registry serves here: the scan callback the app
// subclasses. Ble calls it on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {
    /** One advertisement seen while scanning. */
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {
    }

    /** The scan ended: its period ran out or stopScan() was called. */
    public void onStop() {
    }

    public void onScanFailed(int errorCode) {
    }
}
