package cn.com.heaton.blelibrary.ble.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanFilter;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

@RunWith(RobolectricTestRunner.class)
/**
 * The Android-BLE stand-in over the stand-in piles (ble.piles): scan, connect, MTU, notify, and the
 * replies read at the offsets protocols/MsgUtil reads them.
 */
@Config(application = android.app.Application.class)
public class SimPileTest {
    static final UUID S = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID N = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID W = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    final List<String> log = new ArrayList<>();
    final List<String> notes = new ArrayList<>();

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String hexOf(byte[] b) {
        return SimPile.hexOf(b, 0, b.length);
    }

    @After
    public void clearPiles() {
        System.clearProperty("ble.piles");
        Ble.options().setScanFilter(null);
    }

    @Test
    public void flow() {
        System.setProperty("ble.piles", "ZD0000000001,ZD0000000003");
        Ble.options().setUuidService(S).setUuidWriteCha(W).setUuidNotifyCha(N);
        Ble<BleDevice> ble = Ble.getInstance();
        assertTrue(ble.isBleEnable());
        List<BleDevice> found = new ArrayList<>();
        ble.startScan(new BleScanCallback<BleDevice>() {
            @Override public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) { found.add(device); }
            @Override public void onStop() { log.add("stop"); }
        }, 10000);
        idle(500);
        assertEquals(2, found.size());
        assertEquals("ZD0000000001", found.get(0).getBleName());
        assertTrue(ble.isScanning());
        ble.stopScan();
        idle(10);
        assertEquals("[stop]", log.toString());
        BleDevice d = found.get(0);
        ble.connect(d, new BleConnectCallback<BleDevice>() {
            @Override public void onConnectionChanged(BleDevice device) { log.add("state" + device.getConnectionState()); }
            @Override public void onReady(BleDevice device) { log.add("ready"); }
        });
        idle(500);
        assertEquals("[stop, state1, state2, ready]", log.toString());
        assertEquals(1, ble.getConnectedDevices().size());
        ble.setMTU(d.getBleAddress(), 512, new BleMtuCallback<BleDevice>() {
            @Override public void onMtuChanged(BleDevice device, int mtu, int status) { log.add("mtu" + mtu + "/" + status); }
        });
        ble.enableNotifyByUuid(d, true, S, N, new BleNotifyCallback<BleDevice>() {
            @Override public void onChanged(BleDevice device, BluetoothGattCharacteristic c) { notes.add(hexOf(SimPile.unescape(c.getValue()))); }
            @Override public void onNotifySuccess(BleDevice device) { log.add("notify"); }
        });
        idle(500);
        assertTrue(log.toString(), log.contains("mtu512/0") && log.contains("notify"));

