// Stand-in for the Android-BLE library, which no registry serves here: the Ble facade with the
// members the app calls (scan, connect, MTU, notify, write, Bluetooth on/off) and Ble.Options.
// Written from the app's calls. All work goes through a BleLink: the stand-in piles of
// sim.SimPileLink when the system property ble.piles is set, else Android's Bluetooth stack.
package cn.com.heaton.blelibrary.ble;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.sim.SimPileLink;

/**
 * One shared instance. Callbacks always arrive on the main thread, posted after the call that
 * caused them returns. Calls may come from any thread.
 */
public class Ble<T extends BleDevice> implements BleLink.Events {

    /** The system property that switches the radio to the stand-in piles (their codes, comma-separated). */
    public static final String PILES_PROPERTY = "ble.piles";
    /** Request code of the "turn Bluetooth on" prompt (the app's onActivityResult checks 1). */
    public static final int REQUEST_ENABLE_BT = 1;

    private static final Ble<BleDevice> INSTANCE = new Ble<>();
    private static final Options OPTIONS = new Options();
    private static Context appContext;
    private static BleLink linkOverride;
    private static BleLink simLink;
    private static BleLink androidLink;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BleDevice> devices = new LinkedHashMap<>();
    private final Map<String, BleConnectCallback<? super T>> connectCallbacks = new HashMap<>();
    private final Map<String, BleMtuCallback<? super T>> mtuCallbacks = new HashMap<>();
    private final Map<String, BleNotifyCallback<? super T>> notifyRequests = new HashMap<>();
    private final Map<String, BleNotifyCallback<? super T>> notifyListeners = new HashMap<>();
    private final Map<String, Deque<BleWriteCallback<? super T>>> writeCallbacks = new HashMap<>();
    private BleScanCallback<? super T> scanCallback;
    private boolean scanning;
    private final Runnable scanTimeout = this::stopScan;
    private BleStatusCallback statusCallback;

    private Ble() {
    }

    /** The shared instance (the form Kotlin callers use without a type argument). */
    public static Ble<BleDevice> getInstance() {
        return INSTANCE;
    }

    /**
     * The shared instance typed for the caller, as in {@code Ble.getInstance<BleDevice>()}. The
     * array only carries the type argument; pass nothing.
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance(T... typeOnly) {
        return (Ble<T>) INSTANCE;
    }

    public static Options options() {
        return OPTIONS;
    }

    /** Replaces the radio (tests); null goes back to the choice by ble.piles. */
    public static synchronized void setLink(BleLink link) {
        linkOverride = link;
        if (link != null) {
            link.setEvents(INSTANCE);
        }
    }

    static synchronized Context context() {
        return appContext;
    }

