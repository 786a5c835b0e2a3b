// Stand-in for the Android-BLE library, which no registry serves here: the link that drives
// Android's Bluetooth stack (BluetoothLeScanner, connectGatt, requestMtu, notify with the CCCD
// write, writeCharacteristic). One GATT operation at a time per device, as Android requires.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Puts Android's Bluetooth LE API behind BleLink, keyed by device address, where each address
 * holds a Conn that is both the GATT callback and a queue of pending operations. requestMtu,
 * setNotify and write each wrap their work in an Op and hand it to submit; next starts one Op at a
 * time and sets busy, and the matching GATT callback (onMtuChanged, onDescriptorWrite,
 * onCharacteristicWrite) calls done to start the next. An Op that Android refuses, or one for an
 * address with no open GATT, reports GATT_FAILURE through Events at once. On a connect, services
 * are discovered; on a disconnect, the GATT is closed and its Conn dropped. The conns map and the
 * busy flags are guarded by this object's monitor because GATT callbacks arrive on other threads.
 * Characteristics handed to Events are fresh copies of the stack's objects.
 */
@SuppressWarnings({"deprecation", "MissingPermission"})
final class AndroidBleLink implements BleLink {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int FAILURE = BluetoothGatt.GATT_FAILURE;

    private Events events;
    private final Map<String, Conn> conns = new HashMap<>();
    private ScanCallback scanCallback;
    private boolean receiverRegistered;

    /** One GATT operation: start() returns false when Android refused it. */
    private interface Op {
        boolean start(Conn conn);

        void fail();
    }

    private final class Conn extends BluetoothGattCallback {
        final String address;
        BluetoothGatt gatt;
        final Deque<Op> ops = new ArrayDeque<>();
        boolean busy;
        boolean notifyEnable;
        byte[] lastWritten;

        Conn(String address) {
            this.address = address;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                events.onConnectionState(address, BluetoothProfile.STATE_CONNECTED, status);
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                g.close();
                synchronized (AndroidBleLink.this) {
                    conns.remove(address);
                }
                events.onConnectionState(address, BluetoothProfile.STATE_DISCONNECTED, status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                events.onServicesDiscovered(address, g);
            } else {
                g.disconnect();
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            events.onMtuChanged(address, mtu, status);
            done(this);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (CCCD.equals(d.getUuid())) {
                events.onNotifyState(address, d.getCharacteristic().getUuid(), notifyEnable, status);
            }
            done(this);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            events.onWrite(address, copy(c, lastWritten), status);
            done(this);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            events.onChanged(address, copy(c, value));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            if (Build.VERSION.SDK_INT < 33) { // from 33 on the three-argument form carries the value
                events.onChanged(address, copy(c, c.getValue()));
            }
        }
    }

    @Override
    public void setEvents(Events events) {
        this.events = events;
    }