        BleWriteCallback<BleDevice> wcb = new BleWriteCallback<BleDevice>() {
            @Override public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic c) { log.add("w"); }
            @Override public void onWriteFailed(BleDevice device, int code) { log.add("wfail" + code); }
        };
        // 0051 status query (body 01 len ascii)
        byte[] code = "ZD0000000001".getBytes(StandardCharsets.US_ASCII);
        byte[] body = new byte[2 + code.length];
        body[0] = 1; body[1] = (byte) code.length; System.arraycopy(code, 0, body, 2, code.length);
        ble.write(d, SimPile.frame("0051", "0022", body), wcb);
        idle(500);
        String r = notes.get(0);
        assertEquals("8051", r.substring(2, 6));
        assertTrue(r.length() >= 70);
        assertEquals(3, Integer.parseInt(r.substring(68, 70), 16));
        assertEquals("00", r.substring(50, 52));
        assertEquals("00", r.substring(46, 48));
        assertEquals(2200, Integer.parseInt(r.substring(70, 74), 16));
        assertEquals(400000, Integer.parseInt(r.substring(74, 82), 16));

        // 0041 set: no-sense on
        String set = "00000000" + "0000" + "00000000" + "0000" + "00000000" + "00000000" + "00000000"
                + "0000000000000000000000000000000000000000" + "0000000000" + "01" + "00001b58";
        ble.write(d, SimPile.frame("0041", "0022", SimPile.hex(set)), wcb);
        // 0032 start
        ble.writeByUuid(d, SimPile.frame("0032", "0001", SimPile.hex("0101" + "00" + "00000000")), S, W, wcb);
        idle(500);
        r = notes.get(1);
        assertEquals("8032", r.substring(2, 6));
        assertEquals("0001", r.substring(26, 30));
        assertEquals("00", r.substring(30, 32));
        ble.write(d, SimPile.frame("0051", "0022", body), wcb);
        idle(500);
        r = notes.get(2);
        assertEquals(5, Integer.parseInt(r.substring(68, 70), 16));
        assertEquals("01", r.substring(46, 48));
        assertEquals(416000, Integer.parseInt(r.substring(74, 82), 16));

        // 0047 query, set server, query
        ble.write(d, SimPile.frame("0047", "0022", SimPile.hex("00000000" + "00" + "0019" + "01")), wcb);
        idle(500);
        r = notes.get(3);
        assertEquals("8047", r.substring(2, 6));
        assertTrue(r.length() >= 250);
        assertEquals("19", r.substring(36, 38));
        String url = "wss://example.test/ocpp/";
        StringBuilder ascii = new StringBuilder();
        for (char c : url.toCharArray()) ascii.append(String.format("%02x", (int) c));
        String params = "0000" + "02" + ascii + "00";
        String setBody = "00000000" + "01" + "0006" + "03" + String.format("%04x", params.length() / 2) + params;
        ble.write(d, SimPile.frame("0047", "0023", SimPile.hex(setBody)), wcb);
        idle(500);
        r = notes.get(4);
        assertTrue(r.length() >= 38);
        assertEquals("0023", r.substring(26, 30));
        assertEquals("00", r.substring(30, 32));
        assertNotEquals("19", r.substring(36, 38));
        assertEquals(url, SimPileLink.get().pile("ZD0000000001").getServer());
        ble.write(d, SimPile.frame("0047", "0022", SimPile.hex("00000000" + "00" + "0019" + "01")), wcb);
        idle(500);
        r = notes.get(5);
        StringBuilder text = new StringBuilder();
        for (int i = 52; i < 250; i += 2) text.append((char) Integer.parseInt(r.substring(i, i + 2), 16));
        assertEquals(url, text.toString().trim());

        // Wi-Fi frame (serial 1a13) -> 8041 with code at bytes 16..len-7, then 0201 with body byte 32 00
        ble.write(d, SimPile.frame("0041", "1a13", SimPile.hex("0102030405")), wcb);
        idle(500);
        r = notes.get(6);
        byte[] raw = SimPile.hex(r);
        assertEquals("8041", r.substring(2, 6));
        assertEquals("ZD0000000001", new String(raw, 16, raw.length - 7 - 16, StandardCharsets.US_ASCII));
        r = notes.get(7);
        assertEquals("0201", r.substring(2, 6));
        String wbody = r.substring(26, r.length() - 4);
        assertTrue(wbody.length() >= 66);
        assertEquals("00", wbody.substring(64, 66));

        // upgrade
        ble.write(d, SimPile.frame("0101", "0022", SimPile.hex("0005000001000000020a0b0c0d")), wcb);
        ble.write(d, SimPile.frame("0102", "0022", SimPile.hex("00000100" + "00000001" + "0003" + "7e7d01")), wcb);
        idle(600);
        assertEquals("8101", notes.get(8).substring(2, 6));
        assertEquals("8102", notes.get(9).substring(2, 6));
        assertEquals(1, Integer.parseInt(notes.get(9).substring(30, 38), 16));
        assertEquals(1, SimPileLink.get().pile("ZD0000000001").getUpgradePackets());

        // login on request
        SimPileLink.get().pile("ZD0000000001").sendLogin();
        idle(300);
        r = notes.get(10);
        raw = SimPile.hex(r);
        assertEquals("0001", r.substring(2, 6));
        assertTrue(raw.length >= 45);
        assertEquals("ZD0000000001", new String(raw, 13, 32, StandardCharsets.US_ASCII).trim());

        // filter by name
        Ble.options().setScanFilter(new ScanFilter.Builder().setDeviceName("ZD0000000003").build());
        found.clear();
        ble.startScan(new BleScanCallback<BleDevice>() {
            @Override public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) { found.add(device); }
        });
        idle(11000);
        assertEquals(1, found.size());
        assertFalse(ble.isScanning());
        Ble.options().setScanFilter(null);

        ble.disconnectAll();
        idle(300);
        assertEquals(0, ble.getConnectedDevices().size());
        assertTrue(log.toString(), log.get(log.size() - 1).equals("state0"));
    }
}
