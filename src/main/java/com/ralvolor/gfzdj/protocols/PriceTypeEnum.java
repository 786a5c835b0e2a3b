package com.ralvolor.gfzdj.protocols;

/**
 * Charge limit type in the body of a charge command (0032): one byte, written as two hex
 * characters right before the 4-byte charge value (MsgUtil.generateChargeMsgBody).
 */
public enum PriceTypeEnum {

    /** 不限量: charge until stopped; the charge value that follows is sent as 0. */
    BY_FREE("00");

    private final String type;

    PriceTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
