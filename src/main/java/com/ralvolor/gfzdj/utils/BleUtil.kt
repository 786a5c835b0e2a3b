/*
 * Drives a BLE exchange with a charging pile whose device name equals the pile code. The public
 * entry points record the pending command in type. Each then scans, reconnects or writes at once,
 * depending on whether a device is cached and connected. A connection proceeds in this order: a
 * scan hit connects, onReady caches the device and enables notifications, notify success raises
 * the MTU, and MTU success writes the verification code and sends the pending command 2000 ms
 * later. Replies arrive through the notify callback, which joins split messages, dispatches on
 * message id and reports results through BusUtils events or toasts while closing the shared
 * progress dialog.
 */
package com.ralvolor.gfzdj.utils

import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanFilter
import android.net.wifi.ScanResult
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralvolor.gfzdj.model.BleConnect
import com.ralvolor.gfzdj.model.Connect
import com.ralvolor.gfzdj.protocols.HexUtil
import com.ralvolor.gfzdj.protocols.MessageIdEnum
import com.ralvolor.gfzdj.protocols.MsgUtil
import com.ralvolor.zdjczb.R
import java.util.UUID

/**
 * Holds one Ble instance filtered on mPileCode; mActivity supplies the dialog, UI-thread posting
 * and the support checks.
 */
class BleUtil(private val mActivity: Activity, private val mPileCode: String) {

    //设备对象类
    private var mBleDevice: BleDevice? = null

    //wifi扫描结果对象类
    private var scanResult: ScanResult? = null
    /**
     * Set by each entry point before any scan or connect, because sendCMD may run much later from
     * the MTU callback and must still know which message to build.
     */
    private var type = 0
    private var pwd: String? = null
    private var encrypt: String? = null
    private var bleConnect: BleConnect? = null
    /**
     * While non-null, scans show no dialog, a missed scan or failed connect triggers a rescan
     * instead of a toast, and its connect() gets the Wi-Fi status before it is cleared.
     */
    private var connect: Connect? = null
    /**
     * Gate for the type 3 reply: sendCMD writes it only when this is true and consumes it, so the
     * delayed send after MTU setup cannot repeat a reply.
     */
    private var sendBack = false
    /**
     * Expected payload length in hex characters while a split reply is being joined; 0 otherwise.
     */
    private var msgLength = 0
    /**
     * Hex text of the current reply, accumulated across notifications while merging.
     */
    private var rebackMsg = ""
    /**
     * Raw notification bytes of the current reply in arrival order, concatenated when a Wi-Fi
     * reply needs the pile code.
     */
    private val values = ArrayList<ByteArray>()
    /**
     * needMerge is true while more notifications are expected; hasMerge marks a finished merge so
     * the length header is not read again.
     */
    private var needMerge = false
    private var hasMerge = false
    /**
     * Set only by rescan() so the next scanBle skips the dialog; scanBle clears it at once.
     */
    private var rescan = false

    private var mToCharge = false

    private val mProgressDialog: ProgressDialog

    private var mBle: Ble<BleDevice>? = null

    private val mProtocolVersion = "1.2.3"  //充电桩协议版本号

    //尝试连接时间
    private val connectTime = 5

    /**
     * The dialog must exist before any callback can show or cancel it; it is cancelable so the
     * user can dismiss a stalled wait.
     */
    init {
        mProgressDialog = ProgressDialog(mActivity)
        mProgressDialog.setCancelable(true)
        initBle(mPileCode)
    }

    fun getScanResult(): ScanResult? {
        return scanResult
    }

    fun setScanResult(scanResult: ScanResult?) {
        this.scanResult = scanResult
    }

    fun getPwd(): String? {
        return pwd
    }

    fun setPwd(pwd: String?) {
        this.pwd = pwd
    }

    fun getEncrypt(): String? {
        return encrypt
    }

    fun setEncrypt(encrypt: String?) {
        this.encrypt = encrypt
    }

    fun setBleConnect(bleConnect: BleConnect?) {
        this.bleConnect = bleConnect
    }

    /**
     * The scan filter goes on the library's global options; every later method dereferences mBle
     * with !!, so this must run in init.
     */
    private fun initBle(pileCode: String) {
        //设置扫描规则
        Ble.options().setScanFilter(ScanFilter.Builder().setDeviceName(pileCode).build())
        if (mBle == null) {
            mBle = Ble.getInstance()
        }
    }

