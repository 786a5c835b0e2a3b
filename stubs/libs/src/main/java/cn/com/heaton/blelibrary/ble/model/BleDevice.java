// Stand-in for the Android-BLE library, which no registry serves here: the device model the app
// reads (name, address, connection state). Written from the app's calls only.
package cn.com.heaton.blelibrary.ble.model;

import android.bluetooth.BluetoothProfile;

/** A remote device as Ble reports it. The state uses BluetoothProfile's STATE_* values (0, 1, 2). */
public class BleDevice {
    private final String bleAddress;
    private String bleName;
    private int connectionState = BluetoothProfile.STATE_DISCONNECTED;

    public BleDevice(String bleAddress, String bleName) {
        this.bleAddress = bleAddress;
        this.bleName = bleName;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    /** The advertised name; null when the device advertises none. */
    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isConnected() {
        return connectionState == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return connectionState == BluetoothProfile.STATE_CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == BluetoothProfile.STATE_DISCONNECTED;
    }

    @Override
    public String toString() {
        return "BleDevice{" + bleName + ", " + bleAddress + ", state=" + connectionState + "}";
    }
}
