// Stand-in for the Android-BLE library, which no registry serves here: the radio Ble uses when
// the system property ble.piles is set. There is no Bluetooth radio on the host (Robolectric), so
// the charge points at the other end are plain stand-in piles (SimPile) that advertise their code
// as their name and answer the app's frames. Everything happens on the main looper, after short
// delays, as a device would answer.
package cn.com.heaton.blelibrary.ble.sim;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLink;

public final class SimPileLink implements BleLink {
    /** Delays (ms) of the simulated radio. */
    static final long SCAN_DELAY = 200, CONNECT_DELAY = 100, GATT_DELAY = 50, REPLY_DELAY = 100;
    private static final int FAILURE = BluetoothGatt.GATT_FAILURE;
    private static SimPileLink instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, SimPile> piles = new LinkedHashMap<>(); // by address
    private Events events;
    private boolean enabled = true;
    private boolean scanning;

    private SimPileLink() {
    }

    public static synchronized SimPileLink get() {
        if (instance == null) {
            instance = new SimPileLink();
        }
        return instance;
    }

    /** The pile codes of the system property ble.piles, read now. */
    public static List<String> listedCodes() {
        List<String> codes = new ArrayList<>();
        String value = System.getProperty(Ble.PILES_PROPERTY, "");
        for (String code : value.split(",")) {
            if (!code.trim().isEmpty()) {
                codes.add(code.trim());
            }
        }
        return codes;
    }

    /** The stand-in pile with this code, made on first use; it keeps its state for the JVM's life. */
    public synchronized SimPile pile(String code) {
        String address = addressOf(code);
        SimPile pile = piles.get(address);
        if (pile == null) {
            pile = new SimPile(this, code, address);
            piles.put(address, pile);
        }
        return pile;
    }

    /** A stable address made from the code, e.g. "DA:1F:22:9C:40:7B". */
    static String addressOf(String code) {
        CRC32 crc = new CRC32();
        crc.update(code.getBytes(StandardCharsets.UTF_8));
        long v = crc.getValue();
        return String.format(Locale.ROOT, "DA:%02X:%02X:%02X:%02X:%02X",
                code.length() & 0xff, (v >> 24) & 0xff, (v >> 16) & 0xff, (v >> 8) & 0xff, v & 0xff);
    }

    private synchronized SimPile byAddress(String address) {
        return piles.get(address);
    }