    /**
     * Unsupported shows a toast; enabled with no cached device scans; a cached connected device
     * gets the command now; a disconnected one is reconnected; disabled Bluetooth only asks to
     * turn it on, leaving type set.
     */
    fun checkBluetoothStatus(toCharge: Boolean) {
        mToCharge = toCharge
        //0什么都不做, 1发送免费充电指令, 2发送wifi密码到蓝牙, 3发送wifi连接状态到蓝牙
        type = 1
        if (!mBle!!.isSupportBle(mActivity)) {
            ToastUtils.showShort(R.string.not_surport_ble)
            return
        }

        if (mBle!!.isBleEnable) {
            if (mBleDevice == null) {
                scanBle()
            } else {
                if (mBleDevice!!.isConnected) {
                    sendCMD()
                } else {
                    mBle!!.connect(mBleDevice, MyBleConnectCallback())
                }
            }
        } else {
            mBle!!.turnOnBlueTooth(mActivity)
        }
    }

    /**
     * The stored credentials are read by sendCMD's type 2 branch; with a null scanResult that
     * branch returns without writing.
     */
    fun sendWifi(scanResult: ScanResult?, pwd: String?, encrypt: String?) {
        this.scanResult = scanResult
        this.pwd = pwd
        this.encrypt = encrypt
        //0什么都不做, 1发送免费充电指令, 2发送wifi密码到蓝牙, 3发送wifi连接状态到蓝牙
        type = 2

        if (!mBle!!.isSupportBle(mActivity)) {
            ToastUtils.showShort(R.string.not_surport_ble)
            return
        }

        //判断蓝牙是否开启
        if (mBle!!.isBleEnable) {
            if (mBleDevice == null) {
                scanBle()
            } else {
                //判断设备是否连接上
                if (mBleDevice!!.isConnected) {
                    sendCMD()
                } else {
                    mBle!!.connect(mBleDevice, MyBleConnectCallback())
                }
            }
        } else {
            mBle!!.turnOnBlueTooth(mActivity)
        }
    }

    /**
     * Queues the type 3 status reply; the write happens only after sendBack has been set, which a
     * WIFI_SET_REQUEST notification does.
     */
    fun sendWifiCallBack(success: Boolean, connect: Connect?) {
        type = 3
        this.connect = connect
        if (!mBle!!.isSupportBle(mActivity)) {
            ToastUtils.showShort(R.string.not_surport_ble)
            return
        }
        if (mBle!!.isBleEnable) {
            if (mBleDevice == null) {
                scanBle()
            } else {
                if (mBleDevice!!.isConnected) {
                    sendCMD()
                } else {
                    mBle!!.connect(mBleDevice, MyBleConnectCallback())
                }
            }
        } else {
            mBle!!.turnOnBlueTooth(mActivity)
        }
    }

    val isBleEnabled: Boolean
        get() = mBle!!.isBleEnable


