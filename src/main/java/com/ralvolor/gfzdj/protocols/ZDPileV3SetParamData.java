package com.ralvolor.gfzdj.protocols;

import java.nio.charset.StandardCharsets;

/**
 * Data part of the Wi-Fi set frame (order 00 41, MsgUtil.sendWifiCmn).
 *
 * encode writes, in this order:
 * <pre>
 * ssidLen(1)  ssid(ssidLen, UTF-8)
 * pwdLen(1)   password(pwdLen, UTF-8)
 * encLen(1)   encryptionType(encLen, UTF-8)   "WPA2", "WPA", "WEP" or "不加密" (9 bytes)
 * localIp(4)  serverIp(4)  serverBackIp(4)  localSubnetMask(4)  localGateWay(4)
 * </pre>
 * Each length byte is the UTF-8 byte count of the text that follows (text over 255 bytes is cut
 * to 255). MsgUtil passes character counts to setSsIdLength and setPwdLength; they equal the byte
 * counts for ASCII text, and the byte count is what is written, so the data stays readable for
 * any SSID. Addresses are dotted IPv4 text written as 4 bytes, most significant first; missing or
 * unreadable addresses are written as 0.0.0.0. Nothing is padded and nothing is escaped here.
 */
public class ZDPileV3SetParamData {

    private String ssid;
    private int ssIdLength;
    private String password;
    private int pwdLength;
    private String encryptionType;
    private String localIp;
    private String serverIp;
    private String serverBackIp;
    private String localSubnetMask;
    private String localGateWay;

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSsIdLength(int ssIdLength) {
        this.ssIdLength = ssIdLength;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPwdLength(int pwdLength) {
        this.pwdLength = pwdLength;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setServerBackIp(String serverBackIp) {
        this.serverBackIp = serverBackIp;
    }

    public void setLocalSubnetMask(String localSubnetMask) {
        this.localSubnetMask = localSubnetMask;
    }

    public void setLocalGateWay(String localGateWay) {
        this.localGateWay = localGateWay;
    }

    /**
     * The data part of the given parameters in the layout described on the class.
     */
    public byte[] encode(ZDPileV3SetParamData data) {
        byte[] ssidBytes = text(data.ssid);
        byte[] pwdBytes = text(data.password);
        byte[] encBytes = text(data.encryptionType);

        byte[] out = new byte[3 + ssidBytes.length + pwdBytes.length + encBytes.length + 5 * 4];
        int pos = 0;
        pos = putText(out, pos, ssidBytes);
        pos = putText(out, pos, pwdBytes);
        pos = putText(out, pos, encBytes);
        pos = putIp(out, pos, data.localIp);
        pos = putIp(out, pos, data.serverIp);
        pos = putIp(out, pos, data.serverBackIp);
        pos = putIp(out, pos, data.localSubnetMask);
        putIp(out, pos, data.localGateWay);
        return out;
    }

    private static byte[] text(String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 255) {
            bytes = ByteUtil.subBytes(bytes, 0, 255);
        }
        return bytes;
    }

    private static int putText(byte[] out, int pos, byte[] text) {
        out[pos++] = (byte) text.length;
        System.arraycopy(text, 0, out, pos, text.length);
        return pos + text.length;
    }

    private static int putIp(byte[] out, int pos, String ip) {
        String[] parts = ip == null ? new String[0] : ip.trim().split("\\.");
        for (int i = 0; i < 4; i++) {
            int value = 0;
            if (parts.length == 4) {
                try {
                    value = Integer.parseInt(parts[i].trim());
                } catch (NumberFormatException e) {
                    value = 0;
                }
                if (value < 0 || value > 255) {
                    value = 0;
                }
            }
            out[pos + i] = (byte) value;
        }
        return pos + 4;
    }
}