    private BluetoothAdapter adapter() {
        Context c = Ble.context();
        if (c != null) {
            registerStateReceiver(c);
            BluetoothManager m = (BluetoothManager) c.getSystemService(Context.BLUETOOTH_SERVICE);
            if (m != null) {
                return m.getAdapter();
            }
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    private synchronized void registerStateReceiver(Context c) {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        c.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    events.onAdapterState(state == BluetoothAdapter.STATE_ON);
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    public boolean isSupported() {
        Context c = Ble.context();
        boolean le = c == null || c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        return le && adapter() != null;
    }

    @Override
    public boolean isEnabled() {
        BluetoothAdapter a = adapter();
        return a != null && a.isEnabled();
    }

    @Override
    public void turnOn(ResultStarter starter) {
        starter.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Ble.REQUEST_ENABLE_BT);
    }

    @Override
    public void turnOff() {
        BluetoothAdapter a = adapter();
        if (a != null) {
            a.disable();
        }
    }

    @Override
    public Set<BluetoothDevice> bondedDevices() {
        BluetoothAdapter a = adapter();
        Set<BluetoothDevice> bonded = a == null ? null : a.getBondedDevices();
        return bonded == null ? Collections.emptySet() : bonded;
    }

    @Override
    public synchronized void startScan(ScanFilter filter) {
        BluetoothAdapter a = adapter();
        BluetoothLeScanner scanner = a == null ? null : a.getBluetoothLeScanner();
        if (scanner == null) {
            events.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            return;
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice d = result.getDevice();
                String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
                if (name == null) {
                    name = d.getName();
                }
                byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : new byte[0];
                events.onScanResult(d.getAddress(), name, result.getRssi(), record);
            }

            @Override
            public void onScanFailed(int errorCode) {
                events.onScanFailed(errorCode);
            }
        };
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        try {
            scanner.startScan(filter == null ? null : Collections.singletonList(filter), settings, scanCallback);
        } catch (SecurityException e) {
            events.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
        }
    }

    @Override
    public synchronized void stopScan() {
        BluetoothAdapter a = adapter();
        BluetoothLeScanner scanner = a == null ? null : a.getBluetoothLeScanner();
        if (scanner != null && scanCallback != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (SecurityException | IllegalStateException ignored) {
                // Bluetooth went off meanwhile: the scan has ended anyway
            }
        }
        scanCallback = null;
    }

    @Override
    public void connect(String address) {
        Context c = Ble.context();
        BluetoothAdapter a = adapter();
        Conn conn;
        synchronized (this) {
            Conn old = conns.remove(address);
            if (old != null && old.gatt != null) {
                old.gatt.close();
            }
            conn = new Conn(address);
            conns.put(address, conn);
        }
        BluetoothGatt gatt = null;
        try {
            if (c != null && a != null && BluetoothAdapter.checkBluetoothAddress(address)) {
                BluetoothDevice d = a.getRemoteDevice(address);
                gatt = d.connectGatt(c, false, conn, BluetoothDevice.TRANSPORT_LE);
            }
        } catch (SecurityException e) {
            gatt = null;
        }
        if (gatt == null) {
            synchronized (this) {
                conns.remove(address);
            }
            events.onConnectionState(address, BluetoothProfile.STATE_DISCONNECTED, FAILURE);
            return;
        }
        conn.gatt = gatt;
    }

    @Override
    public void disconnect(String address) {
        Conn conn;
        synchronized (this) {
            conn = conns.get(address);
        }
        if (conn != null && conn.gatt != null) {
            conn.gatt.disconnect();
        }
    }

    @Override
    public void requestMtu(String address, int mtu) {
        submit(address, new Op() {
            @Override
            public boolean start(Conn conn) {
                return conn.gatt.requestMtu(mtu);
            }

            @Override
            public void fail() {
                events.onMtuChanged(address, 23, FAILURE);
            }
        });
    }

    @Override
    public void setNotify(String address, UUID service, UUID characteristic, boolean enable) {
        submit(address, new Op() {
            @Override
            public boolean start(Conn conn) {
                BluetoothGatt g = conn.gatt;
                BluetoothGattCharacteristic c = find(g, service, characteristic);
                if (c == null || !g.setCharacteristicNotification(c, enable)) {
                    return false;
                }
                BluetoothGattDescriptor d = c.getDescriptor(CCCD);
                if (d == null) {
                    return false;
                }
                conn.notifyEnable = enable;
                d.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                return g.writeDescriptor(d);
            }

            @Override
            public void fail() {
                events.onNotifyState(address, characteristic, enable, FAILURE);
            }
        });
    }

    @Override
    public void write(String address, UUID service, UUID characteristic, byte[] data) {
        submit(address, new Op() {
            @Override
            public boolean start(Conn conn) {
                BluetoothGatt g = conn.gatt;
                BluetoothGattCharacteristic c = find(g, service, characteristic);
                if (c == null) {
                    return false;
                }
                conn.lastWritten = data;
                c.setValue(data);
                return g.writeCharacteristic(c);
            }

            @Override
            public void fail() {
                BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(characteristic, 0, 0);
                c.setValue(data);
                events.onWrite(address, c, FAILURE);
            }
        });
    }

    private static BluetoothGattCharacteristic find(BluetoothGatt g, UUID service, UUID characteristic) {
        BluetoothGattService s = g.getService(service);
        return s == null ? null : s.getCharacteristic(characteristic);
    }

    private static BluetoothGattCharacteristic copy(BluetoothGattCharacteristic c, byte[] value) {
        BluetoothGattCharacteristic out = new BluetoothGattCharacteristic(c.getUuid(), c.getProperties(), c.getPermissions());
        out.setValue(value == null ? new byte[0] : value.clone());
        return out;
    }

    private void submit(String address, Op op) {
        Conn conn;
        synchronized (this) {
            conn = conns.get(address);
            if (conn != null && conn.gatt != null) {
                conn.ops.add(op);
                if (conn.busy) {
                    return;
                }
            }
        }
        if (conn == null || conn.gatt == null) {
            op.fail();
            return;
        }
        next(conn);
    }

    private void done(Conn conn) {
        synchronized (this) {
            conn.busy = false;
        }
        next(conn);
    }

    /** Starts queued operations until one is under way. */
    private void next(Conn conn) {
        while (true) {
            Op op;
            synchronized (this) {
                if (conn.busy || conn.ops.isEmpty()) {
                    return;
                }
                op = conn.ops.poll();
                conn.busy = true;
            }
            boolean started;
            try {
                started = op.start(conn);
            } catch (SecurityException e) {
                started = false;
            }
            if (started) {
                return;
            }
            synchronized (this) {
                conn.busy = false;
            }
            op.fail();
        }
    }
}
