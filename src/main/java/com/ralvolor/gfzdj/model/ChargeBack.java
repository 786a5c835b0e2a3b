/*
 * Plain holder of public fields with no logic; unset fields keep default values.
 */
package com.ralvolor.gfzdj.model;

public class ChargeBack {
    public String pileStatus;
    public long timestamp;
    public int status;
    public int chargeValue;
    public String statusRemark;

    public ChargeBack() {
    }
}
