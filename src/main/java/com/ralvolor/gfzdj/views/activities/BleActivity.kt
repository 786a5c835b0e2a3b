/*
 * Runs a Bluetooth LE screen that scans for nearby devices, connects to the one the user taps, and
 * drives a pile-binding flow over that connection and a presenter's HTTP calls. Scan results are
 * collected into a list backing a RecyclerView adapter, and connection callbacks rewrite each
 * row's second name to show progress. Once a device is ready, the MTU request and the notification
 * subscription are staggered on timers. Bus events then chain into the flow: a pile check, then a
 * bind countdown, then the bind request, whose result or error is written back to the device.
 */
package com.ralvolor.gfzdj.views.activities

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.utils.Utils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralvolor.gfzdj.adapter.BleAdapter
import com.ralvolor.gfzdj.dagger.component.DaggerBleComponent
import com.ralvolor.gfzdj.dagger.module.BleListModule
import com.ralvolor.gfzdj.dagger.present.BleListPresent
import com.ralvolor.gfzdj.dagger.view.BleListView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.global.utils.HttpBody
import com.ralvolor.gfzdj.model.MyBluetoothDevice
import com.ralvolor.gfzdj.protocols.HexUtil
import com.ralvolor.gfzdj.protocols.MsgUtil
import com.ralvolor.gfzdj.utils.BleUtils
import com.ralvolor.gfzdj.utils.LogUtil
import com.ralvolor.gfzdj.utils.ProgressDialogUtil
import com.ralvolor.gfzdj.views.customview.BleDialog
import com.ralvolor.zdjczb.R
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_ble.*
import org.json.JSONException

/**
 * Implements BleListView, so the presenter reports results through BleCheckCallback,
 * BleListCallback and showError.
 */
class BleActivity : BaseActivity<BleListPresent>(), BleListView {

    @Inject
    lateinit var bleListPresent: BleListPresent

    /**
     * Shared BLE library instance; every scan, connect, write and notify call in this screen goes
     * through it.
     */
    val mBle = Ble.getInstance<BleDevice>()

    private val bleAdapter = BleAdapter()

    /**
     * Scan results shown by bleAdapter, holding at most one entry per address because onLeScan
     * skips repeats.
     */
    private val list = ArrayList<MyBluetoothDevice>()

    /**
     * Set when a connection reports connected and cleared on connecting or disconnected, so the
     * BleUtils writes and sendPileCode act on the latest live device.
     */
    var mConnectedDevice: BleDevice? = null

    private var mTimerTask: TimerTask? = null
    private var mTimer: Timer? = null
    /**
     * Holds the pile code from the most recent checkPile event, reused by the status button and by
     * sendPileCode.
     */
    private var mPileCode = ""     // 桩码

