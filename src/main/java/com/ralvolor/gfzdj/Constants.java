/*
 * Shared constants used across the app: legal-page addresses, storage keys, SMS request type
 * codes, event tags, small integer codes and a page size. Every field is public static final, so
 * callers read them straight from the class, and the private-less class is never needed as an
 * instance.
 */
package com.ralvolor.gfzdj;

public class Constants {
    public static final String URL_REGISTER_PROTOCOL = "https://portal.example/terms-of-use-thai.html";
    public static final String URL_PROTOCOL_PRIVACY = "https://portal.example/private-policy-thai.html";

    /**
     * Key under which the privacy-agreement flag is stored, kept apart from the phone, password
     * and host keys below.
     */
    public static final String KEY_PRIVACE_SCANNED = "privacy_agreed";

    /**
     * type 为01时获取短信验证码
     */
    public static final String TYPE_SMS_CODE_REGIESTER = "01";
    /**
     * type 为02时获取短信验证码
     */
    public static final String TYPE_SMS_CODE_MODIFY = "02";

    /**
     * Key for passing or storing the SMS code, separate from the type codes above, which pick
     * which kind of code is requested.
     */
    public static final String KEY_SMS_CODE = "sms_code";

    public static final String IV = "REPLACE_WITH_IV!";

    public static final String PASSWORD = "REPLACE_WITH_KEY";

    public static final String KEY_PHONE = "phone";

    public static final String KEY_PWD = "pwd";

    public static final String KEY_HOST = "host";

    public static final String KEY_SYSID = "key_sysid";

    /**
     * EVENTBUS 充电接口更新
     */
    public static final String TAG_UPDATE_CHARGE_STATUS = "update_charge_status";

    /**
     * EVENTBUS 登录注册成功
     */
    public static final String TAG_REGISTER_SUCCESS = "register_success";

    /**
     * EVENTBUS 重设成功
     */
    public static final String TAG_RESET_SUCCESS = "reset_success";

    /**
     * Event tags for refreshing a list and refreshing info; each value is unique so subscribers
     * comparing tags never mix them up.
     */
    public static final String TAG_UPDATE_LIST = "update_list";
    public static final String TAG_UPDATE_INFO = "update_info";



    public static final String TAG_FINISH_CURRENT_PAGE = "finish";
    /**
     * Eventbsus 退出登录
     */
    public static final String TAG_LOGIN_OUT = "login_out";

    /**
     * 扫描二维码
     */
    public static final int LOCAL_SCAN_CODE = 11;
    /**
     * Integer code 12, distinct from LOCAL_SCAN_CODE (11), so a result handler comparing codes can
     * tell a schedule update from a scan.
     */
    public static final int SCHEDULE_UPDATE_CODE = 12;

    /**
     * EVENTBUS 更新已配对连接
     */
    public static final String TAG_UPDATE_CONNECT = "TAG_UPDATE_CONNECT";

    /**
     * EVENTBUS 充电桩通知充电桩被扫描
     */
    public static final String TAG_PILE_CODE = "TAG_PILE_CODE";

    /**
     * EVENTBUS 充电桩发送未连接WIFI的状态
     */
    public static final String TAG_PILE_WIFI = "TAG_PILE_WIFI";

    /**
     * Key for passing charge detail data between screens.
     */
    public static final String CHARGE_DETAIL = "charge_detail";

    /**
     * 分页大小
     */
    public static final int Page_Size = 10;
}
