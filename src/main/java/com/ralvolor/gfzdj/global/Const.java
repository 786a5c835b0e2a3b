/*
 * Gathers the app's shared constants: error messages looked up from string resources, four-digit
 * result codes, request codes, key names, charging message action names and encryption parameters.
 * Everything is static and final, so classes read the values directly without creating an
 * instance.
 */
package com.ralvolor.gfzdj.global;

import com.blankj.utilcode.util.StringUtils;
import com.ralvolor.zdjczb.R;

public class Const {

    /**
     * Plain key text, unlike the message fields below, which hold resolved user-facing text.
     */
    public static final String LANGUAGE = "language";
    /**
     * These message strings are resolved once, through StringUtils.getString, when Const is first
     * initialized. They keep the locale active at that moment, and a later language switch does
     * not change them while the class stays loaded.
     */
    public static final String NET_WORK_ERROR = StringUtils.getString(R.string.network_error);
    public static final String PAGE_NOT_EXIST = StringUtils.getString(R.string.page_no_find);
    /**
     * time_out and net_permission break the upper-case naming of the other constants, so
     * references must use these exact names.
     */
    public static final String time_out = StringUtils.getString(R.string.connect_time_out);
    public static final String CAN_NOT_CONNECT_TO_SERVER = StringUtils.getString(R.string.can_not_connect);
    public static final String REQUEST_FAILURE = StringUtils.getString(R.string.request_failure);
    public static final String DATA_PARSE_EXCEPTION = StringUtils.getString(R.string.parse_exception);
    public static final String net_permission = StringUtils.getString(R.string.no_network_access);
    /**
     * The result codes further down are Strings, not ints, so values such as 0000 keep their
     * leading zeros and must be compared with equals, not ==.
     */
    public static final String SERVER_ERROR = StringUtils.getString(R.string.server_error);
    /**
     * 充电桩的服务器地址
     */
    public static final String PILE_SERVER_URL = "pile_server_url";
    /**
     * 公众号的链接地址
     */
    public static final String WEB_URL = "web_url";
    /**
     * 成功
     */
    public static final String SUCCESS = "0000";
    /**
     * token失效
     */
    public static final String TOKEN_INVALID = "0002";
    /**
     * 系统异常
     */
    public static final String SYSTEM_ERROR = "9999";
    /**
     * 传参错误,数据业务校验异常
     */
    public static final String PARAM_ERROR = "0003";
    /**
     * 无权限
     */
    public static final String NO_AUTH = "0004";
    /**
     * 请求实体太大
     */
    public static final String REQUEST_ENTITY_TO_LARGE = "0007";
    /**
     * 请求头太长异常
     */
    public static final String REQUEST_HEAD_TO_LARGE = "0008";
    /**
     * 请求太频繁
     */
    public static final String TOO_MANY_REQUESTS = "0009";
    /**
     * 业务异常
     */
    public static final String BUSI_ERROR = "0001";
    /**
     * 查询区域
     */
    public static final int AREA = 1000;
    /**
     * 设置网点时区
     */
    public static final int TIME_ZONE = 1001;
    /**
     * 订阅消息code
     */
    public static final int SUBSCRIBE_REQUEST_CODE = 1002;
    /**
     * 获取ACCESS_TYPE
     */
    public static final String ACCESS_TYPE = "android";
    /**
     * token
     */
    public static final String KEY_TOKEN = "token";
    /**
     * 第三方登录传过来的SYSID
     */
    public static final String KEY_SYSID = "key_sysid";
    /**
     * 用户账号的id
     */
    public static final String USER_ID = "user_id";
    /**
     * 组织id
     */
    public static final String ORG_ID = "org_id";
    /**
     * aes解密密钥
     */
    public static final String PASSWORD = "REPLACE_WITH_KEY";
    /**
     * 加密参考向量
     */
    public static final String IV = "REPLACE_WITH_IV_";
    /**
     * 心跳信息
     */
    public static final String HEARTBEAT = "Heartbeat";
    /**
     * 数据同步
     */
    public static final String DATA_TRANSFER = "DataTransfer";
    /**
     * 开始充电
     */
    public static final String STARTCHARGE = "StartCharge";
    /**
     * 停止充电
     */
    public static final String STOPCHARGE = "StopCharge";
    /**
     * 更改配置
     */
    public static final String CHANGE_CONFIGURATION = "ChangeConfiguration";
    /**
     * 交易记录
     */
    public static final String STOPTRANSACTION = "StopTransaction";
    /**
     * 设备上线
     */
    public static final String ONLINE = "Online";
    /**
     * 桩的实时充电数据
     */
    public static final String METERVALUES = "MeterValues";
    /**
     * 网点信息
     */
    public static final String STATUSNOTIFICATION = "StatusNotification";
    /**
     * The last five constants carry no description. Like KEY_TOKEN and USER_ID above, they are
     * short string literals, so every reader and writer must agree on the exact spelling and case.
     */
    public static final String IS_CONFIG = "is_config";
    public static final String BLE_NAME = "ble_name";
    public static final String KEY_UUID = "uuid";
    public static final String CB_CHECK = "CB_CHECK";
    public static final String AREA_TIME = "area_time";
}
