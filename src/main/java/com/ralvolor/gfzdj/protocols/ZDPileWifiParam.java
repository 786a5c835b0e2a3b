package com.ralvolor.gfzdj.protocols;

/**
 * Data part of the Wi-Fi status acknowledgement 8201 (MsgUtil.sendWifiCallBack), the app's answer
 * to the pile's Wi-Fi status report 0201.
 *
 * encode gives one byte: 00 when the pile reported the Wi-Fi as connected, 01 when it failed, the
 * same meaning "01" has in the pile's report (MsgUtil.getWifiConnectStatus).
 */
public class ZDPileWifiParam {

    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public byte[] encode() {
        return new byte[]{success ? (byte) 0x00 : (byte) 0x01};
    }
}
