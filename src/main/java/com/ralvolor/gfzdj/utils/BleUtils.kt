/*
 * Manages the Bluetooth LE link to a charging pile: once the library reports a device ready, it
 * raises the MTU and then subscribes to the notify characteristic. Each notification is moved to
 * the UI thread, where mergeValue joins fragments into one hex message in the shared fields
 * rebackMsg, values, msgLength, needMerge and hasMerge. getNotifyData then reads the message id
 * and either posts a BusUtils event, replies, or shows a toast. Outgoing commands are framed by
 * MsgUtil and pass through writeCMD, which skips missing or disconnected devices. onNotifySuccess
 * clears the shared merge state, so each new subscription starts with an empty buffer.
 */
package com.ralvolor.gfzdj.utils

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.provider.Settings
import android.widget.TextView

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import cn.com.heaton.blelibrary.ble.utils.ThreadUtils

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralvolor.gfzdj.model.ConfigInfo
import com.ralvolor.gfzdj.model.PileDataBean
import com.ralvolor.gfzdj.protocols.HexUtil
import com.ralvolor.gfzdj.protocols.MessageIdEnum
import com.ralvolor.gfzdj.protocols.MsgUtil
import com.ralvolor.zdjczb.R

import java.util.Timer
import java.util.UUID

import kotlin.concurrent.schedule

object BleUtils {
    private const val mTag = "BleUtils"
    /**
     * Created on first use, so the Ble singleton is only fetched once something in this object
     * touches it.
     */
    private val mBle: Ble<BleDevice> by lazy { Ble.getInstance() }
    const val CHARACTER_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb"
    const val CHARACTER_NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb"
    const val SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb"
    /**
     * True while a message whose header announced a longer body is still waiting for more
     * fragments; mergeValue returns true for the whole of that time.
     */
    private var needMerge = false
    /**
     * Set once a multi-fragment message is complete or has been discarded, so the header check in
     * mergeValue does not start a new merge on the joined string.
     */
    private var hasMerge = false
    /**
     * Raw bytes of each fragment of the current message, in arrival order; mergeBytes joins them
     * for parsers that need bytes rather than hex text.
     */
    private val values = arrayListOf<ByteArray>()
    private var rebackMsg = "" //蓝牙返回的消息体
    /**
     * Zero whenever no merge is in progress; it is reset on completion, on discard and on a new
     * subscription.
     */
    private var msgLength = 0 //合包时消息体的十六进制字符长度

    class MyBleConnectCallback : BleConnectCallback<BleDevice>() {
        companion object {
            /**
             * One shared instance is created lazily under a lock, so every connection uses the
             * same callback object.
             */
            val instance: MyBleConnectCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MyBleConnectCallback() }
        }

        override fun onConnectionChanged(device: BleDevice?) {
            BusUtils.post(EVENT_CONNECT_CHANGE, device!!)
        }