    private static synchronized void remember(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The radio in use: the override, else the stand-in piles when ble.piles is set, else Android's. */
    static synchronized BleLink link() {
        if (linkOverride != null) {
            return linkOverride;
        }
        if (System.getProperty(PILES_PROPERTY) != null) {
            if (simLink == null) {
                simLink = SimPileLink.get();
                simLink.setEvents(INSTANCE);
            }
            return simLink;
        }
        if (androidLink == null) {
            androidLink = new AndroidBleLink();
            androidLink.setEvents(INSTANCE);
        }
        return androidLink;
    }

    // ---- adapter ----

    public boolean isSupportBle(Context context) {
        remember(context);
        return link().isSupported();
    }

    public boolean isBleEnable() {
        return link().isEnabled();
    }

    public void turnOnBlueTooth(Activity activity) {
        remember(activity);
        if (!isBleEnable()) {
            link().turnOn(activity::startActivityForResult);
        }
    }

    /** The prompt's result goes to the fragment's onActivityResult (request code 1). */
    @SuppressWarnings("deprecation")
    public void turnOnBlueTooth(Fragment fragment) {
        remember(fragment.getContext());
        if (!isBleEnable()) {
            link().turnOn(fragment::startActivityForResult);
        }
    }

    public void turnOffBlueTooth() {
        link().turnOff();
    }

    public void setBleStatusCallback(BleStatusCallback callback) {
        synchronized (this) {
            statusCallback = callback;
        }
    }

    public Set<BluetoothDevice> getBoundedDevices() {
        return link().bondedDevices();
    }

    // ---- scan ----

    public void startScan(BleScanCallback<? super T> callback) {
        startScan(callback, OPTIONS.scanPeriod);
    }

    /** Scans for scanPeriod ms (or until stopScan), filtered by Options.setScanFilter. */
    public void startScan(BleScanCallback<? super T> callback, long scanPeriod) {
        stopScan();
        synchronized (this) {
            scanning = true;
            scanCallback = callback;
        }
        main.post(callback::onStart);
        main.postDelayed(scanTimeout, scanPeriod);
        link().startScan(OPTIONS.scanFilter);
    }

    /** Ends the scan; its callback's onStop follows on the main thread. */
    public void stopScan() {
        BleScanCallback<? super T> callback;
        synchronized (this) {
            if (!scanning) {
                return;
            }
            scanning = false;
            callback = scanCallback;
            scanCallback = null;
        }
        main.removeCallbacks(scanTimeout);
        link().stopScan();
        main.post(callback::onStop);
    }

    public synchronized boolean isScanning() {
        return scanning;
    }

    // ---- connections ----

    public void connect(T device, BleConnectCallback<? super T> callback) {
        connect(device.getBleAddress(), callback);
    }

    public void connect(String address, BleConnectCallback<? super T> callback) {
        T device;
        synchronized (this) {
            device = device(address, null);
            connectCallbacks.put(address, callback);
            device.setConnectionState(BluetoothProfile.STATE_CONNECTING);
        }
        main.post(() -> callback.onConnectionChanged(device));
        link().connect(address);
    }

    @SuppressWarnings("unchecked")
    public synchronized List<T> getConnectedDevices() {
        List<T> out = new ArrayList<>();
        for (BleDevice d : devices.values()) {
            if (d.isConnected()) {
                out.add((T) d);
            }
        }
        return out;
    }

    /** Disconnects every connected device and gives up every connection being made. */
    public void disconnectAll() {
        List<String> addresses = new ArrayList<>();
        synchronized (this) {
            for (BleDevice d : devices.values()) {
                if (d.isConnecting()) {
                    T device = cast(d);
                    d.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
                    BleConnectCallback<? super T> cb = connectCallbacks.get(d.getBleAddress());
                    if (cb != null) {
                        main.post(() -> cb.onConnectCancel(device));
                    }
                    addresses.add(d.getBleAddress());
                } else if (d.isConnected()) {
                    addresses.add(d.getBleAddress());
                }
            }
        }
        for (String address : addresses) {
            link().disconnect(address);
        }
    }

    /** This Ble never reconnects by itself, so there is nothing to cancel. */
    public void cancelAutoConnects() {
    }

    /** Services are discovered anew on every connection, so there is no cache to drop. */
    public void refreshDeviceCache(String address) {
    }

    // ---- GATT ----

    public void setMTU(String address, int mtu, BleMtuCallback<? super T> callback) {
        synchronized (this) {
            mtuCallbacks.put(address, callback);
        }
        link().requestMtu(address, mtu);
    }

    /** Notify on the service and notify characteristic set in Options. */
    public void enableNotify(T device, boolean enable, BleNotifyCallback<? super T> callback) {
        enableNotifyByUuid(device, enable, OPTIONS.uuidService, OPTIONS.uuidNotifyCha, callback);
    }

    public void enableNotifyByUuid(T device, boolean enable, UUID service, UUID characteristic,
                                   BleNotifyCallback<? super T> callback) {
        if (service == null || characteristic == null) {
            main.post(() -> callback.onNotifyFailed(device, BluetoothGatt.GATT_FAILURE));
            return;
        }
        synchronized (this) {
            notifyRequests.put(device.getBleAddress(), callback);
        }
        link().setNotify(device.getBleAddress(), service, characteristic, enable);
    }

    /** Writes to the service and write characteristic set in Options. */
    public void write(T device, byte[] data, BleWriteCallback<? super T> callback) {
        writeByUuid(device, data, OPTIONS.uuidService, OPTIONS.uuidWriteCha, callback);
    }

    public void writeByUuid(T device, byte[] data, UUID service, UUID characteristic,
                            BleWriteCallback<? super T> callback) {
        if (service == null || characteristic == null) {
            main.post(() -> callback.onWriteFailed(device, BluetoothGatt.GATT_FAILURE));
            return;
        }
        synchronized (this) {
            writeCallbacks.computeIfAbsent(device.getBleAddress(), a -> new ArrayDeque<>()).add(callback);
        }
        link().write(device.getBleAddress(), service, characteristic, data);
    }

    // ---- events from the link (any thread) ----

    @Override
    public void onAdapterState(boolean on) {
        main.post(() -> {
            BleStatusCallback cb;
            synchronized (this) {
                cb = statusCallback;
            }
            if (cb != null) {
                cb.onBluetoothStatusChanged(on);
            }
        });
    }

    @Override
    public void onScanResult(String address, String name, int rssi, byte[] scanRecord) {
        main.post(() -> {
            BleScanCallback<? super T> cb;
            T device;
            synchronized (this) {
                if (!scanning || !matches(OPTIONS.scanFilter, address, name)) {
                    return;
                }
                cb = scanCallback;
                device = device(address, name);
            }
            cb.onLeScan(device, rssi, scanRecord);
        });
    }

    @Override
    public void onScanFailed(int errorCode) {
        main.post(() -> {
            BleScanCallback<? super T> cb;
            synchronized (this) {
                cb = scanCallback;
            }
            if (cb != null) {
                cb.onScanFailed(errorCode);
            }
        });
    }

    @Override
    public void onConnectionState(String address, int state, int status) {
        main.post(() -> {
            BleConnectCallback<? super T> cb;
            T device;
            int before;
            synchronized (this) {
                device = device(address, null);
                before = device.getConnectionState();
                if (before == BluetoothProfile.STATE_DISCONNECTED && state == BluetoothProfile.STATE_DISCONNECTED) {
                    return; // already given up (disconnectAll while connecting)
                }
                device.setConnectionState(state);
                cb = connectCallbacks.get(address);
                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    mtuCallbacks.remove(address);
                    notifyRequests.remove(address);
                    notifyListeners.remove(address);
                    writeCallbacks.remove(address);
                }
            }
            if (cb == null) {
                return;
            }
            cb.onConnectionChanged(device);
            if (state == BluetoothProfile.STATE_DISCONNECTED && before == BluetoothProfile.STATE_CONNECTING) {
                cb.onConnectFailed(device, status);
            }
        });
    }

