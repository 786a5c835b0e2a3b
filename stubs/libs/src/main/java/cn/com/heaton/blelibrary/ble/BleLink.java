// Stand-in for the Android-BLE library, which no registry serves here: the seam between Ble and
// the radio. Ble talks only to a BleLink: AndroidBleLink drives Android's Bluetooth stack, and
// sim.SimPileLink plays plain stand-in charge points when the system property ble.piles is set.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanFilter;
import android.content.Intent;

import java.util.Set;
import java.util.UUID;

/**
 * The radio under Ble, addressed by device address. Every request answers through {@link Events},
 * on any thread: Ble moves the callbacks to the main thread.
 */
public interface BleLink {

    /** Starts the system's "turn Bluetooth on" prompt for a result (an Activity or a Fragment). */
    interface ResultStarter {
        void startActivityForResult(Intent intent, int requestCode);
    }

    /** What the radio reports back. status 0 is success (BluetoothGatt.GATT_SUCCESS). */
    interface Events {
        void onAdapterState(boolean on);

        void onScanResult(String address, String name, int rssi, byte[] scanRecord);

        void onScanFailed(int errorCode);

        /** state is a BluetoothProfile.STATE_* value. */
        void onConnectionState(String address, int state, int status);

        /** gatt is null for a simulated device. */
        void onServicesDiscovered(String address, BluetoothGatt gatt);

        void onMtuChanged(String address, int mtu, int status);

        void onNotifyState(String address, UUID characteristic, boolean enabled, int status);

        /** A write finished; characteristic carries the bytes written. */
        void onWrite(String address, BluetoothGattCharacteristic characteristic, int status);

        /** A notification; characteristic carries its bytes (a copy per notification). */
        void onChanged(String address, BluetoothGattCharacteristic characteristic);
    }

    void setEvents(Events events);

    boolean isSupported();

    boolean isEnabled();

    /** Asks for Bluetooth on: a real adapter through the system prompt (request code 1). */
    void turnOn(ResultStarter starter);

    void turnOff();

    Set<BluetoothDevice> bondedDevices();

    /** filter may be null; the link may report devices it does not match (Ble filters again). */
    void startScan(ScanFilter filter);

    void stopScan();

    void connect(String address);

    void disconnect(String address);

    void requestMtu(String address, int mtu);

    void setNotify(String address, UUID service, UUID characteristic, boolean enable);

    void write(String address, UUID service, UUID characteristic, byte[] data);
}