        override fun onReady(device: BleDevice?) {
            super.onReady(device)
            // MTU and notification setup only starts after the library reports the device ready,
            // not on every state change.
            setMtuEnableNotify(device)
        }
    }

    class MyBleNotifyCallback : BleNotifyCallback<BleDevice>() {
        companion object {
            val instance: MyBleNotifyCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MyBleNotifyCallback() }
        }

        override fun onChanged(device: BleDevice?, characteristic: BluetoothGattCharacteristic?) {
            BleLog.e(mTag, "currentThread::onChanged::${Thread.currentThread().name}")
            // Moving the work to the UI thread means that the shared merge fields are only read
            // and written on that thread by this callback.
            ThreadUtils.ui {
                val data = characteristic!!.value
                BleLog.e(
                    mTag, "onChanged:消息===" + HexUtil.formatHexString(data, true)
                )
                getNotifyData(data, device)
            }
        }

        override fun onNotifySuccess(device: BleDevice) {
            super.onNotifySuccess(device)
            BleLog.e(mTag, "currentThread::onNotifySuccess::${Thread.currentThread().name}")
            ThreadUtils.ui {
                // Clears any half-received message left from an earlier subscription, so the first
                // notification is taken as the start of a new message.
                rebackMsg = ""
                needMerge = false
                hasMerge = false
                msgLength = 0
                values.clear()
                BleLog.e(mTag, "onNotifySuccess: " + device.bleName)
                BusUtils.post(EVENT_NOTIFYSUCCESS, true)
            }
        }

        override fun onNotifyCanceled(device: BleDevice?) {
            super.onNotifyCanceled(device)
            ThreadUtils.ui {
                BleLog.e(mTag, "onNotifyCanceled: " + device!!.bleName)
            }
        }

        override fun onNotifyFailed(device: BleDevice?, failedCode: Int) {
            super.onNotifyFailed(device, failedCode)
            ThreadUtils.ui {
                BleLog.e(mTag, "onNotifyFailed: $failedCode")
                // The same event as the success case is posted with false, so one subscriber
                // handles both outcomes.
                BusUtils.post(EVENT_NOTIFYSUCCESS, false)
            }
        }
    }

    private fun getNotifyData(
        value: ByteArray,
        device: BleDevice?,
    ) {
        // Returns early while fragments are still pending, and also for the dropped marker message
        // and for messages under six hex characters.
        if (mergeValue(value)) return
        val msgId = MsgUtil.getMsgId(rebackMsg)
        BleLog.e(mTag, "msgId==$msgId")
        // Clearing both flags here makes the next notification count as a new message, not as a
        // continuation.
        hasMerge = false
        needMerge = false
        when {
            msgId == MessageIdEnum.BLE_LOGIN_REQUEST.msgId -> {
                BleLog.e(mTag, "充电桩登录请求")
                get0001()
            }
            msgId == MessageIdEnum.PILE_STATUS_RESPONSE.msgId -> {
                BleLog.e(mTag, "收到8051")
                val bean = MsgUtil.getPileData(rebackMsg)
                BleLog.e(mTag, "pileStatus==$bean")
                BusUtils.post(EVENT_PILE_STATUS, bean)
            }
            msgId == MessageIdEnum.BLE_BIND_RESPONSE.msgId -> {
                BusUtils.post(EVENT_BIND)
            }

            msgId == MessageIdEnum.CARD_REQUEST.msgId -> {
                BusUtils.post(EVENT_CARD)
            }
            msgId == MessageIdEnum.CHARGE_REPLY.msgId -> {
                BleLog.e(mTag, "开启/停止充电应答")
                get8032()
            }
            msgId == MessageIdEnum.WIFI_REPLAY.msgId -> {
                // The pile code is parsed from the joined raw fragment bytes, not from the hex
                // string.
                val pileCode = MsgUtil.getPileCode(mergeBytes())
                BleLog.e(mTag, "获取到桩ID：$pileCode")
                BusUtils.post("TAG_PILE_CODE", pileCode)
            }
            msgId == MessageIdEnum.WIFI_SET_REQUEST.msgId -> {
                BusUtils.post(EVENT_WIFI, MsgUtil.getWifiConnectStatus(rebackMsg))
            }
            msgId == MessageIdEnum.UP_8101.msgId -> {
                BusUtils.post(EVENT_8101)
            }
            msgId == MessageIdEnum.UP_8102.msgId -> {
                BusUtils.post(EVENT_8102, MsgUtil.getSN(rebackMsg))
            }
            msgId == MessageIdEnum.SCHEDULE_CHARGING_RESPONSE.msgId -> {
                getCharge(0)
            }
            msgId == MessageIdEnum.SCHEDULE_CHARGING_CANCEL_RESPONSE.msgId -> {
                getCharge(1)
            }
            msgId == MessageIdEnum.REPLAY_8047.msgId -> {
                BleLog.e(mTag, MessageIdEnum.REPLAY_8047.msgId)
                // The four hex characters from index 26 to 30 select which result event gets
                // posted; any other value posts neither.
                when (rebackMsg.substring(26, 30)) {
                    "0025" -> {
                        BusUtils.post(TAG_CHECK_NET_MODE, MsgUtil.setSuccess(rebackMsg))
                    }
                    "0023" -> {
                        BusUtils.post(TAG_SET_SERVER_SUCCESS, MsgUtil.setSuccess(rebackMsg))
                    }
                }
                // Separately, the two hex characters from index 36 to 38 give a config type; for
                // the five listed values the parsed ConfigInfo is posted, and if parsing throws, a
                // toast is shown and an empty ConfigInfo is posted instead.
                when (rebackMsg.substring(36, 38)) {
                    "19", "1a", "1b", "1c", "1e" -> {
                        var info = ConfigInfo("")
                        try {
                            info = MsgUtil.getConfigInfo(rebackMsg, rebackMsg.substring(36, 38))
                        } catch (e: Exception) {
                            ToastUtils.showShort(R.string.parse_exception)
                        }
                        BleLog.e(mTag, "mConfigInfo==$info")
                        BusUtils.post(TAG_GET_CONFIG, info)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * flag 0 is used for the schedule response and posts EVENT_8035 on status "00"; any other flag
     * posts EVENT_8036. Codes "01" to "04" show an error toast, and a null or unknown status does
     * nothing.
     */
    private fun getCharge(flag: Int) {
        ThreadUtils.ui {
            MsgUtil.getCharge(rebackMsg)?.let {
                when (it) {
                    "00" -> {
                        if (flag == 0) {//预约充电应答
                            BusUtils.post(EVENT_8035)
                        } else {//取消预约充电应答
                            BusUtils.post(EVENT_8036)
                        }
                    }
                    "01" -> LogUtil.toastError(StringUtils.getString(R.string.charge1))
                    "02" -> LogUtil.toastError(StringUtils.getString(R.string.charge2))
                    "03" -> LogUtil.toastError(StringUtils.getString(R.string.charge3))
                    "04" -> LogUtil.toastError(StringUtils.getString(R.string.charge4))
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 充电应答  0x8032
     */
    private fun get8032() {
        // On success, "05" is posted when the reply is for starting a charge and "00" otherwise; a
        // failed reply only shows a toast.
        if (MsgUtil.isSuccess(rebackMsg)) {
            if (MsgUtil.isChargeOnReply(rebackMsg)) {
                BusUtils.post("update_charge_status", "05")
            } else {
                BusUtils.post("update_charge_status", "00")
            }
        } else {
            ThreadUtils.ui {
                ToastUtils.showShort(R.string.charge4)
            }
        }
    }

    private fun get0001() {
        // Parses from every buffered fragment and then empties the buffer, so these bytes cannot
        // be reused by a later parse.
        val pileCode = MsgUtil.getPileCodeLogin(mergeBytes())
        BleLog.e(mTag, "获取到桩ID：$pileCode")
        values.clear()
        BusUtils.post(EVENT_CHECK_PILE, pileCode)
    }

    fun write8001(checkSuccess: Boolean, device: BleDevice?) {
        // A null device returns before the login answer is even built.
        device ?: return
        val btyes = MsgUtil.loginAnswer(checkSuccess)
        writeCMD(btyes, device)
    }

    fun write0203(device: BleDevice?) {
        val btyes = MsgUtil.bindBle("01")
        writeCMD(btyes, device)
    }

    fun write0051(pileCode: String, device: BleDevice?) {
        val bytes: ByteArray = MsgUtil.checkStatus(pileCode)
        writeCMD(bytes, device)
    }

    fun write8007(success: Boolean, device: BleDevice?) {
        writeCMD(MsgUtil.cardAnswer(success), device)
    }

    fun write0032(status: Boolean, device: BleDevice?) {
        val bytes = MsgUtil.sendChargeFreeCmn("01", status, "1.2.3")
        writeCMD(bytes, device)
    }

    fun write0035(startTime: Int, endTime: Int, device: BleDevice?) {
        val bytes = MsgUtil.scheduleCharging(startTime, endTime)
        writeCMD(bytes, device)
    }

    fun write0036(device: BleDevice?) {
        writeCMD(MsgUtil.cancelScheduleCharging(), device)
    }

    fun sendWifi(scanResult: ScanResult?, pwd: String?, encrypt: String?, device: BleDevice?) {
        writeCMD(MsgUtil.sendWifiCmn(scanResult, pwd, encrypt, "1.2.1"), device)
    }

    fun write0041(statue: Boolean, device: BleDevice?) {
        writeCMD(MsgUtil.setCharging(statue), device)
    }

    private fun writeCMD(data: ByteArray, device: BleDevice?) {
        // Writes to a missing or disconnected device are dropped without notice; only a successful
        // write is logged.
        if (device == null || device.isDisconnected) return
        BleLog.e(mTag, "writeByUuid:::" + device.bleName)
        mBle.write(device,
            data,
            object : BleWriteCallback<BleDevice>() {
                override fun onWriteSuccess(
                    device: BleDevice?,
                    characteristic: BluetoothGattCharacteristic?,
                ) {
                    ThreadUtils.ui {
                        BleLog.e(
                            mTag,
                            "写入成功:" + HexUtil.formatHexString(characteristic!!.value)
                        )
                    }
                }
            })
    }

    /**
     * 合并接收到的蓝牙消息
     * @return 为true时本次不处理消息
     */
    private fun mergeValue(value: ByteArray): Boolean {
        // Turns the raw bytes into the hex text that the length and prefix checks below work on.
        val rebackMsg = MsgUtil.getRebackMsg(value)
        // A fragment that equals this exact string is ignored, and the shared merge state is left
        // unchanged.
        if (rebackMsg == "01 0a") return true
        //需要合并
        if (needMerge) {
            // In merge mode each fragment is added to both the byte list and the joined hex
            // string.
            values.add(HexUtil.hexStringToBytes(rebackMsg))
            this.rebackMsg += rebackMsg
            BleLog.e(mTag, "合包后接收到的指令为:${this.rebackMsg}")
            BleLog.e(mTag, "合并后长度为:" + this.rebackMsg.length)
            //接收到完整的报文进行处理
            if (this.rebackMsg.length == msgLength + 30) {
                needMerge = false
                hasMerge = true
                msgLength = 0
            } else if (this.rebackMsg.length > 200) {
                //接收错误的报文，直接抛弃
                needMerge = false
                // If the joined text grows past 200 characters without matching the expected
                // length, it is thrown away and this notification is not handled.
                hasMerge = true
                msgLength = 0
                this.rebackMsg = ""
                return true
            }
        } else {//无需合并
            // A fragment that arrives outside merge mode replaces the buffer, so it begins a new
            // message.
            values.clear()
            values.add(HexUtil.hexStringToBytes(rebackMsg))
            this.rebackMsg = rebackMsg
            hasMerge = false
            BleLog.e(mTag, "接收到的指令为:$rebackMsg")
        }

        // A merge can only start from a message that begins with "7e", has more than 26
        // characters, has not just been merged, and does not already end with "7e".
        if (this.rebackMsg.startsWith("7e")
            && this.rebackMsg.length > 26
            && !hasMerge
            && !this.rebackMsg.endsWith("7e")) {
            // The two bytes at hex index 22 to 26 hold the body length; for example "0010" gives
            // 16 bytes, so msgLength becomes 32 hex characters.
            val length = this.rebackMsg.substring(22, 26).toInt(16)
            if (length > 5) {//不超过5即数据体只有一个状态位时，为响应消息，不需要合包
                msgLength = length * 2
                BleLog.e(mTag, "进行合包处理：总长度为$msgLength")
                needMerge = true
            }
        }
        // Holds back the first fragment of a message that needs merging; otherwise only messages
        // under six characters are skipped.
        if (needMerge) return true
        return this.rebackMsg.length < 6
    }

    /**
     * 合并数据包中数据
     */
    private fun mergeBytes(): ByteArray {
        // The total size is worked out first so that one array can hold the fragments copied in
        // arrival order; an empty list gives an empty array.
        var length = 0
        values.forEach {
            length += it.size
        }
        val mergeBytes = ByteArray(length)
        BleLog.e(mTag, "合并后byte[]长度为:$length")
        BleLog.e(mTag, "需要合并的次数:${values.size}")
        var start = 0
        values.forEach {
            BleLog.e(mTag, "开始拷贝byte[]长度为:${it.size}")
            System.arraycopy(it, 0, mergeBytes, start, it.size)
            start += it.size
        }
        return mergeBytes
    }

    fun setMtuEnableNotify(device: BleDevice?) {
        // A one-shot Timer is used; cancelling it inside its own task ends the timer thread after
        // it runs once.
        val mtuTimer = Timer()
        mtuTimer.schedule(delay = 500) {
            mtuTimer.cancel()
            // Asks for a 512-byte MTU 500 ms after the device is ready.
            mBle.setMTU(device!!.bleAddress,
                512,
                object : BleMtuCallback<BleDevice>() {
                    override fun onMtuChanged(device: BleDevice, mtu: Int, status: Int) {
                        super.onMtuChanged(device, mtu, status)
                        //设置成功,去订阅
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            BleLog.e(mTag, "成功设置MTU:" + mtu)
                            val notifyTimer = Timer()
                            notifyTimer.schedule(1000) {
                                notifyTimer.cancel()
                                mBle.enableNotifyByUuid(
                                    device,
                                    true,
                                    UUID.fromString(SERVICE),
                                    UUID.fromString(CHARACTER_NOTIFY),
                                    MyBleNotifyCallback.instance
                                )
                            }
                        } else {
                            BleLog.e(mTag, "设置MTU失败:")
                            // If the MTU request fails, every connected device is disconnected
                            // instead of subscribing.
                            mBle.disconnectAll()
                        }
                    }
                })
        }
    }

    fun enableNotify() {
        // Requires at least one connected device and always uses the first one in the library's
        // list.
        mBle.enableNotifyByUuid(
            mBle.connectedDevices[0],
            true,
            UUID.fromString(SERVICE),
            UUID.fromString(CHARACTER_NOTIFY),
            MyBleNotifyCallback.instance
        )
    }

    /**
     * 升级包传输前询问
     */
    @Throws(Exception::class)
    fun write0101(byteArray: ByteArray, device: BleDevice?) {
        val size = byteArray.size
        // The number of 150-byte packets, rounded up; for example, 1000 bytes gives 6 full packets
        // plus 1, so bagSize is 7.
        var bagSize = (size / 150) + (if (size % 150 != 0) 1 else 0)
        BleLog.e("进度", "size::$size")
        BleLog.e("进度", "bagSize::$bagSize")
        // The payload is built in this order: the value 5, the total size, the packet count and
        // the CRC of the whole image.
        val data = ByteUtils.concat(
            ByteUtils.concat(ByteUtils.intToByteArray2(5), ByteUtils.intToByteArray(size)),
            ByteUtils.concat(ByteUtils.intToByteArray(bagSize), MsgUtil.get4byteCRC(byteArray))
        )

        writeCMD(MsgUtil.up0101(data), device)
    }

    /**
     * 升级包分包传输
     */
    fun write0102(totalSize: Int, sn: Int, size: Int, data: ByteArray, device: BleDevice?) {
        // The packet header carries the total size, the packet sequence number and this packet's
        // size, followed by its data.
        val bytes = ByteUtils.concat(
            ByteUtils.concat(ByteUtils.intToByteArray(totalSize), ByteUtils.intToByteArray(sn)),
            ByteUtils.concat(ByteUtils.intToByteArray2(size), data)
        )

        writeCMD(MsgUtil.up0102(bytes), device)
    }

    fun showGPS(context: Context) {
        val dialog = MaterialDialog(context)
        // Reuses the charge-confirm dialog layout, changing only its title text.
        dialog.setContentView(R.layout.dialog_charge_sure)
        dialog.cornerRadius(ConvertUtils.dp2px(22f).toFloat())
        dialog.findViewById<TextView>(R.id.tv_dialog_sure_title).text =
            context.getString(R.string.open_gps)
        val sure = dialog.findViewById<TextView>(R.id.tv_dialog_sure)
        val cancel = dialog.findViewById<TextView>(R.id.tv_dialog_cancel)
        sure.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // The new-task flag lets the settings screen open even when the context is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun write0047(msgSerialNum: String, infoType: String, device: BleDevice?) {
        // Builds the config query with the three-argument MsgUtil.setConfig.
        writeCMD(MsgUtil.setConfig(msgSerialNum, infoType), device)
    }

    fun writBle(msgId: String, version: String, msgSerialNum: String, msgBody: String, device: BleDevice?) {
        // Lets the caller give the message id, version, serial number and body for a raw config
        // write through MsgUtil.setConfig.
        writeCMD(MsgUtil.setConfig(msgId, version, msgSerialNum, msgBody), device)
    }

    /**
     * 广播
     */
    const val EVENT_CHECK_PILE = "event_check_pile" //登录请求
    /**
     * These keys are the BusUtils event names that getNotifyData and the callbacks post to;
     * subscribers must use the same strings.
     */
    const val EVENT_PILE_STATUS = "event_pile_status" //桩状态0x8051
    const val EVENT_BIND = "event_bind"
    const val EVENT_CARD = "event_card"
    const val EVENT_8035 = "event_8035"
    const val EVENT_8036 = "event_8036"
    const val EVENT_WIFI = "EVENT_WIFI"
    const val EVENT_8101 = "event_8101"
    const val EVENT_8102 = "event_8102"
    const val EVENT_PILE_STATUS_DETAIL = "event_pile_status_detail"
    const val EVENT_CONNECT_CHANGE = "event_connect_change"
    const val EVENT_NOTIFYSUCCESS = "event_notifysuccess"
    const val TAG_CHECK_NET_MODE = "tag_check_net_mode"
    const val TAG_SET_SERVER_SUCCESS = "tag_set_server_success"
    const val TAG_GET_CONFIG = "tag_get_config"
}
