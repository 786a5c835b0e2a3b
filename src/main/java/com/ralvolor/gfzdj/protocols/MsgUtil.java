/*
 * Builds outgoing command frames as hex text and reads fields out of reply frames for a device
 * reached over Bluetooth. Most builders follow one path: a helper produces the body hex, and a
 * header is assembled from message id, serial number, encryption flag, token, protocol version and
 * body length. A one-byte check value computed over the body follows, and the whole frame is
 * wrapped in 0x7E, converted to bytes and escaped by transData. Replies go the other way:
 * getRebackMsg undoes the escaping, and the getters slice fixed character offsets out of the hex
 * text, relying on the 26-character header that getMsgBody strips. Every method is static except
 * unpairDevice, and no mutable state is shared between calls beyond the public escape-byte fields.
 */
package com.ralvolor.gfzdj.protocols;

import android.bluetooth.BluetoothDevice;
import android.net.wifi.ScanResult;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.BleLog;

import com.blankj.utilcode.util.LogUtils;
import com.ralvolor.gfzdj.model.ConfigInfo;
import com.ralvolor.gfzdj.model.PileDataBean;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class MsgUtil {

    private static final String TAG = "MsgUtil";
    /**
     * Written as text at both ends of every hand-built frame; transData keeps the first and last
     * 0x7E it finds and escapes any that fall inside.
     */
    private final static String FLAG = "7e";
    /**
     * One of these two values fills the auto-charge byte in getSetData.
     */
    private final static String CHARGE_ON = "01";//开启无感充电
    private final static String CHARGE_OFF = "00";//关闭无感充电
    /**
     * setMsgSerialNum puts this serial in every frame except free-type charge commands, which get
     * SERIALNUM_CHARGE_ON; isChargeOnReply tests the first four body characters of a reply against
     * the latter.
     */
    private final static String SERIALNUM_DEFAULT = "0022";
    private final static String SERIALNUM_CHARGE_ON = "0001";
    /**
     * Compared with two hex characters taken out of reply bodies by isSuccess and setSuccess.
     */
    private final static String CMN_SUCCESS = "00";
    private final static String CMN_FAILURE = "01";
    /**
     * Most builders pass this to getVerison, giving the header field "010219";
     * isVersionHigherV1210 also uses it as its lower bound.
     */
    private final static String PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION = "1.2.19";
    /**
     * transData (sending) and rebackData (receiving) both use these four bytes, so the escape
     * pairs must stay inverses of each other or received frames decode wrongly.
     */
    public static byte ZDPileV3Delimiter = (byte) 0x7E;            // 转义帧 "7e"
    public static byte ZDPileV3TransDelimiter = (byte) 0x7D;            // 需要转义数据 "7d"
    public static byte ZDPileV3TransDataTypeOne = (byte) 0x01;  // 转义数据 "7d01"转为一个字节的"7d"
    public static byte ZDPileV3TransDataTypeTwo = (byte) 0x02;  // 转义数据 "7d02"转为一个字节的"7e"
    public static int ZDPileV3MinLength = 15;   // 最短报文长度(对转义过的命令)
    public final static String SET_SERVER_ADDRESS = "0023";
    public final static String SET_NET_MODEL = "0025";


    /**
     * 蓝牙发送校验码
     *
     * @param imei           imei
     * @param protocolVersion 协议号
     */
    public static byte[] sendBleCode(String imei,String protocolVersion) throws Exception {
        // getIMEIEncrypt turns the IMEI into a 6-digit code and getBleVerifyMsgBody wraps it. An
        // IMEI that is not exactly 15 digits gives an empty code, and the body becomes "00".
        StringBuilder str = new StringBuilder();

        String body = getBleVerifyMsgBody(getIMEIEncrypt(imei));
        byte[] buf = HexUtil.hexStringToBytes(body);
        // getBCC receives a 0x00 start value and the body bytes only, so header fields do not
        // affect the check byte; it is written as two lowercase hex digits.
        byte bcc = ByteUtil.getBCC((byte) 0x00, 0, buf.length, buf);

        str.append(FLAG)
                .append(MessageIdEnum.BLE_VERY_CODE.getMsgId())
                .append(setMsgSerialNum(false))
                .append(getEncryType(false))
                .append(getToken())
                .append(getVerison(protocolVersion))
                .append(getMsgBodyLen(body))
                .append(body)
                .append(String.format("%02x", bcc & 0xff))
                .append(FLAG);

        LogUtils.e(TAG, "蓝牙校验码: " + str.toString());

        // Escaping runs on the assembled bytes, delimiters included, because transData treats the
        // first and last 0x7E it finds as the frame ends.
        buf = HexUtil.hexStringToBytes(str.toString());
        buf = transData(buf);
        return buf;
    }

    /**
     * (停止或)充电指令
     *
     * @param smartElectricCode 智能插座号
     * @param isFreeType        1 - 无感充电       0 - (普通)充电
     * @param protocolVersion 协议号
     */
    public static byte[] sendChargeFreeCmn(String smartElectricCode, boolean isFreeType,String protocolVersion) throws Exception {
        StringBuilder str = new StringBuilder();
        // The body holds the socket code, the free or normal mode byte, the price type, and a
        // charge value of 0 rendered by HexUtil.float2Hex.
        String body = generateChargeMsgBody(smartElectricCode, isFreeType, PriceTypeEnum.BY_FREE,0);
        byte[] buf = HexUtil.hexStringToBytes(body);
        byte bcc = ByteUtil.getBCC((byte) 0x00, 0, buf.length, buf);

        str.append(FLAG)
                .append(MessageIdEnum.CHARGE.getMsgId())
                .append(setMsgSerialNum(isFreeType))// 0001表示充电
                .append(getEncryType(false))
                .append(getToken())
                .append(getVerison(protocolVersion))
                .append(getMsgBodyLen(body))
                .append(body)
                .append(String.format("%02x", bcc & 0xff))
                .append(FLAG);

        LogUtils.e(TAG, "(停止或)充电指令: " + str.toString());

        buf = HexUtil.hexStringToBytes(str.toString());
        buf = transData(buf);
        return buf;

    }


    /**
     * 找物(绑定)指令
     *
     * @param imeiCode 消息体
     */
    public static byte[] bindBle(String imeiCode) throws Exception {
        StringBuilder str = new StringBuilder();
        // The caller's string becomes the body unchanged, so it must already be even-length hex
        // text.
        String body = imeiCode;
        byte[] buf = HexUtil.hexStringToBytes(body);
        byte bcc = ByteUtil.getBCC((byte) 0x00, 0, buf.length, buf);

        str.append(FLAG)
                .append(MessageIdEnum.BLE_BIND_REQUEST.getMsgId())
                .append(setMsgSerialNum(false))
                .append(getEncryType(false))
                .append(getToken())
                .append(getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION))
                .append(getMsgBodyLen(body))
                .append(body)
                .append(String.format("%02x", bcc & 0xff))
                .append(FLAG);

        LogUtils.e(TAG, "蓝牙绑定请求指令: " + str.toString());

        buf = HexUtil.hexStringToBytes(str.toString());
        buf = transData(buf);
        return buf;
    }

    /**
     * 登录回应指令
     *
     * @param isSuccess  true - 成功    false - 失败
     */
    public static byte[] loginAnswer(Boolean isSuccess) throws Exception {
        StringBuilder str = new StringBuilder();
        // The body is 61 bytes (2 serial, 1 result, 2 fixed, 4 time, 2 + 2 fixed, 48 zero bytes),
        // so the length field reads "003d".
        String body = bindMsgLoginBody(isSuccess);
        byte[] buf = HexUtil.hexStringToBytes(body);
        byte bcc = ByteUtil.getBCC((byte) 0x00, 0, buf.length, buf);


        str.append(FLAG)
                .append(MessageIdEnum.BLE_LOGIN_RESPONSE.getMsgId())
                .append(setMsgSerialNum(false))
                .append(getEncryType(false))
                .append(getToken())
                .append(getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION))
                .append(getMsgBodyLen(body))
                .append(body)
                .append(String.format("%02x", bcc & 0xff))
                .append(FLAG);

        LogUtils.e(TAG, "登录应答8001: " + str.toString());

        buf = HexUtil.hexStringToBytes(str.toString());
        buf = transData(buf);
        return buf;
    }

    /**
     * 刷卡应答
     *
     * @param isSuccess  true - 授权成功    false - 授权失败
     */
    public static byte[] cardAnswer(Boolean isSuccess) throws Exception {
        StringBuilder str = new StringBuilder();
        // The body is 7 bytes, so the length field is "0007".
        String body = cardResponse(isSuccess);
        byte[] buf = HexUtil.hexStringToBytes(body);
        byte bcc = ByteUtil.getBCC((byte) 0x00, 0, buf.length, buf);


        str.append(FLAG)
                .append(MessageIdEnum.CARD_RESPONSE.getMsgId())
                .append(setMsgSerialNum(false))
                .append(getEncryType(false))
                .append(getToken())
                .append(getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION))
                .append(getMsgBodyLen(body))
                .append(body)
                .append(String.format("%02x", bcc & 0xff))
                .append(FLAG);

        LogUtils.e(TAG, "刷卡应答8007: " + str.toString());

        buf = HexUtil.hexStringToBytes(str.toString());
        buf = transData(buf);
        return buf;
    }

    /**
     * 状态查询
     *
     * @param smartElectricCode 插座号
     */
    public static byte[] checkStatus(String smartElectricCode) throws Exception {
        StringBuilder str = new StringBuilder();
        // checkRequest produces a one-byte tag, a one-byte length and the ASCII bytes of the
        // socket code.
        String body = checkRequest(smartElectricCode);
        byte[] buf = HexUtil.hexStringToBytes(body);
        byte bcc = ByteUtil.getBCC((byte) 0x00, 0, buf.length, buf);


        str.append(FLAG)
                .append(MessageIdEnum.PILE_STATUS_REQUEST.getMsgId())
                .append(setMsgSerialNum(false))
                .append(getEncryType(false))
                .append(getToken())
                .append(getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION))
                .append(getMsgBodyLen(body))
                .append(body)
                .append(String.format("%02x", bcc & 0xff))
                .append(FLAG);

        LogUtils.e(TAG, "0051: " + str.toString());

        buf = HexUtil.hexStringToBytes(str.toString());
        buf = transData(buf);
        return buf;
    }


    /**
     * 预约充电
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public static byte[] scheduleCharging(int startTime, int endTime) throws Exception {
        StringBuilder str = new StringBuilder();
        // The body is 10 bytes when each time renders as 8 hex characters, giving the length field
        // "000a".
        String body = changing(startTime, endTime);
        byte[] buf = HexUtil.hexStringToBytes(body);
        byte bcc = ByteUtil.getBCC((byte) 0x00, 0, buf.length, buf);


        str.append(FLAG)
                .append(MessageIdEnum.SCHEDULE_CHARGING.getMsgId())
                .append(setMsgSerialNum(false))
                .append(getEncryType(false))
                .append(getToken())
                .append(getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION))
                .append(getMsgBodyLen(body))
                .append(body)
                .append(String.format("%02x", bcc & 0xff))
                .append(FLAG);

        LogUtils.e(TAG, "取消预约充电0035: " + str.toString());

        buf = HexUtil.hexStringToBytes(str.toString());
        buf = transData(buf);
        return buf;
    }

    /**
     * 取消预约充电
     */
    public static byte[] cancelScheduleCharging() throws Exception {
        StringBuilder str = new StringBuilder();
        // The body is the single byte "01", so the length field is "0001" and the check byte
        // covers that one byte.
        String body = "01";
        byte[] buf = HexUtil.hexStringToBytes(body);
        byte bcc = ByteUtil.getBCC((byte) 0x00, 0, buf.length, buf);


        str.append(FLAG)
                .append(MessageIdEnum.SCHEDULE_CHARGING_CANCEL.getMsgId())
                .append(setMsgSerialNum(false))
                .append(getEncryType(false))
                .append(getToken())
                .append(getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION))
                .append(getMsgBodyLen(body))
                .append(body)
                .append(String.format("%02x", bcc & 0xff))
                .append(FLAG);

        LogUtils.e(TAG, "取消预约充电0036: " + str.toString());

        buf = HexUtil.hexStringToBytes(str.toString());
        buf = transData(buf);
        return buf;
    }


    /**
     * 设置
     *
     * @param isChargeOpen 开启无感充电
     */
    public static byte[] setCharging(Boolean isChargeOpen) throws Exception {
        StringBuilder str = new StringBuilder();
        // getSetData always yields 54 bytes, so the length field is "0036".
        String body = getSetData(isChargeOpen);
        byte[] buf = HexUtil.hexStringToBytes(body);
        byte bcc = ByteUtil.getBCC((byte) 0x00, 0, buf.length, buf);


        str.append(FLAG)
                .append(MessageIdEnum.SET.getMsgId())
                .append(setMsgSerialNum(false))
                .append(getEncryType(false))
                .append(getToken())
                .append(getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION))
                .append(getMsgBodyLen(body))
                .append(body)
                .append(String.format("%02x", bcc & 0xff))
                .append(FLAG);

        LogUtils.e(TAG, "无感充电设置0041: " + str.toString());

        buf = HexUtil.hexStringToBytes(str.toString());
        buf = transData(buf);
        return buf;

    }


    public static byte[] up0101(byte[] upVersion) throws Exception {
        StringBuilder str = new StringBuilder();
        // The firmware bytes go into the body as hex text, and getMsgBodyLen recomputes their
        // count from that text.
        String body = HexUtil.formatHexString(upVersion);
        byte bcc = ByteUtil.getBCC((byte) 0x00, 0, upVersion.length, upVersion);


        str.append(FLAG)
                .append(MessageIdEnum.UP_0101.getMsgId())
                .append(setMsgSerialNum(false))
                .append(getEncryType(false))
                .append(getToken())
                .append(getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION))
                .append(getMsgBodyLen(body))
                .append(body)
                .append("00")
                .append(FLAG);

        LogUtils.e(TAG, "启动固件升级0101: " + str.toString());

        byte[] buf = HexUtil.hexStringToBytes(str.toString());
        buf = transData(buf);
        return buf;

    }

    public static byte[] up0102(byte[] upData) throws Exception {
        StringBuilder str = new StringBuilder();
        // Follows the same steps as up0101, but with message id UP_0102 and the data chunk as the
        // body.
        String body = HexUtil.formatHexString(upData);
        byte bcc = ByteUtil.getBCC((byte) 0x00, 0, upData.length, upData);


        str.append(FLAG)
                .append(MessageIdEnum.UP_0102.getMsgId())
                .append(setMsgSerialNum(false))
                .append(getEncryType(false))
                .append(getToken())
                .append(getVerison(PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION))
                .append(getMsgBodyLen(body))
                .append(body)
                .append("00")
                .append(FLAG);

        LogUtils.e(TAG, "启动固件升级0102: " + str.toString());

        byte[] buf = HexUtil.hexStringToBytes(str.toString());
        buf = transData(buf);
        return buf;

    }


    /**
     * Builds a fixed 54-byte settings body. Every field is zero except the auto-charge byte at
     * 0-based offset 49 and the four bytes at the end, so isChargeOpen is the only input. A null
     * argument fails on unboxing.
     */
    public static String getSetData(Boolean isChargeOpen) {
        StringBuilder str = new StringBuilder();
        str.append("00000000")
                .append("0000")   // 功率系数
                .append("00000000")    // 剩余电能
                .append("0000") // 需量系数
                .append("00000000")    // 漏电参数
                .append("00000000")
                .append("00000000")
                .append("0000000000000000000000000000000000000000")
                .append("00")  // 类别号
                .append("00")  // 亮度
                .append("00")  // 音量
                .append("00")  // 温补值
                .append("00")  // 语言
                .append(isChargeOpen ? CHARGE_ON : CHARGE_OFF)     // 自动充电
                .append("00001b58");

        return str.toString();
    }


    /**
     * 发送wifi配置 -  设置服务器
     *
     * @param scanResult 扫描到的wifi
     * @param password   wifi密码
     * @return 转义后的指令
     */
    public static byte[] sendWifiCmn(ScanResult scanResult, String password, String encryptionType,String protocolVersion) throws Exception {
        // Uses the ZDPileV3TcpMessage path instead of string assembly. The parameter object
        // encodes its own body and mkCommand assembles the frame; only the final escaping step is
        // shared with the other builders. Token, serial 0x1a13, encryption and order 0x0041 are
        // fixed here.
        ZDPileV3TcpMessage msg = new ZDPileV3TcpMessage();
        // 数据部分
        ZDPileV3SetParamData setParamData;
        setParamData = generateWifiMsgBody(scanResult, password, encryptionType);
        msg.setPileParserData(setParamData);
        msg.setToken("0");
        msg.setSerialNumber(0x1a13);
        msg.setEncrypt(false);
        msg.setProtocolVersion("v1.2.23");
        // 0x23 is the byte getVerison would produce from the version part "23", because version
        // parts are copied as hex digits.
        byte[] version = {1, 2, 0x23};
        msg.setProtocolVersionByte(version);
        byte[] order = {0x00, 0x41};
        msg.setOrder(order);

        // The body bytes and their length are stored on the message before mkCommand is called
        // with it.
        byte[] dataByte = setParamData.encode(setParamData);
        msg.setParserDataByte(dataByte);
        msg.setParserDataLength(dataByte.length);
        byte[] buf = msg.mkCommand(msg);

        buf = transData(buf);
        return buf;
    }

    public static byte[] sendWifiCallBack(boolean connected) throws Exception {
        ZDPileV3TcpMessage msg = new ZDPileV3TcpMessage();
        // 数据部分
        ZDPileWifiParam param = new ZDPileWifiParam();
        param.setSuccess(connected);

        msg.setToken("0");
        msg.setSerialNumber(0x1a13);
        msg.setEncrypt(false);
        msg.setProtocolVersion("v1.2.16");
        // 22 decimal is 0x16, the byte getVerison writes for the part "16" of "1.2.16".
        byte[] version = {1, 2, 22};
        msg.setProtocolVersionByte(version);
        // Order bytes 0x82 0x01 make the command id 8201.
        byte[] order = {(byte) 0x82, 0x01};
        msg.setOrder(order);

        byte[] dataByte = param.encode();
        msg.setParserDataByte(dataByte);
        msg.setParserDataLength(dataByte.length);
        byte[] buf = msg.mkCommand(msg);

        buf = transData(buf);
        return buf;

    }

    /**
     * Compares the first two body bytes of a reply with "0001", the serial sendChargeFreeCmn uses
     * for free-type commands.
     */
    public static boolean isChargeOnReply(String reply) {

        return SERIALNUM_CHARGE_ON.equals(getMsgBody(reply).substring(0, 4));

    }


    /**
     * 充电指令是否下发成功
     *
     * @param reply 应答报文
     * @return true - 成功
     */
    public static boolean isSuccess(String reply) {
        // 消息体
        String msgBody = getMsgBody(reply);
        LogUtils.e(TAG, "消息体: " + msgBody);

        // At least three body bytes are needed: two leading bytes, then the result byte at
        // characters 4-5. Shorter bodies count as failure, including the empty body getMsgBody
        // returns for short replies.
        if (msgBody.length() < 6) {
            return false;
        }

        String result = msgBody.substring(4, 6);
        LogUtils.e(TAG, result);

        return CMN_SUCCESS.equals(result);

    }

    /**
     * 获取充电指令的应答结果
     *
     * @param reply 应答报文
     * @return 结果字段
     */
    public static String getCharge(String reply) {
        // 消息体
        String msgBody = getMsgBody(reply);
        LogUtils.e(TAG, "消息体: " + msgBody);

        // Unlike isSuccess, there is no length guard here, so the body must have at least six
        // characters.
        String result = msgBody.substring(4, 6);
        LogUtils.e(TAG, result);

        return result;

    }

    public static String getPileCode(byte[] bytes) {
        // Null input or frames under 24 bytes give an empty string instead of a slice.
        if (bytes == null || bytes.length < 24) {
            return "";
        }
        String pileCode = ByteUtil.byteArrayToHexStr(ByteUtil.subBytes(bytes, 16, bytes.length - 7 - 16));
        LogUtils.e(TAG, "接收到的指令为:" + pileCode.trim());
        return pileCode.trim();
    }

    public static String getPileCodeLogin(byte[] bytes) {
        // The guard of 45 equals 13 + 32, the end of the 32-byte slice taken from byte 13.
        if (bytes == null || bytes.length < 45) {
            return "";
        }
        String pileCode = ByteUtil.byteArrayToHexStr(ByteUtil.subBytes(bytes, 13, 32));
        LogUtils.e(TAG, "接收到的指令为:" + pileCode.trim());
        return pileCode.trim();
    }

    public static PileDataBean getPileData(String pileData) {

        //插座状态
        if (pileData.length() < 70) {
            return null;
        }
        // Offsets count characters of hex text, so characters 68-69 are byte 34. The status is
        // that single byte read as an unsigned value from 0 to 255.
        int status = Integer.parseInt(pileData.substring(68, 70), 16);
        //获取项目类别号
        String projectType = pileData.substring(50, 52);
        //无感充电状态
        String strNoSense = pileData.substring(46, 48);
        BigDecimal decimalVoltage;
        BigDecimal decimalCurrent;
        // Project type "00" has one voltage field followed by the current. Any other type has
        // three phase voltages, which puts the current 8 characters later. Only lengths under 70
        // return null; the DC branch reads up to character 82 and the AC branch up to 90.
        switch (projectType) {
            case "00":  //直流单枪新
                String strVoltageA = pileData.substring(70, 74);
                String strCurrent = pileData.substring(74, 82);
                // Example: "0898" is 2200, times 0.1 gives 220.0. BigDecimal is built from the
                // double product, so setScale rounds away its binary error.
                decimalVoltage = new BigDecimal(Integer.parseInt(strVoltageA, 16) * 0.1).setScale(1, RoundingMode.HALF_UP);
                // The current is stored with an offset of 400000. Example: "00065900" is 416000;
                // subtracting 400000 and multiplying by 0.001 gives 16.000, and a raw value below
                // 400000 gives a negative current.
                decimalCurrent = new BigDecimal((Integer.parseInt(strCurrent, 16) - 400000) * 0.001).setScale(3, RoundingMode.HALF_UP);
                break;
            default:    //交流
                String strVoltageA1 = pileData.substring(70, 74);
                String strVoltageB = pileData.substring(74, 78);
                String strVoltageC = pileData.substring(78, 82);
                String strCurrent1 = pileData.substring(82, 90);

                // The three phase voltages are added before scaling. Example: three fields of
                // "0898" give 6600 × 0.1 = 660.0.
                decimalVoltage = new BigDecimal((Integer.parseInt(strVoltageA1, 16) + Integer.parseInt(strVoltageB, 16) + Integer.parseInt(strVoltageC, 16)) * 0.1).setScale(1, RoundingMode.HALF_UP);
                decimalCurrent = new BigDecimal((Integer.parseInt(strCurrent1, 16) - 400000) * 0.001).setScale(3, RoundingMode.HALF_UP);
                break;
        }
        PileDataBean bean = new PileDataBean();
        // The flag is true only for the exact text "01"; unlike the parseInt calls above, this
        // comparison is case-sensitive.
        bean.setNoSense("01".equals(strNoSense));
        bean.setStatus(status);
        bean.setVoltage(decimalVoltage);
        bean.setCurrent(decimalCurrent);
        return bean;
    }

    /**
     * wifi设备是否连接成功
     *
     * @param reply 应答报文
     * @return true - 连接成功
     */
    public static boolean getWifiConnectStatus(String reply) {
        // 消息体
        String msgBody = getMsgBody(reply);
        LogUtils.e(TAG, "消息体: " + msgBody);

        // The body needs 33 bytes. Byte 32 (characters 64-65) equal to "01" means failure, and any
        // other value, "00" included, means success.
        if (msgBody.length() < 66) {
            return false;
        }

        String result = msgBody.substring(64, 66);
        LogUtils.e(TAG, "getWifiConnectStatus:" + result);

        if ("01".equals(result)) {
            LogUtils.e(TAG, "Wifi连接失败");
            return false;
        } else {
            LogUtils.e(TAG, "Wifi连接成功");
            return true;
        }

    }

    /**
     * 获取消息体
     *
     * @param str 报文
     * @return 消息体
     */
    private static String getMsgBody(String str) {
        // The 26 stripped header characters are 2 for the delimiter, 4 message id, 4 serial, 2
        // encryption, 4 token, 6 version and 4 length. The trailing 4 are the check byte and
        // closing delimiter, so exactly 30 characters leave an empty body. Input must already be
        // unescaped, as getRebackMsg returns it.
        if (str == null || str.length() < 30) {
            return "";
        }
        return str.substring(26, str.length() - 4);
    }

    private static String setChargeValue(float charge) {

        return HexUtil.float2Hex(charge);
    }

    public static String getMsgId(String msg) {
        // The message id is the four characters right after the opening "7e".
        return msg.substring(2, 6);
    }

    /**
     * 将协议版本号转换为16进制字符串
     *
     * @param protocolVersion 输入协议版本号
     * @return 输出16进制字符串
     */
    private static String getVerison(String protocolVersion) throws Exception {
        // Example: "1.2.3" becomes "010203". A missing dot, a part count other than three, or a
        // part that is empty or longer than two characters throws.
        if (!protocolVersion.contains(".")) {
            throw new Exception("protocol version is error! versionNo:  " + protocolVersion);
        }
        String[] verison = protocolVersion.split("\\.");
        if (verison.length != 3) {
            throw new Exception("protocol version is error! versionNo:  " + protocolVersion);
        }
        StringBuilder sb = new StringBuilder();
        // Parts are copied as text, not converted to numbers. So "1.2.31" gives "010231", and its
        // last part becomes the byte 0x31.
        for (int i = 0; i < verison.length; i++) {
            int version = verison[i].length();
            if (version > 2 || version < 1) {
                throw new Exception("protocol version is error:  " + protocolVersion);
            }
            if (version < 2) {
                sb.append("0");
                sb.append(verison[i]);
            } else {
                sb.append(verison[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 判断 versionNo 是否不低于 1.2.19 协议号(按字符串比较)
     *
     * @param versionNo 协议号
     * @return true - 不低于.    false - 低于；
     */
    public static boolean isVersionHigherV1210(String versionNo) {
        // Comparison is by character, not by number. Example: "1.2.20" gives true and "1.2.18"
        // gives false.
        return PROTOCOL_SUPPORT_BLE_VERIFY_CODE_VERSION.compareTo(versionNo) <= 0;
    }


    /**
     * (停止或)充电指令消息体
     *
     * @param smartElectricCode 智能插座号
     * @param isFreeType        1 - 无感充电       0 - (普通)充电
     * @return 消息体
     */
    private static String generateChargeMsgBody(
            String smartElectricCode, boolean isFreeType, PriceTypeEnum priceTypeEnum, float charge) {

        StringBuilder str = new StringBuilder();
        // A one-character code is left-padded to two characters; longer codes are used as given,
        // so callers pass even-length hex.
        if (smartElectricCode.length() < 2) {
            str.append("0");
        }
        str.append(smartElectricCode)
                .append(isFreeType ? "01" : "00") // 充电模式选择
                .append(priceTypeEnum.getType())
                .append(setChargeValue(charge));

        return str.toString();
    }

    /**
     * 找物(绑定)指令
     *
     * @param imeiCode 设备唯一标识
     * @return msgBody 消息体
     */
    private static String bindMsgBody(String imeiCode) {
        StringBuilder str = new StringBuilder();
        if (imeiCode.length() < 2) {
            str.append("0");
        }
        return str.toString();
    }

    /**
     * 登录回应指令
     *
     * @param isSuccess true - 成功    false - 失败
     * @return msgBody 消息体
     */
    private static String bindMsgLoginBody(Boolean isSuccess) {
        StringBuilder str = new StringBuilder();
        str.append("0000");  //连接流水号
        if (isSuccess) {
            str.append("00");  // 授权结果
        } else {
            str.append("05");  // 失败
        }
        str.append("1000");
        // The current time in whole seconds is cut to an int and written as 4 bytes; the byte
        // order is whatever ByteUtil.intToByteArr produces.
        str.append(ByteUtil.getByteArrToStrTrim(ByteUtil.intToByteArr((int) (System.currentTimeMillis() / 1000), 4)).trim());  // 当前时间(秒)
        str.append("0078")    // 充电频率
                .append("001e")    // 分时计费数
                .append("000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000");   // 分时计费表

        return str.toString();
    }

    /**
     * 预约充电的时间段
     */
    private static String changing(int startTime, int endTime) {

        byte[] startTimeArr = ByteUtil.intToByteArr(startTime, 4);
        byte[] endTimeArr = ByteUtil.intToByteArr(endTime, 4);
        // The start and end times are each written as 4 bytes between the fixed bytes "01" and
        // "02".
        return "01" + ByteUtil.getByteArrToStrTrim(startTimeArr).trim() + ByteUtil.getByteArrToStrTrim(endTimeArr).trim() + "02";
    }

    /**
     * 刷卡应答
     *
     * @param isSuccess true - 授权成功    false - 授权失败
     * @return msgBody 消息体
     */
    private static String cardResponse(Boolean isSuccess) {
        StringBuilder str = new StringBuilder();

        // The result byte is last. Here "01" means authorised and "00" refused, the reverse of the
        // login answer, where "00" means success.
        str.append("0000");  //连接流水号
        str.append("00000000");
        if (isSuccess) {
            str.append("01");  // 授权结果
        } else {
            str.append("00");
        }
        return str.toString();
    }

    private static String checkRequest(String code) {
        // The length is written in hex and padded to two characters when under 16. Example: "AB12"
        // gives the prefix "0104", followed by each character's code from HexUtil.numToHex16.
        String hexLength = Integer.toHexString(code.length());
        StringBuilder str = new StringBuilder();
        str.append("01");
        if (code.length() < 16) {
            str.append("0");
        }
        str.append(hexLength);
        char[] charBuf = HexUtil.StringToAsc(code);
        for (int i = 0; i < charBuf.length; i++) {
            str.append(HexUtil.numToHex16(charBuf[i]));
        }
        return str.toString();
    }

    /**
     * 发送wifi设置 -  数据部分
     */
    private static ZDPileV3SetParamData generateWifiMsgBody(ScanResult scanResult, String password, String encryptionType) {
        String ssid = scanResult.SSID;
        ZDPileV3SetParamData setParamData = new ZDPileV3SetParamData();
        setParamData.setSsid(ssid);                        // SSID
        setParamData.setSsIdLength(ssid.length());               // SSID 长度
        setParamData.setPassword(password);                       // 密码
        setParamData.setPwdLength(password.length());              // 密码长度
        setParamData.setEncryptionType(encryptionType);                // 加密类型

        setParamData.setLocalIp("0.0.0.0");                         // 本地IP地址
        setParamData.setServerIp("0.0.0.0");                       // 服务器IP地址

        setParamData.setServerBackIp("0.0.0.0");                       // 备用IP地址
        setParamData.setLocalSubnetMask("0.0.0.0");                       // 子网掩码
        setParamData.setLocalGateWay("0.0.0.0");                       // 网关
        return setParamData;
    }

    /**
     * byte[]数组转换为16进制字符串
     *
     * @param bs 需要转换的byte数组
     * @return 转换后的16进制字符串
     */
    public static String byteArrToHexStr(byte[] bs) {
        // Example: byte -1 becomes 255 and prints "FF", byte 5 prints "05"; each byte always
        // yields two characters, and the result is uppercase.
        int bit;
        int len = bs.length;
        StringBuffer sb = new StringBuffer(len * 2);
        for (int i = 0; i < len; i++) {
            bit = bs[i];
            while (bit < 0) {
                bit = bit + 256;
            }
            if (bit < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(bit, 16));
        }

        return sb.toString().toUpperCase().trim();
    }

    /**
     * 计算消息体长度
     *
     * @param msgBody 消息体
     * @return 4位16进制长度
     */
    private static String getMsgBodyLen(String msgBody) {
        // The count is of bytes, not characters, padded to four hex digits. Example: a 7-byte body
        // gives "0007" and a 300-byte body gives "012c"; a count above 0xFFFF would take more than
        // four digits.
        byte[] bytes = HexUtil.hexStringToBytes(msgBody);
        String bodyLen = Integer.toHexString(bytes.length);

        StringBuilder str = new StringBuilder();

        switch (bodyLen.length()) {
            case 1:
                str.append("000").append(bodyLen);
                break;
            case 2:
                str.append("00").append(bodyLen);
                break;
            case 3:
                str.append("0").append(bodyLen);
                break;
            default:
                str.append(bodyLen);
                break;
        }
        return str.toString();
    }

    private static String getEncryType(boolean isEncrypt) {
        return isEncrypt ? "01" : "00";
    }

    /**
     * Hand-built frames always carry four zero characters as the token; sendWifiCmn sets its own
     * token on the message object.
     */
    private static String getToken() {
        return "0000";
    }

    public static String setMsgSerialNum(boolean isChargeOn) {
        return isChargeOn ? SERIALNUM_CHARGE_ON : SERIALNUM_DEFAULT;
    }

    private static String getBleVerifyMsgBody(String imeiFinal) {
        // The first two characters are the digit count written in decimal after "0". Each
        // character then gets a "3" in front, so digits become ASCII hex. Example: "468024" gives
        // "06343638303234".
        StringBuilder str = new StringBuilder();
        str.append("0");
        str.append(imeiFinal.length()); // OV Length
        for (int i = 0; i < imeiFinal.length(); i++) {
            str.append("3");       // OV 类型，都为3

            str.append(imeiFinal.charAt(i));    // OV
        }
        return str.toString();
    }

    /**
     * 获取蓝牙发送的6位校验码
     *
     * @param imeiCode 国标rtu设备IMEI号
     * @return 6位校验码
     */
    private static String getIMEIEncrypt(String imeiCode) {
        StringBuilder str = new StringBuilder();

        // Only 15-digit strings produce a code: digits 3-8 are added pairwise to digits 9-14,
        // keeping the last decimal digit. Example: "123456789012345" pairs 456789 with 012345,
        // giving "468024". Any other input returns "".
        if (Pattern.matches("\\d{15}", imeiCode)) {
            String vaildImei = imeiCode.substring(3, 9);
            String vaildImei2 = imeiCode.substring(9);

            char[] imei1 = vaildImei.toCharArray();
            char[] imei2 = vaildImei2.toCharArray();

            for (int i = 0; i < 6; i++) {
                int i1 = imei1[i] - '0';
                int i2 = imei2[i] - '0';
                str.append((i1 + i2) % 10);
            }

        }
        return str.toString();
    }

    public static String getRebackMsg(byte[] dataBack) {
        // Unescaping has to happen before the fixed-offset getters run, because each escape pair
        // shifts the positions that follow it.
        byte[] backData = rebackData(dataBack);
        return HexUtil.formatHexString(backData);
    }

    private static byte[] rebackData(byte[] srcBytes) {
        // num counts the bytes already removed, so each recorded position is moved left by that
        // many. After a 0x7D, a 0x01 is dropped, leaving 0x7D. A 0x02 turns the 0x7D into 0x7E and
        // is then dropped.
        List<Integer> ZDPileV3TransbyteList = srcByteIndexOf(srcBytes, ZDPileV3TransDelimiter);
        int num = 0;
        if (ZDPileV3TransbyteList.size() > 0) {
            for (Integer integer : ZDPileV3TransbyteList) {
                if (ZDPileV3TransDataTypeOne == srcBytes[integer + 1 - num]) {
                    srcBytes = ByteUtil.removeByte(srcBytes, integer + 1 - num);
                    num++;
                }
                if (ZDPileV3TransDataTypeTwo == srcBytes[integer + 1 - num]) {
                    srcBytes[integer - num] = ZDPileV3Delimiter;
                    srcBytes = ByteUtil.removeByte(srcBytes, integer + 1 - num);
                    num++;
                }
            }
        }
        return srcBytes;
    }

    private static byte[] transData(byte[] srcBytes) {
        // 0x7D bytes are escaped first, so the 0x7D bytes written while escaping 0x7E are not
        // escaped a second time.
        int transNum = 0;

        List<Integer> ZDPileV3TransbyteList = srcByteIndexOf(srcBytes, ZDPileV3TransDelimiter);
        if (ZDPileV3TransbyteList.size() > 0) {
            for (int i = 0; i < ZDPileV3TransbyteList.size(); i++) {
                // Each earlier insertion moves later bytes one place right, so the i-th recorded
                // position is shifted by i.
                int nIndex = ZDPileV3TransbyteList.get(i) + i;
                srcBytes = ByteUtil.insertByte(srcBytes, ZDPileV3TransDataTypeOne, nIndex);
            }
        }

        List<Integer> ZDPileV3TransbyteList1 = srcByteIndexOf(srcBytes, ZDPileV3Delimiter);
        // The first and last 0x7E are the frame delimiters and stay as they are. Only frames with
        // three or more occurrences have inner ones to escape.
        if (ZDPileV3TransbyteList1.size() > 2) {
            for (int i = 0; i < ZDPileV3TransbyteList1.size(); i++) {
                if (i != 0 && i != ZDPileV3TransbyteList1.size() - 1) {
                    // The inner 0x7E is overwritten with 0x7D and a 0x02 is inserted at the
                    // shifted position. transNum tracks how far later positions have moved.
                    srcBytes[ZDPileV3TransbyteList1.get(i) + transNum] = ZDPileV3TransDelimiter;
                    srcBytes = ByteUtil.insertByte(srcBytes, ZDPileV3TransDataTypeTwo, ZDPileV3TransbyteList1.get(i) + transNum);

                    transNum++;
                }
            }
        }

        return srcBytes;
    }

    private static List<Integer> srcByteIndexOf(byte[] srcBytes, byte srcByte) {
        // Returns every position of the byte in ascending order, or an empty list when it is
        // absent.
        int i = 0;
        List<Integer> ZDPileV3TransbyteList = new ArrayList<>();

        for (byte value : srcBytes) {
            if (srcByte == value) {
                ZDPileV3TransbyteList.add(i);
            }
            i++;
        }

        return ZDPileV3TransbyteList;
    }

    /**
     * 解除配对
     */
    public Boolean unpairDevice(BluetoothDevice device) {
        // Calls BluetoothDevice's removeBond through reflection. Any exception, including a
        // missing method, is logged and reported as false.
        try {
            Method m = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
            return true;
        } catch (Exception e) {
            BleLog.e(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * 获取4byte的CRC校验码
     *
     * @param bytes byte[]
     * @return byte[]
     */
    public static byte[] get4byteCRC(byte[] bytes) {
        // Bytes are stored low byte first. Example: a CRC of 0x12345678 gives {0x78, 0x56, 0x34,
        // 0x12}.
        byte[] CRC = new byte[4];
        CRC32 crc = new CRC32();
        crc.update(bytes);
        CRC[0] = (byte) (crc.getValue() & 0xff);
        CRC[1] = (byte) ((crc.getValue() & 0xff00) >> 8);
        CRC[2] = (byte) ((crc.getValue() & 0xff0000) >> 16);
        CRC[3] = (byte) ((crc.getValue() & 0xff000000) >> 24);
        return CRC;
    }

    /**
     * 以四舍五入的形式获取保留两位小数
     *
     * @param value 数值
     * @return 格式化后的字符串
     */
    public static String format2(double value) {
        // Uses the default locale, so the decimal separator can differ between devices. Trailing
        // zeros are not kept: 2.5 gives "2.5", and 1234.5 gives "1234.5" because grouping is off.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        // 保留两位小数
        nf.setRoundingMode(RoundingMode.HALF_UP);
        // 如果不需要四舍五入，可以使用RoundingMode.DOWN
        nf.setGroupingUsed(false);// 不使用分组分隔符
        String format = nf.format(value);
        return format;
    }

    /**
     * 获取流水号的 int 格式。
     */
    public static int getSN(String body) {
        //    消息流水号
        return Integer.parseInt(body.substring(15 * 2, 19 * 2), 16);
    }

    /**
     * The sn argument becomes the whole body. The frame uses message id UP_0047, the default
     * serial and version "1.2.31".
     */
    public static byte[] getConfig(String sn) throws Exception {
        int xorResult;
        byte[] bytes;
        String msgBody = sn;
        //发送消息，计算异或
        bytes = HexUtil.hexStringToBytes(msgBody);
        // This frame family uses ByteUtil.getXOR over the body for its check value, formatted by
        // HexUtil.numToHex16, instead of getBCC.
        xorResult = ByteUtil.getXOR(bytes);

        String line1 = "7e" + MessageIdEnum.UP_0047.getMsgId() +//消息ID
                setMsgSerialNum(false) +  //消息流水号
                getEncryType(false) + //加密方式
                getToken() + //token
                getVerison("1.2.31") + //协议号
                getMsgBodyLen(msgBody)//发送消息长度
                + msgBody + //消息体
                HexUtil.numToHex16(xorResult) +   //校验码
                "7e";
        BleLog.e(TAG, "发送0047: " + line1 + "\n" + "检验码" + HexUtil.numToHex16(xorResult));
        bytes = HexUtil.hexStringToBytes(line1);
        return transData(bytes);
    }
    /**
     * Same as getConfig, but the body is configInfo and the caller supplies the serial field,
     * which must be four hex characters to keep the header 26 characters long.
     */
    public static byte[] setConfig(String serialNum,String configInfo) throws Exception {
        int xorResult;
        byte[] bytes;
        String msgBody = configInfo;
        //发送消息，计算异或
        bytes = HexUtil.hexStringToBytes(msgBody);
        xorResult = ByteUtil.getXOR(bytes);

        String line1 = "7e" + MessageIdEnum.UP_0047.getMsgId() +//消息ID
                serialNum +  //消息流水号
                getEncryType(false) + //加密方式
                getToken() + //token
                getVerison("1.2.31") + //协议号
                getMsgBodyLen(msgBody)//发送消息长度
                + msgBody + //消息体
                HexUtil.numToHex16(xorResult) +   //校验码
                "7e";
        BleLog.e(TAG, "发送0047: " + line1 + "\n" + "检验码" + HexUtil.numToHex16(xorResult));
        bytes = HexUtil.hexStringToBytes(line1);
        return transData(bytes);
    }
    /**
     * The general form: message id, protocol version, serial and body all come from the caller.
     * The version must satisfy getVerison or the call throws.
     */
    public static byte[] setConfig(String msgId,String protocolVersion,String serialNum,String configInfo) throws Exception {
        BleLog.e(TAG, "发送" + msgId + ": " + configInfo);
        byte[] bytes;
        String msgBody = configInfo;
        //发送消息，计算异或
        bytes = HexUtil.hexStringToBytes(msgBody);
        int xorResult = ByteUtil.getXOR(bytes);

        String line1 = "7e" + msgId +//消息ID
                serialNum +  //消息流水号
                getEncryType(false) + //加密方式
                getToken() + //token
                getVerison(protocolVersion) + //协议号
                getMsgBodyLen(msgBody)//发送消息长度
                + msgBody + //消息体
                HexUtil.numToHex16(xorResult) +   //校验码
                "7e";
        BleLog.e(TAG, "发送" + msgId + ": " + line1 + "\n" + "检验码" + HexUtil.numToHex16(xorResult));
        bytes = HexUtil.hexStringToBytes(line1);
        return transData(bytes);
    }


    /**
     * 网络模式设置
     */
    public static String setNetModeMsg(int param) {
        // The value byte is "0" followed by param, so param must be 0-9 to fill exactly one byte.
        return "0000"+// 序列号
                "00000100" +//参数个数+参数数据长度
                "1d01" +//参数ID
                "0001" +// 参数数据长度
                "0" + param;// 参数值
    }

    /**
     * Characters 30-31 are byte 15, which is body byte 2, the same field isSuccess reads. Here it
     * is taken from the full reply, with no length guard.
     */
    public static boolean setSuccess(String result) {
        String res = result.substring(30, 32);
        BleLog.e(TAG, res);
        return CMN_SUCCESS.equals(res);
    }

    /**
     * 获取信息
     */
    public static ConfigInfo getConfigInfo(String result, String fareType) {
        // Type "00" returns the object with no fields filled. Type "19" decodes characters 52-249,
        // which is 99 bytes, as text into line1. Any other type also leaves the fields unset.
        ConfigInfo configInfo = new ConfigInfo(fareType);
        switch (fareType) {
            case "00":
                break;
            case "19":

                String paramsNum = result.substring(44, 46);

                configInfo.setLine1(HexUtil.hexToString(result.substring(52, 250)).toString().trim());

                break;

        }

        return configInfo;
    }

    /**
     * 查询服务器信息模板
     */
    public static String getServerMsg() {
        // A fixed query body that is the same on every call.
        return "00000000" + //序列号
                "00" + // 参数个数+参数数据长度
                "0019" +//参数ID
                "01";// 国标
    }

    public static String changeIp(String ip, int mode, String port) {
        StringBuilder str = new StringBuilder();
        StringBuilder paramsList = new StringBuilder();

        str.append("00000000");
        str.append("01");
        if (mode == 0) {
            str.append("0006");
            str.append("03");

            StringBuilder ipStr = new StringBuilder();
            String[] ips = ip.split("\\.");
            for (String s : ips) {
                // Each decimal octet becomes two hex digits: 192 gives "c0" and 1 gives "01".
                String temp = Integer.toHexString(Integer.parseInt(s));
                if (temp.length() == 1) {
                    ipStr.append("0");
                    ipStr.append(temp);
                } else {
                    ipStr.append(temp);
                }
            }
            StringBuilder tempPort = new StringBuilder();
            // The port is left-padded to four hex digits: 8080 gives "1f90".
            tempPort.append(Integer.toHexString(Integer.parseInt(port)));
            if (tempPort.length() < 4) {
                int len = 4 - tempPort.length();
                for (int i = 0; i < len; i++) {
                    tempPort.insert(0, "0");
                }
            }

            paramsList.append(tempPort);
            paramsList.append("00");
            paramsList.append(ipStr);
            paramsList.append("00");


            // The length comes from half the hex text length, so every parameter byte must be
            // written as two characters.
            String temp = Integer.toHexString(paramsList.length() / 2);
            if (temp.length() < 4) {
                int len = 4 - temp.length();
                for (int i = 0; i < len; i++) {
                    str.append("0");
                }
            }

            str.append(temp);
            str.append(paramsList);
        } else if (mode == 1) {
            str.append("0006");
            str.append("03");

            StringBuilder ipStr = new StringBuilder();

            // The host text goes in as character codes after "0000" and the type byte "01".
            // Example: a 5-character host gives 2 + 1 + 5 + 1 = 9 bytes, so the length field is
            // "0009".
            char[] strBuf = HexUtil.StringToAsc(ip);
            for (char c : strBuf) {
                ipStr.append(HexUtil.numToHex16(c));
            }

            paramsList.append("0000");
            paramsList.append("01");
            paramsList.append(ipStr);
            paramsList.append("00");
            String temp = Integer.toHexString(paramsList.length() / 2);

            Log.d("wxzd==", "长度: " + temp);
            if (temp.length() < 4) {
                int len = 4 - temp.length();
                for (int i = 0; i < len; i++) {
                    str.append("0");
                }
            }

            str.append(temp);
            str.append(paramsList);
        } else {
            str.append("0006");
            str.append("03");

            StringBuilder ipStr = new StringBuilder();

            char[] strBuf = HexUtil.StringToAsc(ip);
            for (char c : strBuf) {
                ipStr.append(HexUtil.numToHex16(c));
            }

            paramsList.append("0000");
            // Every mode other than 0 and 1 uses this branch; it matches mode 1 except for the
            // type byte "02".
            paramsList.append("02");
            paramsList.append(ipStr);
            paramsList.append("00");

            String temp = Integer.toHexString(paramsList.length() / 2);
            if (temp.length() < 4) {
                int len = 4 - temp.length();
                for (int i = 0; i < len; i++) {
                    str.append("0");
                }
            }

            str.append(temp);
            str.append(paramsList);
        }

        return str.toString();
    }
}