    //定时器计数，超过30秒后关闭弹窗
    private var count = 0
    /**
     * Time of the last accepted sendPileCode call, used to drop calls arriving within 1000 ms.
     */
    private var mSendTime = 0L

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.bluetooth_connection))
        rv_device.adapter = bleAdapter
        bleAdapter.setNewInstance(list)
        open_ble.setChecked(mBle.isBleEnable)
        // 注册BusUtils
        BusUtils.register(this)
        srl_ble.autoRefresh()
    }

    override fun injectComponent() {
        DaggerBleComponent.builder()
            .appComponent(appComponent)
            .bleListModule(BleListModule(this))
            .build().inject(this)
    }

    /**
     * Every pull-to-refresh starts a new scan through requestScan. The 10000 passed to
     * finishRefresh is the same value as the scan period given to startScan.
     */
    override fun doBusiness() {
        srl_ble.autoRefresh()
        srl_ble.setOnRefreshListener {
            requestScan()
        }
        srl_ble.finishRefresh(10000)
    }

    /**
     *扫描周边的蓝牙设备
     */
    private fun requestScan() {
        if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
            //扫描操作
            if (!Utils.isGpsOpen(this)) {
                srl_ble.finishRefresh()
                BleUtils.showGPS(this)
                // GPS off ends the refresh and shows the GPS prompt without scanning.
                return
            }
            if (mBle.isBleEnable) {
                mBle.disconnectAll()
                list.clear()
                bleAdapter.notifyDataSetChanged()
                BleLog.e("Thread::", Thread.currentThread().name)
                mBle.startScan(object : BleScanCallback<BleDevice>() {
                    override fun onLeScan(device: BleDevice, rssi: Int, scanRecord: ByteArray?) {
                        // Devices with a null name are never listed.
                        device.bleName ?: return
                        // Linear duplicate check by address; repeated advertisements from the same
                        // device return here without touching the adapter.
                        for (it in list) {
                            if (it.address == device.bleAddress) {
                                return
                            }
                        }
                        val myBleDevice =
                            MyBluetoothDevice()
                        myBleDevice.name = device.bleName
                        myBleDevice.address = device.bleAddress
                        list.add(myBleDevice)
                        bleAdapter.notifyDataSetChanged()
                    }

                    // Called when the 10000 scan period ends, releasing the refresh spinner.
                    override fun onStop() {
                        super.onStop()
                        srl_ble.finishRefresh()
                        BleLog.e("Thread2::", Thread.currentThread().name)
                    }
                }, 10000)
            } else {
                // Bluetooth disabled: the refresh just ends, with no scan.
                srl_ble.finishRefresh()
            }
        } else {
            PermissionUtils.permission("LOCATION")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        requestScan()
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(R.string.permission_deny)
                    }
                })
                .rationale { _, shouldRequest ->
                    shouldRequest.again(false)
                }.request()
        }
    }

    /**
     *开启蓝牙后的回调
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e(TAG, "requestCode:" + requestCode)
        // Only request code 1 is handled. If Bluetooth is now on, scanning starts; otherwise the
        // switch is reset to match the adapter's real state.
        if (requestCode == 1) {
            LogUtils.e(TAG, "onActivityResult")
            if (mBle.isBleEnable) {
                requestScan()
            } else {
                open_ble.setChecked(mBle.isBleEnable)
                LogUtils.e("用户拒绝了打开蓝牙")
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        // 开启蓝牙
        open_ble.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                mBle.turnOnBlueTooth(this)
            else {
                // Turning Bluetooth off also empties the shown results, since those devices can no
                // longer be reached.
                mBle.turnOffBlueTooth()
                list.clear()
                bleAdapter.notifyDataSetChanged()
            }
        }

        // Test buttons below each build a message with MsgUtil and send it through testCMD to the
        // first connected device.
        bt_8001.setOnClickListener {
            testCMD(MsgUtil.loginAnswer(false))
        }

        bt_0203.setOnClickListener {
            testCMD(MsgUtil.bindBle("01"))
        }

        bt_0051.setOnClickListener {
            testCMD(MsgUtil.checkStatus(mPileCode))
        }

        bt_0032_on.setOnClickListener {
            testCMD(MsgUtil.sendChargeFreeCmn("01", true, "1.2.3"))
        }

        bt_0032_off.setOnClickListener {
            testCMD(MsgUtil.sendChargeFreeCmn("01", false, "1.2.3"))
        }

        bt_0035.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis() / 1000
            // Uses epoch seconds; at 1000 s the call gets a start of 1100 and an end of 1200.
            testCMD(MsgUtil.scheduleCharging(currentTimeMillis.toInt() + 100, currentTimeMillis.toInt() + 200))
        }

        bt_0036.setOnClickListener {
            testCMD(MsgUtil.cancelScheduleCharging())
        }

        bt_0041_on.setOnClickListener {
            testCMD(MsgUtil.setCharging(true))
        }

        bt_0041_off.setOnClickListener {
            testCMD(MsgUtil.setCharging(false))
        }

        bt_mtu.setOnClickListener {
            // Does nothing when no device is connected, the same guard used by testCMD and
            // bt_notify.
            if (mBle.connectedDevices.isEmpty()) {
                return@setOnClickListener
            }
            mBle.setMTU(mBle.connectedDevices[0].bleAddress, 512, object : BleMtuCallback<BleDevice>() {
                override fun onMtuChanged(device: BleDevice, mtu: Int, status: Int) {
                    super.onMtuChanged(device, mtu, status)
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        BleLog.e("onMtuChanged", "成功设置MTU:$mtu")
                    } else {
                        BleLog.e("onMtuChanged", "设置MTU失败:")
                    }
                }
            })
        }

        bt_notify.setOnClickListener {
            if (mBle.connectedDevices.isEmpty()) {
                return@setOnClickListener
            }
            //订阅通知
            mBle.enableNotifyByUuid(
                mBle.connectedDevices[0], true,
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BleUtils.MyBleNotifyCallback.instance
            )
        }
    }

    /**
     * Writes cmd to the fff2 characteristic of the fff0 service on the first connected device
     * only, and silently returns when none is connected. Success is only logged, with the written
     * bytes in hex.
     */
    private fun testCMD(cmd: ByteArray) {
        if (mBle.connectedDevices.isEmpty()) {
            return
        }
        val device = mBle.connectedDevices[0]
        mBle.writeByUuid(
            device, cmd,
            UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
            object : BleWriteCallback<BleDevice>() {
                override fun onWriteSuccess(device: BleDevice?, characteristic: BluetoothGattCharacteristic) { //写入成功
                    BleLog.e("onCharacteristicChanged: ", "写入成功:" + HexUtil.formatHexString(characteristic.value))
                }
            }
        )
    }

    /**
     * Tapping a row stops any running scan, marks the row as connecting, removes an existing bond
     * with the same address, then connects by address. The connect callbacks below update that
     * same row by position and manage the progress dialogs.
     */
    override fun initListener() {
        bleAdapter.setOnItemClickListener { adapter, view, position ->
            ProgressDialogUtil.showProgressDialog(this)
            if (mBle.isScanning) {
                mBle.stopScan()
            }
            val clickBluetoothDevice = bleAdapter.data[position]
            clickBluetoothDevice.secondName = getString(R.string.connecting)
            adapter.notifyItemChanged(position)
            // Every bonded device whose address matches the tapped one is unpaired before the
            // connect call.
            for (it in mBle.boundedDevices) {
                if (it.address == clickBluetoothDevice.address) {
                    MsgUtil().unpairDevice(it)
                }
            }
            mBle.connect(clickBluetoothDevice.address, object : BleConnectCallback<BleDevice>() {
                override fun onConnectionChanged(device: BleDevice) {
                    /**
                     * 已连接
                     */
                    if (device.isConnected) {
                        mConnectedDevice = device
                        clickBluetoothDevice.secondName = getString(R.string.connect_success)
                        BleDialog.showProgressDialog(this@BleActivity, 0)
                    } else if (device.isConnecting) {
                        mConnectedDevice = null
                        clickBluetoothDevice.secondName = getString(R.string.bluetooth_pairing)
                    } else if (device.isDisconnected) {
                        mConnectedDevice = null
                        clickBluetoothDevice.secondName = getString(R.string.connect_fail)
                        BleDialog.dismiss()
                    }
                    adapter.notifyItemChanged(position)
                }

                // On failure the row shows connect_fail and the progress dialog opened on tap is
                // dismissed.
                override fun onConnectFailed(device: BleDevice?, errorCode: Int) {
                    super.onConnectFailed(device, errorCode)
                    /**
                     * 连接失败
                     */
                    clickBluetoothDevice.secondName = getString(R.string.connect_fail)
                    adapter.notifyItemChanged(position)
                    ProgressDialogUtil.dismiss()
                }

                override fun onReady(device: BleDevice?) {
                    super.onReady(device)
                    //准备好可以通信了
                    mBle.cancelAutoConnects()
                    clickBluetoothDevice.secondName = getString(R.string.connect_success)
                    adapter.notifyItemChanged(position)
                    ProgressDialogUtil.dismiss()
                    val timer1 = Timer()
                    // After 500 ms, requests an MTU of 512 on the ready device; the outcome is
                    // only logged. Each timer cancels itself after its single run.
                    timer1.schedule(object : TimerTask() {
                        override fun run() {
                            //设置Mtu
                            mBle.setMTU(device!!.bleAddress, 512, object : BleMtuCallback<BleDevice>() {
                                override fun onMtuChanged(device: BleDevice, mtu: Int, status: Int) {
                                    super.onMtuChanged(device, mtu, status)
                                    if (status == BluetoothGatt.GATT_SUCCESS) {
                                        BleLog.e("onMtuChanged", "成功设置MTU:$mtu")
                                    } else {
                                        BleLog.e("onMtuChanged", "设置MTU失败:")
                                    }
                                }
                            })
                            timer1.cancel()
                        }
                    }, 500) //延时 0.5s
                    val timer = Timer()
                    // After 1000 ms, 500 ms after the MTU request, subscribes to notifications on
                    // the fff1 characteristic using the shared notify callback.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            //订阅通知
                            mBle.enableNotifyByUuid(
                                device, true,
                                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                                UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                                BleUtils.MyBleNotifyCallback.instance
                            )
                            timer.cancel()
                        }
                    }, 1000) //延时 1s
                }
            })
        }
    }

    /**
     *桩码是否存在
     * @param pileCode String
     */
    @BusUtils.Bus(tag = BleUtils.EVENT_CHECK_PILE)
    fun checkPile(pileCode: String) {
        mPileCode = pileCode
        try {
            BleDialog.showProgressDialog(this, 1)
            LogUtils.e(TAG, "开始请求接口 pileCode是:$pileCode")
            val httpBody = HttpBody()
                .addParams("custPhone", SPUtils.getInstance().getString("phone"))
                .addParams("pileCode", pileCode)
                .addParams("connectWay", "03")     // 03:蓝牙
            presenter.checkPile(httpBody.toBody())
        } catch (e: JSONException) {
            BleDialog.dismiss()
            e.printStackTrace()
        }
    }

    /**
     * The result must be a Boolean. True shows the pile_bound warning and ends the flow here.
     * False writes the 8001 message immediately and the 0203 message 2000 ms later, both to
     * mConnectedDevice.
     */
    override fun BleCheckCallback(result: Any?) {
        if (result as Boolean) {
            LogUtil.toastWarning(getString(R.string.pile_bound))
            BleDialog.dismiss()
        } else {
            //请求8001通道
            BleUtils.write8001(true, mConnectedDevice)
            //0203通道
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    // The timer runs on a background thread, so the 0203 write is posted to the UI
                    // thread.
                    runOnUiThread {
                        BleUtils.write0203(mConnectedDevice)
                    }
                }
            }, 2000) //延时 2s
        }
    }

    /**
     * 设置定时器
     */
    @BusUtils.Bus(tag = BleUtils.EVENT_BIND)
    fun cardBindEvent() {
        excuTimeTask()
        BleDialog.showProgressDialog(this, 2)
    }

    /**
     * Cancels any earlier timer and task before creating new ones, so only one countdown runs, and
     * restarting resets count to 0. The task ticks every 1000 ms after a 1000 ms delay. Count
     * reaches 31 on the 31st tick, about 31 s in, which dismisses BleDialog and stops the timer.
     */
    private fun excuTimeTask() {
        mTimer?.cancel()
        mTimer = Timer()
        count = 0
        if (mTimerTask != null) {
            mTimerTask!!.cancel()  //将原任务从队列中移除
        }
        mTimerTask = object : TimerTask() {
            override fun run() {
                count += 1
                if (count > 30) {
                    BleDialog.dismiss()
                    cancelTimerTask()
                }
            }
        }
        mTimer!!.schedule(mTimerTask, 1000, 1000)
    }

    /**
     * Safe to call when nothing is scheduled; it nulls both fields so excuTimeTask starts clean
     * next time.
     */
    private fun cancelTimerTask() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
            mTimerTask = null

        }
    }

    /**
     * A card event stops the bind countdown before it can dismiss the dialog, then submits the
     * bind.
     */
    @BusUtils.Bus(tag = BleUtils.EVENT_CARD)
    fun cardEvent() {
        //直接发送桩码进行绑卡
        cancelTimerTask()
        sendPileCode()
    }

    /**
     * Sends the bind request with the pile code from checkPile and the connected device's name,
     * after showing BleDialog mode 3. The result goes to BleListCallback or showError.
     */
    private fun sendPileCode() {
        // Debounce: with mSendTime at 5000, a call at 5600 returns, and mSendTime stays 5000, so a
        // call at 6000 passes.
        if (System.currentTimeMillis() - mSendTime < 1000){
            //如果在1000毫秒内重复点击，直接return
            return
        }
        mSendTime = System.currentTimeMillis()
        try {
            BleDialog.showProgressDialog(this, 3)
            LogUtils.e(TAG, "开始请求接口 pileCode是:$mPileCode")
            val httpBody = HttpBody()
                .addParams("custPhone", SPUtils.getInstance().getString("phone"))
                .addParams("pileCode", mPileCode)
                .addParams("connectWay", "03")     // 03:蓝牙
                .addParams("connectWayName", "蓝牙")     // 桩连接方式名称
                .addParams("pileName", mConnectedDevice!!.bleName)     // 桩的蓝牙广播名称
                .addParams("pileMacId", mConnectedDevice!!.bleName)
            presenter.toBleBind(httpBody.toBody())
        } catch (e: JSONException) {
            e.printStackTrace()
            BleDialog.dismiss()
        }
    }

    /**
     * Bind succeeded: the device gets a success response, and the activity returns result code 111
     * and closes.
     */
    override fun BleListCallback(result: Any?) {
        BleLog.e("binCode::", result.toString())
        cardResponse(true)
        //绑定成功后，返回结果码并关闭界面
        setResult(111)
        this.finish()
    }

    /**
     * Writes the 8007 response, carrying isSuccess, to mConnectedDevice and closes BleDialog.
     */
    private fun cardResponse(isSuccess: Boolean) {
        BleUtils.write8007(isSuccess, mConnectedDevice)
        BleDialog.dismiss()
    }

    /**
     * Closes both dialogs, shows the message, or an empty one when it is null, and writes a failed
     * 8007 response to the device whichever request failed.
     */
    override fun showError(msg: String?) {
        ProgressDialogUtil.dismiss()
        BleDialog.dismiss()
        LogUtil.toastError(msg ?: "")
        //告知蓝牙，绑定失败
        cardResponse(false)
    }

    override fun bindLayoutID(): Int {
        return R.layout.activity_ble
    }

    /**
     * Stops the countdown and any scan, unregisters from the bus, cancels auto reconnects and
     * disconnects all devices. Notifications are then turned off only if a device is still listed
     * as connected.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimerTask()
        if (mBle.isScanning)
            mBle.stopScan()
        // 取消BusUtils注册
        BusUtils.unregister(this)
        // 主动断开设备连接
        mBle.cancelAutoConnects()
        mBle.disconnectAll()
        //取消订阅通知
        if (mBle.connectedDevices.isNotEmpty()) {
            mBle.enableNotify(mBle.connectedDevices[0], false, BleUtils.MyBleNotifyCallback.instance)
        }
    }

    override fun onWidgetClick(view: View) {

    }

}
