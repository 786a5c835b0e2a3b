/*
 * Mutable holder of eighteen text fields, each exposed through a plain getter and setter pair with
 * no validation, conversion or derived values. Numeric-looking readings such as voltages,
 * currents, fee and degree are kept as strings, so any parsing or formatting is left to callers,
 * and a field never set reads back as null.
 */
package com.ralvolor.gfzdj.model;

public class ChargeDetailBean {
    private String chargeDegree;
    private String orderNo;
    private String currentPileType;
    /**
     * Charge time is stored as given; no duration or date parsing happens here.
     */
    private String chargeTime;
    /**
     * currentVoltage and the Ua, Ub and Uc fields are independent strings; setting one never
     * changes another, so keeping them consistent is up to the caller.
     */
    private String currentVoltage;
    /**
     * currentCurrent likewise stands apart from the Ia, Ib and Ic fields below.
     */
    private String currentCurrent;
    private String currentCurrentIc;
    private String currentCurrentIb;
    private String currentCurrentIa;
    private String custPhone;
    private String pileStationName;
    private String pileCode;
    private String currentVoltageUa;
    private String currentVoltageUc;
    /**
     * The fee stays text, so sums or comparisons need the caller to parse it first.
     */
    private String actFee;
    private String currentVoltageUb;
    private String gunPort;
    /**
     * Separate from currentPileType; neither is derived from the other.
     */
    private String pileTypeName;

    /**
     * Like every getter here, it returns the stored reference unchanged, null if never set, with
     * no default such as the one PileUserBean.getConnectWay supplies.
     */
    public String getChargeDegree() {
        return chargeDegree;
    }

    /**
     * Setters accept any string, including null or empty, without checks.
     */
    public void setChargeDegree(String chargeDegree) {
        this.chargeDegree = chargeDegree;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCurrentPileType() {
        return currentPileType;
    }

    public void setCurrentPileType(String currentPileType) {
        this.currentPileType = currentPileType;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getCurrentVoltage() {
        return currentVoltage;
    }

    public void setCurrentVoltage(String currentVoltage) {
        this.currentVoltage = currentVoltage;
    }

    public String getCurrentCurrent() {
        return currentCurrent;
    }

    public void setCurrentCurrent(String currentCurrent) {
        this.currentCurrent = currentCurrent;
    }

    public String getCurrentCurrentIc() {
        return currentCurrentIc;
    }

    public void setCurrentCurrentIc(String currentCurrentIc) {
        this.currentCurrentIc = currentCurrentIc;
    }

    public String getCurrentCurrentIb() {
        return currentCurrentIb;
    }

    public void setCurrentCurrentIb(String currentCurrentIb) {
        this.currentCurrentIb = currentCurrentIb;
    }

    public String getCurrentCurrentIa() {
        return currentCurrentIa;
    }

    public void setCurrentCurrentIa(String currentCurrentIa) {
        this.currentCurrentIa = currentCurrentIa;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getPileStationName() {
        return pileStationName;
    }

    public void setPileStationName(String pileStationName) {
        this.pileStationName = pileStationName;
    }

    public String getPileCode() {
        return pileCode;
    }

    public void setPileCode(String pileCode) {
        this.pileCode = pileCode;
    }

    public String getCurrentVoltageUa() {
        return currentVoltageUa;
    }

    public void setCurrentVoltageUa(String currentVoltageUa) {
        this.currentVoltageUa = currentVoltageUa;
    }

    public String getCurrentVoltageUc() {
        return currentVoltageUc;
    }

    public void setCurrentVoltageUc(String currentVoltageUc) {
        this.currentVoltageUc = currentVoltageUc;
    }

    public String getActFee() {
        return actFee;
    }

    public void setActFee(String actFee) {
        this.actFee = actFee;
    }

    public String getCurrentVoltageUb() {
        return currentVoltageUb;
    }

    public void setCurrentVoltageUb(String currentVoltageUb) {
        this.currentVoltageUb = currentVoltageUb;
    }

    /**
     * Returned as text, so gun ports compare as strings: "1" and "01" differ.
     */
    public String getGunPort() {
        return gunPort;
    }

    public void setGunPort(String gunPort) {
        this.gunPort = gunPort;
    }

    public String getPileTypeName() {
        return pileTypeName;
    }

    public void setPileTypeName(String pileTypeName) {
        this.pileTypeName = pileTypeName;
    }
}