    @Override
    public void onServicesDiscovered(String address, BluetoothGatt gatt) {
        main.post(() -> {
            BleConnectCallback<? super T> cb;
            T device;
            synchronized (this) {
                device = device(address, null);
                cb = connectCallbacks.get(address);
            }
            if (cb != null && device.isConnected()) {
                cb.onServicesDiscovered(device, gatt);
                cb.onReady(device);
            }
        });
    }

    @Override
    public void onMtuChanged(String address, int mtu, int status) {
        main.post(() -> {
            BleMtuCallback<? super T> cb;
            T device;
            synchronized (this) {
                device = device(address, null);
                cb = mtuCallbacks.remove(address);
            }
            if (cb != null) {
                cb.onMtuChanged(device, mtu, status);
            }
        });
    }

    @Override
    public void onNotifyState(String address, UUID characteristic, boolean enabled, int status) {
        main.post(() -> {
            BleNotifyCallback<? super T> cb;
            T device;
            synchronized (this) {
                device = device(address, null);
                cb = notifyRequests.remove(address);
                if (cb != null && status == BluetoothGatt.GATT_SUCCESS) {
                    if (enabled) {
                        notifyListeners.put(address, cb);
                    } else {
                        notifyListeners.remove(address);
                    }
                }
            }
            if (cb == null) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                cb.onNotifyFailed(device, status);
            } else if (enabled) {
                cb.onNotifySuccess(device);
            } else {
                cb.onNotifyCanceled(device);
            }
        });
    }

    @Override
    public void onWrite(String address, BluetoothGattCharacteristic characteristic, int status) {
        main.post(() -> {
            BleWriteCallback<? super T> cb;
            T device;
            synchronized (this) {
                device = device(address, null);
                Deque<BleWriteCallback<? super T>> queue = writeCallbacks.get(address);
                cb = queue == null ? null : queue.poll();
            }
            if (cb == null) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                cb.onWriteSuccess(device, characteristic);
            } else {
                cb.onWriteFailed(device, status);
            }
        });
    }

    @Override
    public void onChanged(String address, BluetoothGattCharacteristic characteristic) {
        main.post(() -> {
            BleNotifyCallback<? super T> cb;
            T device;
            synchronized (this) {
                device = device(address, null);
                cb = notifyListeners.get(address);
            }
            if (cb != null) {
                cb.onChanged(device, characteristic);
            }
        });
    }

    // ---- helpers ----

    private static boolean matches(ScanFilter filter, String address, String name) {
        if (filter == null) {
            return true;
        }
        // Only the filter's device name and address are checked here. Service UUIDs, manufacturer
        // data and any other filter fields are ignored at this step. With Android's stack, the
        // scanner has already applied the whole filter before a result arrives.
        if (filter.getDeviceName() != null && !filter.getDeviceName().equals(name)) {
            return false;
        }
        return filter.getDeviceAddress() == null || filter.getDeviceAddress().equalsIgnoreCase(address);
    }

    /** The device for address, created on first sight; a non-null name replaces the old one. */
    private T device(String address, String name) {
        BleDevice d = devices.get(address);
        if (d == null) {
            d = new BleDevice(address, name);
            devices.put(address, d);
        } else if (name != null && !Objects.equals(name, d.getBleName())) {
            d.setBleName(name);
        }
        return cast(d);
    }

    @SuppressWarnings("unchecked")
    private T cast(BleDevice d) {
        return (T) d;
    }

    /** Set once, in the Application: the UUIDs that write() and enableNotify() use, the scan filter. */
    public static class Options {
        /**
         * Only the scan filter and three UUIDs are kept. The library's Options also carries
         * connection and logging settings, such as setAutoConnect and setConnectTimeout, which
         * have no counterpart here.
         */
        ScanFilter scanFilter;
        UUID uuidService;
        UUID uuidWriteCha;
        UUID uuidNotifyCha;
        /**
         * This is fixed at ten seconds and has no setter, whereas the library's Options lets
         * setScanPeriod change the default scan length. A different length can still be passed to
         * startScan(callback, scanPeriod).
         */
        final long scanPeriod = 10000;

        Options() {
        }

        /** Only devices the filter's name (and address, if set) match are reported; null for all. */
        public Options setScanFilter(ScanFilter scanFilter) {
            this.scanFilter = scanFilter;
            return this;
        }

        public Options setUuidService(UUID uuid) {
            this.uuidService = uuid;
            return this;
        }

        public Options setUuidWriteCha(UUID uuid) {
            this.uuidWriteCha = uuid;
            return this;
        }

        public Options setUuidNotifyCha(UUID uuid) {
            this.uuidNotifyCha = uuid;
            return this;
        }

        /** Keeps the application context for the Bluetooth stack; returns the shared Ble. */
        public Ble<BleDevice> create(Context context) {
            remember(context);
            return INSTANCE;
        }
    }
}