    @Override
    public void setEvents(Events events) {
        this.events = events;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public synchronized boolean isEnabled() {
        return enabled;
    }

    /** No system prompt here: Bluetooth is switched on at once and the status callback follows. */
    @Override
    public void turnOn(ResultStarter starter) {
        synchronized (this) {
            enabled = true;
        }
        events.onAdapterState(true);
    }

    @Override
    public void turnOff() {
        List<SimPile> dropped = new ArrayList<>();
        synchronized (this) {
            enabled = false;
            scanning = false;
            for (SimPile pile : piles.values()) {
                if (pile.drop()) {
                    dropped.add(pile);
                }
            }
        }
        for (SimPile pile : dropped) {
            events.onConnectionState(pile.getAddress(), BluetoothProfile.STATE_DISCONNECTED, 0);
        }
        events.onAdapterState(false);
    }

    @Override
    public Set<BluetoothDevice> bondedDevices() {
        return Collections.emptySet();
    }

    /** Each pile listed in ble.piles (read now) advertises once, SCAN_DELAY ms later. */
    @Override
    public void startScan(ScanFilter filter) {
        List<String> codes = listedCodes();
        synchronized (this) {
            scanning = enabled;
        }
        for (String code : codes) {
            SimPile pile = pile(code);
            main.postDelayed(() -> {
                synchronized (this) {
                    if (!scanning) {
                        return;
                    }
                }
                events.onScanResult(pile.getAddress(), pile.getCode(), -60, advertisement(pile.getCode()));
            }, SCAN_DELAY);
        }
    }

    @Override
    public synchronized void stopScan() {
        scanning = false;
    }

    @Override
    public void connect(String address) {
        main.postDelayed(() -> {
            SimPile pile = byAddress(address);
            if (pile == null || !isEnabled()) {
                events.onConnectionState(address, BluetoothProfile.STATE_DISCONNECTED, 133);
                return;
            }
            pile.accept();
            events.onConnectionState(address, BluetoothProfile.STATE_CONNECTED, 0);
            main.postDelayed(() -> {
                if (pile.isConnected()) {
                    events.onServicesDiscovered(address, null);
                }
            }, GATT_DELAY);
        }, CONNECT_DELAY);
    }

    @Override
    public void disconnect(String address) {
        main.postDelayed(() -> {
            SimPile pile = byAddress(address);
            if (pile != null && pile.drop()) {
                events.onConnectionState(address, BluetoothProfile.STATE_DISCONNECTED, 0);
            }
        }, GATT_DELAY);
    }

    /** The pile takes up to 512. */
    @Override
    public void requestMtu(String address, int mtu) {
        main.postDelayed(() -> {
            SimPile pile = byAddress(address);
            if (pile != null && pile.isConnected()) {
                events.onMtuChanged(address, Math.min(mtu, 512), 0);
            } else {
                events.onMtuChanged(address, 23, FAILURE);
            }
        }, GATT_DELAY);
    }

    /** Notify works on fff1 of service fff0 only. */
    @Override
    public void setNotify(String address, UUID service, UUID characteristic, boolean enable) {
        main.postDelayed(() -> {
            SimPile pile = byAddress(address);
            boolean ok = pile != null && pile.isConnected()
                    && SimPile.SERVICE.equals(service) && SimPile.NOTIFY.equals(characteristic);
            if (ok) {
                pile.setNotifying(enable);
            }
            events.onNotifyState(address, characteristic, enable, ok ? 0 : FAILURE);
        }, GATT_DELAY);
    }

    /** Writes go to fff2 of service fff0; the pile's answers follow as notifications. */
    @Override
    public void write(String address, UUID service, UUID characteristic, byte[] data) {
        byte[] copy = data.clone();
        main.postDelayed(() -> {
            SimPile pile = byAddress(address);
            boolean ok = pile != null && pile.isConnected()
                    && SimPile.SERVICE.equals(service) && SimPile.WRITE.equals(characteristic);
            events.onWrite(address, characteristic(characteristic, copy), ok ? 0 : FAILURE);
            if (ok) {
                List<byte[]> replies = pile.receive(copy);
                for (int i = 0; i < replies.size(); i++) {
                    send(pile, replies.get(i), REPLY_DELAY * (i + 1));
                }
            }
        }, GATT_DELAY);
    }

    /** Notifies frame from pile after delay ms, if it is connected and notifying then. */
    void send(SimPile pile, byte[] frame, long delay) {
        main.postDelayed(() -> {
            if (pile.isConnected() && pile.isNotifying()) {
                events.onChanged(pile.getAddress(), characteristic(SimPile.NOTIFY, frame));
            }
        }, delay);
    }

    @SuppressWarnings("deprecation")
    private static BluetoothGattCharacteristic characteristic(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.setValue(value.clone());
        return c;
    }

    /** Flags, the complete local name and the 16-bit service fff0, as an advertisement carries them. */
    private static byte[] advertisement(String name) {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[3 + 2 + n.length + 4];
        int i = 0;
        out[i++] = 2;
        out[i++] = 0x01;
        out[i++] = 0x06;
        out[i++] = (byte) (n.length + 1);
        out[i++] = 0x09;
        System.arraycopy(n, 0, out, i, n.length);
        i += n.length;
        out[i++] = 3;
        out[i++] = 0x03;
        out[i++] = (byte) 0xf0;
        out[i] = (byte) 0xff;
        return out;
    }
}
