/*
 * Holds one pile's record as strings and turns its coded fields into display text or flags.
 * Connection codes fall back to "01" when unset, the share code becomes a yes/no label, and the
 * status code drives both a nullable start/stop flag and a status name pulled from string
 * resources. With only String fields and Serializable declared, the whole object can be written
 * with Java serialization.
 */
package com.ralvolor.gfzdj.model;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.ralvolor.zdjczb.R;

import java.io.Serializable;

public class PileUserBean implements Serializable {
    private String connectWay;    // 连接方式
    private String connectWayName;    // 连接方式
    private String share;//是否共享桩
    private String isDel;
    private String pileId;
    private String corpNo;
    private String custPhone;
    private String pileCode;
    private String pileName;
    /**
     * Single input for both startOrStop and getStatusCodeName; codes are two-digit strings matched
     * exactly, so "1" or " 01" hit no case.
     */
    private String statusCode;        // 状态码
    private String statusCodeName;
    private String lockStatus;      // 锁状态
    private String createdByName;
    private String createdWhen;
    private String lastModifiedByName;
    private String lastModifiedWhen;
    private String pileMacId;   //ble bg的地址

    public String getPileMacId() {
        return pileMacId;
    }

    public void setPileMacId(String pileMacId) {
        this.pileMacId = pileMacId;
    }

    public String getConnectWay() {
        // A null code reads as "01", so callers never get null here; an empty string is returned
        // unchanged because only null is checked.
        return connectWay == null ? "01" : connectWay;
    }

    public void setConnectWay(String connectWay) {
        this.connectWay = connectWay;
    }

    public String getConnectWayName() {
        // Falls back to the same "01" code, not to a name, and again only when the field is null.
        return connectWayName == null ? "01" : connectWayName;
    }

    public void setConnectWayName(String connectWayName) {
        this.connectWayName = connectWayName;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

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

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getPileId() {
        return pileId;
    }

    public void setPileId(String pileId) {
        this.pileId = pileId;
    }

    public String getCorpNo() {
        return corpNo;
    }

    public void setCorpNo(String corpNo) {
        this.corpNo = corpNo;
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

    public String getPileName() {
        return pileName;
    }

    public void setPileName(String pileName) {
        this.pileName = pileName;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getShareString() {
        // Only "01" and "02" produce a label, the Chinese for yes and no; null, empty and any
        // other code give an empty string, so callers cannot tell an absent code from an unknown
        // one.
        if (TextUtils.isEmpty(share)) {
            return "";
        }
        switch (share) {
            case "01":
                return "是";
            case "02":
                return "否";
        }
        return "";
    }

    /**
     * Maps the status code to a start/stop flag; null when the code is absent or has no mapping.
     */
    public Boolean startOrStop() {
        // Example: "04" or "06" yields TRUE and "01" FALSE; "02" leaves the switch through break
        // and, like any unlisted code such as "05" or "07", ends at null. Callers must test for
        // null before unboxing, since unboxing null throws NullPointerException.
        if (statusCode != null) {
            // Logs each non-null code at debug level on every call.
            Log.d("zd==", "statusCode: " + statusCode);
            switch (statusCode) {
                case "01":
                    return false;
                case "02":
                    break;
                case "04":
                    return true;
                case "06":
                    return true;
            }
        }
        return null;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCodeName() {
        // The name is computed from statusCode on each call rather than read from statusCodeName;
        // null and "07" both give the offline text, and an unrecognized code gives the undefined
        // text. Texts come from string resources, so they follow the app's locale.
        if (statusCode == null) {
            // Null is handled before the switch because switching on a null String throws
            // NullPointerException.
            return StringUtils.getString(R.string.offline);
        }
        String name;
        switch (statusCode) {
            case "01":
                // "01" reads as charging here, while startOrStop maps the same code to false.
                name = StringUtils.getString(R.string.charging);
                break;
            case "02":
                name = StringUtils.getString(R.string.in_order);
                break;
            case "04":
                name = StringUtils.getString(R.string.Standby);
                break;
            case "05":
                name = StringUtils.getString(R.string.malfunction);
                break;
            case "06":
                name = StringUtils.getString(R.string.Waiting_for_charging);
                break;
            case "07":
                name = StringUtils.getString(R.string.offline);
                break;
            default:
                name = StringUtils.getString(R.string.undefined);
                break;
        }
        return name;
    }

    public void setStatusCodeName(String statusCodeName) {
        this.statusCodeName = statusCodeName;
    }
}