    //扫描设备并连接
    fun scanBle() {
        // A dialog only for a first scan that nobody is waiting on silently.
        if (connect == null && !rescan) {
            showLoading()
        }
        rescan = false
        mBle!!.startScan(object : BleScanCallback<BleDevice>() {
            // The first callback stops scanning, and a disconnected device is then connected; a
            // null device means none was found.
            override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray) {
                if (mBle!!.isScanning) {//正在扫描设备，则停止扫描
                    mBle!!.stopScan()
                }
                if (device != null) {
                    if (device.isDisconnected) {
                        mBle!!.connect(device, MyBleConnectCallback())
                    }
                } else {
                    if (connect == null) {
                        ToastUtils.showShort(R.string.device_not_find)
                    } else {
                        rescan()
                    }
                }
            }
        })
    }

    /**
     * Type 3 never shows the dialog; posting to the UI thread is needed because BLE callbacks call
     * this.
     */
    private fun showLoading() {
        LogUtils.e("showLoading")
        if (type == 3) {
            return
        }
        mActivity.runOnUiThread {
            if (!mProgressDialog.isShowing)
                mProgressDialog.show()
        }
    }

    private fun rescan() {
        rescan = true
        scanBle()
    }

    /**
     * Stores bleConnect, which bleConnected consumes to post TAG_UPDATE_CONNECT true once; this
     * variant always shows loading and never rescans.
     */
    fun scanBle(bleConnect: BleConnect?) {
        this.bleConnect = bleConnect
        showLoading()
        mBle!!.startScan(object : BleScanCallback<BleDevice>() {
            override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray) {
                if (mBle!!.isScanning) {//正在扫描设备，则停止扫描
                    mBle!!.stopScan()
                }
                if (device != null) {
                    if (device.isDisconnected) {
                        mBle!!.connect(device, MyBleConnectCallback())
                    }
                } else {
                    ToastUtils.showShort(R.string.device_not_find)
                }
            }
        })
    }

    //设备连接回调
    private inner class MyBleConnectCallback : BleConnectCallback<BleDevice>() {
        override fun onConnectionChanged(device: BleDevice) {
            LogUtils.e("BleUtil", "onConnectionChanged" + device.connectionState)
        }

        /**
         * Readiness, not onConnectionChanged, continues the chain into notifications.
         */
        override fun onReady(device: BleDevice) {
            super.onReady(device)
            LogUtils.e("BleUtil", "onReady" + device.connectionState)
            bleConnected(device)
        }

        /**
         * With no caller waiting, the error code is appended to the toast and false is posted;
         * otherwise scanning restarts. Either way the device cache is refreshed by address.
         */
        override fun onConnectFailed(device: BleDevice, errorCode: Int) {
            super.onConnectFailed(device, errorCode)
            if (connect == null) {
                ToastUtils.showShort(mActivity.getString(R.string.flailure_connect_ble) + errorCode)
                BusUtils.post("TAG_UPDATE_CONNECT", false)
                //关闭正在扫描提示窗
                cancelProgressDialog()
            } else {
                rescan()
            }
            LogUtils.e("BleUtil", "onConnectException")
            mBle!!.refreshDeviceCache(device.bleAddress)
        }

        override fun onConnectCancel(device: BleDevice) {
            super.onConnectCancel(device)
            BusUtils.post("TAG_UPDATE_CONNECT", false)
            LogUtils.e("BleUtil", "onConnectCancel")
        }
    }

    /**
     * 设置蓝牙通信MTU
     */
    private fun setMTU() {
        // Requests 512; on success the verification code is written first and the pending command
        // follows 2000 ms later on the UI thread, so it arrives after the code.
        mBle!!.setMTU(mBleDevice!!.bleAddress, 512, object : BleMtuCallback<BleDevice>() {
            override fun onMtuChanged(device: BleDevice, mtu: Int, status: Int) {
                super.onMtuChanged(device, mtu, status)
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    LogUtils.e("BleUtil", "成功设置MTU:$mtu")
                    sendBleVerifyCode()
                    ThreadUtils.runOnUiThreadDelayed(
                        { sendCMD() }, 2000
                    )
                } else {
                    LogUtils.e("BleUtil", "设置MTU失败:")
                    //关闭正在扫描提示窗
                    cancelProgressDialog()
                }
            }
        })
    }

    /**
     * Uses a plain write rather than writeByUuid; exceptions are printed and swallowed, so the
     * delayed sendCMD still runs.
     */
    private fun sendBleVerifyCode() {
        try {
            val bs = MsgUtil.sendBleCode(mPileCode, mProtocolVersion)
            mBle!!.write(mBleDevice, bs, MyBleWriteCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //发送指令
    private fun sendCMD() {
        // Example: after sendWifiCallBack with sendBack false, type is 3 and this returns; once a
        // WIFI_SET_REQUEST sets sendBack, the next call writes the reply and clears the flag.
        if (type == 0) {
            return
        }
        if (type == 3) {
            if (!sendBack) {
                return
            }
            sendBack = false
        }
        try {
            if (connect == null) {
                showLoading()
            }
            // Each of types 1 to 3 replaces this; other values reach the write with an empty
            // array.
            var bs = byteArrayOf()
            when (type) {
                1 -> bs = MsgUtil.sendChargeFreeCmn("01", mToCharge, mProtocolVersion)
                2 -> {
                    scanResult ?: return
                    bs = MsgUtil.sendWifiCmn(scanResult!!, pwd, encrypt, "1.2.1")
                }
                3 -> {
                    // Type 3 also closes the dialog and resets type to 0 before writing, so later
                    // calls do nothing until an entry point sets a type again.
                    bs = MsgUtil.sendWifiCallBack(true)
                    cancelProgressDialog()
                    type = 0
                }
            }
            // Commands go to the fixed service and write characteristic from the companion object,
            // parsed on every call.
            mBle!!.writeByUuid(
                mBleDevice,
                bs,
                UUID.fromString(SERVICE),
                UUID.fromString(CHARACTER_WRITE),
                MyBleWriteCallback()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Public and posted to the UI thread, because write, connect and notify callbacks all call it.
     */
    fun cancelProgressDialog() {
        mActivity.runOnUiThread {
            if (mProgressDialog.isShowing)
                mProgressDialog.cancel()
        }
    }

    //设备写指令回调
    private inner class MyBleWriteCallback : BleWriteCallback<BleDevice>() {

        /**
         * Only logs; replies are handled in MyNotifyCallback.
         */
        override fun onWriteSuccess(device: BleDevice?, characteristic: BluetoothGattCharacteristic) {
            LogUtils.e("BleUtil", "写入指令: " + HexUtil.formatHexString(characteristic.value))
        }

        override fun onWriteFailed(device: BleDevice?, failedCode: Int) {
            super.onWriteFailed(device, failedCode)
            LogUtils.e("BleUtil", "写入失败, code: $failedCode")
            //关闭正在扫描提示窗
            cancelProgressDialog()
        }
    }

    //设备订阅、响应回调
    private inner class MyNotifyCallback : BleNotifyCallback<BleDevice>() {
        /**
         * Each notification is either appended to a merge in progress or starts a new reply; only
         * a complete reply of at least 6 characters is dispatched.
         */
        override fun onChanged(device: BleDevice?, characteristic: BluetoothGattCharacteristic) {
            val value = characteristic.value
            LogUtils.e("BleUtil", "onCharacteristicChanged:  返回结果: " + HexUtil.formatHexString(value, true))

            //返回结果CMN包体
            val `object` = MsgUtil.getRebackMsg(value)
            if (needMerge) {
                values.add(value)
                rebackMsg += `object`
                LogUtils.e("BleUtil", "合包后接收到的指令为:" + rebackMsg)
                LogUtils.e("BleUtil", "合并后长度为:" + rebackMsg.length)
                // Example: with msgLength 20 the merge ends once the text reaches 50 characters.
                if (rebackMsg.length >= msgLength + 30) {
                    needMerge = false
                    hasMerge = true
                    msgLength = 0
                }
            } else {
                // Outside a merge, a new notification replaces both buffers.
                values.clear()
                values.add(value)
                rebackMsg = `object`
                hasMerge = false
                LogUtils.e("BleUtil", "接收到的指令为:" + rebackMsg)
            }

            //判断是否需要合包
            if (rebackMsg.startsWith("7e")) {   //判断是否为正常启动标志
                if (rebackMsg.length > 26 && !hasMerge) {
                    // Example: if characters 22 to 25 are "000A", i is 10, msgLength becomes 20,
                    // and merging starts while the text is shorter than 50.
                    val hexString = rebackMsg.substring(22, 26)
                    val i = Integer.parseInt(hexString, 16)
                    // A payload longer than 5 bytes that is not yet complete spans several
                    // notifications. msgLength counts hex characters, so it is twice the byte count.
                    if (i > 5 && rebackMsg.length < i * 2 + 30) {//判断是否大于单包长度
                        msgLength = i * 2
                        LogUtils.e("BleUtil", "进行合包处理：总长度为$msgLength")
                        needMerge = true
                    }
                }
            }
            // The rest waits for the final notification of a split reply.
            if (needMerge) {
                return
            }
            if (rebackMsg.length < 6) return

            val msgId = MsgUtil.getMsgId(rebackMsg)
            if (StringUtils.equals(msgId, MessageIdEnum.BLE_LOGIN_REQUEST.msgId)) {
                // 充电桩登录请求，可以不作任何回复
                LogUtils.e("BleUtil", "充电桩登录请求")
                return
            }
            // Every dispatched reply except the login request closes the dialog.
            val b = MsgUtil.isSuccess(rebackMsg)
            //关闭正在扫描提示窗
            cancelProgressDialog()
            // A successful start posts "01" and a successful stop posts "04"; failures show a
            // toast only.
            if (StringUtils.equals(msgId, MessageIdEnum.CHARGE_REPLY.msgId)) {
                //开启或关闭充电的回复
                if (MsgUtil.isChargeOnReply(rebackMsg)) {
                    if (b) {
                        BusUtils.post("update_charge_status", "01")
                    } else {
                        ToastUtils.showShort(R.string.charge_failure)
                    }
                } else {
                    if (b) {
                        BusUtils.post("update_charge_status", "04")
                    } else {
                        ToastUtils.showShort(R.string.finish_charge_failure)
                    }
                }
            } else if (StringUtils.equals(msgId, MessageIdEnum.WIFI_REPLAY.msgId)) {
                //查询WiFi信息, 成功后获取桩ID返回，失败提示配网失败
                if (b) {
                    // getPileCode takes the whole message as bytes, so the notifications are
                    // joined; for example 20 and 12 bytes give a 32-byte array.
                    var count = 0
                    for (value1 in values) {
                        count += value1.size
                    }
                    val bytes = ByteArray(count)
                    LogUtils.e("BleUtil", "合并后byte[]长度为:$count")
                    LogUtils.e("BleUtil", "需要合并的次数:" + values.size)
                    var pos = 0
                    for (value1 in values) {
                        LogUtils.e("BleUtil", "开始拷贝byte[]长度为:" + value1.size)
                        System.arraycopy(value1, 0, bytes, pos, value1.size)
                        pos += value1.size
                    }
                    val code = getPileCodeFromBle(bytes)
                    LogUtils.e("BleUtil", "获取到桩ID：$code")
                    BusUtils.post("TAG_PILE_CODE", code)
                } else {
                    ToastUtils.showShort(R.string.wifi_setting_failed)
                }
            } else if (StringUtils.equals(msgId, MessageIdEnum.WIFI_SET.msgId)) {
                //设置WiFi信息, 无处理
            } else if (StringUtils.equals(msgId, MessageIdEnum.WIFI_SET_REQUEST.msgId)) {
                //wifi连接状态
                val wifiConnectStauts = getWifiConnectStauts(rebackMsg)
                // Set before sendCMD so a pending type 3 reply can be written; with a caller
                // waiting, sendCMD uses the current type, then the caller gets the status and is
                // cleared, otherwise sendWifiCallBack queues and sends the reply.
                sendBack = true
                LogUtils.e("connect==null" + (connect == null))
                if (connect != null) {
                    sendCMD()
                    connect!!.connect(wifiConnectStauts)
                    connect = null
                } else {
                    sendWifiCallBack(wifiConnectStauts, null)
                }
            }
        }

        /**
         * The MTU is raised only after notifications are on, so the reply to the verification code
         * can be received.
         */
        override fun onNotifySuccess(device: BleDevice?) {
            super.onNotifySuccess(device)
            LogUtils.e("通知开启成功")
            //打开订阅通道，设置蓝牙通信MTU
            setMTU()
        }

        override fun onNotifyCanceled(device: BleDevice?) {
            super.onNotifyCanceled(device)
            LogUtils.e("通知关闭")
        }
    }

    /**
     * The cached device lets later entry points write directly without scanning; bleConnect is
     * used once and then cleared.
     */
    private fun bleConnected(device: BleDevice) {
        mBleDevice = device
        mBle!!.enableNotify(device, true, MyNotifyCallback())
        if (bleConnect != null) {
            BusUtils.post("TAG_UPDATE_CONNECT", true)
            cancelProgressDialog()
            bleConnect = null
        }

    }

    private fun getPileCodeFromBle(rebackMsg: ByteArray): String {
        return MsgUtil.getPileCode(rebackMsg)
    }

    fun getSendBack(): Boolean {
        return sendBack
    }

    fun setSendBack(sendBack: Boolean) {
        this.sendBack = sendBack
    }

    private fun getWifiConnectStauts(value: String): Boolean {
        return MsgUtil.getWifiConnectStatus(value)
    }

    /**
     * SERVICE and CHARACTER_WRITE address every command written through writeByUuid.
     */
    companion object {
        private const val SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb"
        private const val CHARACTER_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb"
        private const val CHARACTER_NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb"

        private const val TAG = "BleUtil"
    }

}
