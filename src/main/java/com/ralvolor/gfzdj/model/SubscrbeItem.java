/*
 * Mutable, serializable record of one booking with paired code and name fields, creation and
 * modification audit strings, start and end times, and a repeat count. Accessors store and return
 * values unchanged, except that the end time reads as an empty string when unset. The two
 * charge-type fields are typed Object, so whatever is assigned is held as is and callers must
 * check its runtime type.
 */
package com.ralvolor.gfzdj.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so the whole item serializes only if the
 * Object-typed fields hold Serializable values or null.
 */
public class SubscrbeItem implements Serializable {
    private String createdByName;
    private String createdWhen;
    private String lastModifiedByName;
    private String lastModifiedWhen;
    private String bookChargeId;
    private String bookChargeNo;
    private String custPhone;
    private String pileCode;
    /**
     * The start time has no empty-string fallback; its getter can return null, unlike
     * getEndChargeTime.
     */
    private String startChargeTime;
    private String endChargeTime;
    /**
     * Status code and status name are stored independently; setting one does not update the other.
     */
    private String bookStatusCode;
    private String bookStatusName;
    /**
     * Declared as Object rather than String; a cast in a caller fails at run time if the stored
     * value has another type.
     */
    private Object chargeTypeCode;
    private Object chargeTypeName;
    private String repeatTypeCode;
    private String repeatTypeName;
    /**
     * Primitive int, so an unset count reads as 0 and can never be null, unlike the string fields.
     */
    private int repeatTimes;

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getCreatedWhen() {
        return createdWhen;
    }

    public void setCreatedWhen(String createdWhen) {
        this.createdWhen = createdWhen;
    }

    public String getLastModifiedByName() {
        return lastModifiedByName;
    }

    public void setLastModifiedByName(String lastModifiedByName) {
        this.lastModifiedByName = lastModifiedByName;
    }

    public String getLastModifiedWhen() {
        return lastModifiedWhen;
    }

    public void setLastModifiedWhen(String lastModifiedWhen) {
        this.lastModifiedWhen = lastModifiedWhen;
    }

    public String getBookChargeId() {
        return bookChargeId;
    }

    public void setBookChargeId(String bookChargeId) {
        this.bookChargeId = bookChargeId;
    }

    public String getBookChargeNo() {
        return bookChargeNo;
    }

    public void setBookChargeNo(String bookChargeNo) {
        this.bookChargeNo = bookChargeNo;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getPileCode() {
        return pileCode;
    }

    public void setPileCode(String pileCode) {
        this.pileCode = pileCode;
    }

    public String getStartChargeTime() {
        return startChargeTime;
    }

    public void setStartChargeTime(String startChargeTime) {
        this.startChargeTime = startChargeTime;
    }

    public String getEndChargeTime() {
        // TextUtils.isEmpty covers both null and "", so a missing end time always reads as "" and
        // can be displayed or concatenated without a null check.
        if (TextUtils.isEmpty(endChargeTime)) {
            return "";
        }
        return endChargeTime;
    }

    public void setEndChargeTime(String endChargeTime) {
        this.endChargeTime = endChargeTime;
    }

    public String getBookStatusCode() {
        return bookStatusCode;
    }

    public void setBookStatusCode(String bookStatusCode) {
        this.bookStatusCode = bookStatusCode;
    }

    public String getBookStatusName() {
        return bookStatusName;
    }

    public void setBookStatusName(String bookStatusName) {
        this.bookStatusName = bookStatusName;
    }

    public Object getChargeTypeCode() {
        return chargeTypeCode;
    }

    public void setChargeTypeCode(Object chargeTypeCode) {
        this.chargeTypeCode = chargeTypeCode;
    }

    public Object getChargeTypeName() {
        return chargeTypeName;
    }

    public void setChargeTypeName(Object chargeTypeName) {
        this.chargeTypeName = chargeTypeName;
    }

    public String getRepeatTypeCode() {
        return repeatTypeCode;
    }

    public void setRepeatTypeCode(String repeatTypeCode) {
        this.repeatTypeCode = repeatTypeCode;
    }

    public String getRepeatTypeName() {
        return repeatTypeName;
    }

    public void setRepeatTypeName(String repeatTypeName) {
        this.repeatTypeName = repeatTypeName;
    }

    public int getRepeatTimes() {
        return repeatTimes;
    }

    /**
     * Any int is accepted, including zero or negative values; no range is enforced.
     */
    public void setRepeatTimes(int repeatTimes) {
        this.repeatTimes = repeatTimes;
    }
}
