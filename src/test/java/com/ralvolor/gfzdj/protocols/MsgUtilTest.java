package com.ralvolor.gfzdj.protocols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvolor.gfzdj.model.PileDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowScanResult;

/**
 * The pile frames the Bluetooth jobs rest on: how MsgUtil builds and
 * escapes them, and what it reads from the replies.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgUtilTest {

    /** A reply as a pile frames it (hex, unescaped): header, body, a check byte, 7e. */
    private static String reply(String id, String serial, String body) {
        return "7e" + id + serial + "00" + "0000" + "010219" + String.format("%04x", body.length() / 2) + body + "00" + "7e";
    }

    private static String zeros(int bytes) {
        return "00".repeat(bytes);
    }

    @Test
    public void framesCountTheBodyInBytesAndEscapeInnerDelimiters() throws Exception {
        // 0035 with a start time holding 7e 7d: both escaped, the length counts the 10 body bytes
        byte[] sent = MsgUtil.scheduleCharging(0x7e7d0102, 0x0a0b0c0d);
        assertEquals("7e0035002200000001021900" + "0a" + "01" + "7d027d01" + "0102" + "0a0b0c0d" + "02" + "03" + "7e",
                HexUtil.formatHexString(sent));
        String received = MsgUtil.getRebackMsg(sent);
        assertEquals("7e0035002200000001021900" + "0a" + "017e7d01020a0b0c0d02" + "03" + "7e", received);
        assertEquals("0035", MsgUtil.getMsgId(received));

        // 0051 carries the pile code as ASCII after its length
        assertEquals("7e0051002200000001021900" + "0e" + "010c" + "5a4430303030303030303031",
                MsgUtil.getRebackMsg(MsgUtil.checkStatus("ZD0000000001")).substring(0, 54));

        // Wi-Fi frame 0041: serial 1a13, version 1.2.23, SSID, password and encryption each after
        // its byte length, five addresses 0.0.0.0; "~" (7e) and "}" (7d) are escaped
        byte[] wifi = MsgUtil.sendWifiCmn(ShadowScanResult.newInstance("Home~Net", "00:11:22:33:44:55",
                "[WPA2-PSK-CCMP]", -50, 2412), "pw}1", "WPA2", "1.2.1");
        assertTrue(HexUtil.formatHexString(wifi).contains("486f6d65" + "7d02" + "4e6574047077" + "7d01" + "31"));
        String data = "08486f6d657e4e65740470777d310457504132" + zeros(20);
        assertEquals("7e00411a1300000001022300" + "27" + data + "39" + "7e", MsgUtil.getRebackMsg(wifi));
    }

    @Test
    public void repliesEachScreenReads() throws Exception {
        // 8051, DC: no-sense flag (byte 23), type 00 (byte 25), status (byte 34), 0.1 V, mA + 400000
        String status = reply("8051", "0022", zeros(10) + "01" + "00" + "00" + zeros(8) + "05" + "0898" + "00064d48");
        PileDataBean pile = MsgUtil.getPileData(status);
        assertEquals(5, pile.getStatus());
        assertTrue(pile.getNoSense());
        assertEquals("220.0", pile.getVoltage().toString());
        assertEquals("13.000", pile.getCurrent().toString());
        assertNull(MsgUtil.getPileData(reply("8051", "0022", zeros(10))));

        // 8032: the serial echo tells start (0001) from stop; result 00 = done
        assertTrue(MsgUtil.isSuccess(reply("8032", "0001", "0001" + "00")));
        assertTrue(MsgUtil.isChargeOnReply(reply("8032", "0001", "0001" + "00")));
        assertFalse(MsgUtil.isChargeOnReply(reply("8032", "0022", "0022" + "00")));
        assertFalse(MsgUtil.isSuccess(reply("8032", "0001", "0001" + "01")));
        assertEquals("03", MsgUtil.getCharge(reply("8035", "0022", "0022" + "03")));

        // 8041 gives the pile code (bytes 16 to length - 7), 0201 the Wi-Fi status (body byte 32)
        byte[] code = HexUtil.hexStringToBytes(reply("8041", "1a13", "1a13" + "00" + "5a4430303030303030303033" + zeros(5)));
        assertEquals("ZD0000000003", MsgUtil.getPileCode(code));
        assertEquals("", MsgUtil.getPileCode(HexUtil.hexStringToBytes(reply("8041", "1a13", "00"))));
        assertTrue(MsgUtil.getWifiConnectStatus(reply("0201", "1a13", zeros(33))));
        assertFalse(MsgUtil.getWifiConnectStatus(reply("0201", "1a13", zeros(32) + "01")));
        assertFalse(MsgUtil.getWifiConnectStatus(reply("0201", "1a13", zeros(32))));

        // 0001 login: the code in bytes 13..45
        byte[] login = HexUtil.hexStringToBytes(reply("0001", "0000", "5a4430303030303030303031" + zeros(20)));
        assertEquals("ZD0000000001", MsgUtil.getPileCodeLogin(login));

        // 8047: set result after the serial echo; type 19 carries the server text from body byte 13
        assertTrue(MsgUtil.setSuccess(reply("8047", "0025", "0025" + "00" + zeros(4))));
        assertFalse(MsgUtil.setSuccess(reply("8047", "0023", "0023" + "01" + zeros(4))));
        String server = HexUtil.formatHexString("http://localhost:8090/".getBytes());
        String config = reply("8047", "0022", "0022" + "000000" + "19" + "000000" + "01" + "000000"
                + server + zeros(99 - server.length() / 2));
        assertEquals("http://localhost:8090/", MsgUtil.getConfigInfo(config, config.substring(36, 38)).getLine1());

        // 8102: the packet number after the serial echo
        assertEquals(6, MsgUtil.getSN(reply("8102", "0022", "0022" + "00000006" + "00")));
    }
}
