package com.ralvolor.gfzdj.protocols;

/**
 * Message ids of the pile protocol, as the 4 lowercase hex characters that follow the leading 7e
 * of a frame (MsgUtil.getMsgId). Ids starting with 8 are replies to the id with the same last
 * three digits.
 *
 * The Wi-Fi status acknowledgement 8201 (reply to WIFI_SET_REQUEST 0201) has no constant here:
 * MsgUtil.sendWifiCallBack writes its order bytes 82 01 directly.
 */
public enum MessageIdEnum {

    /** 充电桩登录请求 (pile → app), carries the pile code. */
    BLE_LOGIN_REQUEST("0001"),
    /** 登录应答 (app → pile). */
    BLE_LOGIN_RESPONSE("8001"),
    /** 刷卡请求 (pile → app). */
    CARD_REQUEST("0007"),
    /** 刷卡应答 (app → pile). */
    CARD_RESPONSE("8007"),
    /** 开启/停止充电 (app → pile). */
    CHARGE("0032"),
    /** 开启/停止充电应答 (pile → app). */
    CHARGE_REPLY("8032"),
    /** 预约充电 (app → pile). */
    SCHEDULE_CHARGING("0035"),
    /** 预约充电应答 (pile → app). */
    SCHEDULE_CHARGING_RESPONSE("8035"),
    /** 取消预约充电 (app → pile). */
    SCHEDULE_CHARGING_CANCEL("0036"),
    /** 取消预约充电应答 (pile → app). */
    SCHEDULE_CHARGING_CANCEL_RESPONSE("8036"),
    /** 参数设置, e.g. 无感充电 (app → pile). */
    SET("0041"),
    /** Wi-Fi 设置 (app → pile); same id as SET, sent by MsgUtil.sendWifiCmn as order bytes 00 41. */
    WIFI_SET("0041"),
    /** 设置应答, carries the pile code after a Wi-Fi set (pile → app). */
    WIFI_REPLAY("8041"),
    /** 配置查询/设置 (app → pile). */
    UP_0047("0047"),
    /** 配置查询/设置应答 (pile → app). */
    REPLAY_8047("8047"),
    /** 状态查询 (app → pile). */
    PILE_STATUS_REQUEST("0051"),
    /** 状态查询应答 (pile → app). */
    PILE_STATUS_RESPONSE("8051"),
    /** 启动固件升级 (app → pile). */
    UP_0101("0101"),
    /** 启动固件升级应答 (pile → app). */
    UP_8101("8101"),
    /** 固件数据包 (app → pile). */
    UP_0102("0102"),
    /** 固件数据包应答 (pile → app). */
    UP_8102("8102"),
    /** Wi-Fi 连接状态上报 (pile → app); acknowledged with 8201. */
    WIFI_SET_REQUEST("0201"),
    /** 蓝牙绑定请求 (app → pile). */
    BLE_BIND_REQUEST("0203"),
    /** 蓝牙绑定应答 (pile → app). */
    BLE_BIND_RESPONSE("8203"),
    /** 蓝牙校验码 (app → pile). */
    BLE_VERY_CODE("0205");

    private final String msgId;

    MessageIdEnum(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }
}
