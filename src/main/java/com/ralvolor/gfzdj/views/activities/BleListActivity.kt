/*
 * Drives a setup screen that scans for nearby Bluetooth LE devices, connects to a chosen one and
 * then sends Wi-Fi credentials to it. After connecting, the user picks a network from a Wi-Fi list
 * dialog and types its password; BleUtils sends the network, password and encryption type over the
 * connected device. Bus events then report the pile code and whether Wi-Fi succeeded. A 30-second
 * countdown dialog covers the wait while the presenter sends the pile code to the server. The
 * connected device, the chosen network and the timers are shared fields that link these separate
 * callbacks.
 */
package com.ralvolor.gfzdj.views.activities

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.utils.Utils

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralvolor.zdjczb.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralvolor.gfzdj.adapter.BleAdapter
import com.ralvolor.gfzdj.adapter.WifiAdapter
import com.ralvolor.gfzdj.dagger.component.DaggerBleListComponent
import com.ralvolor.gfzdj.dagger.module.BleListModule
import com.ralvolor.gfzdj.dagger.present.BleListPresent
import com.ralvolor.gfzdj.dagger.view.BleListView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.global.utils.HttpBody
import com.ralvolor.gfzdj.global.views.drawable.Circle
import com.ralvolor.gfzdj.model.MyBluetoothDevice
import com.ralvolor.gfzdj.utils.BleUtils
import com.ralvolor.gfzdj.utils.ProgressDialogUtil
import com.ralvolor.gfzdj.utils.helper.HotPotHelper
import com.ralvolor.gfzdj.views.customview.BleDialog
import com.ralvolor.gfzdj.views.customview.CustomDialog
import com.ralvolor.gfzdj.views.customview.CustomFullDialog

import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import javax.inject.Inject

import org.json.JSONException

/**
 * Screen for pairing a BLE device and pushing Wi-Fi settings to it, with the presenter injected by
 * Dagger and event methods registered with BusUtils.
 */
@SuppressLint("CheckResult")
class BleListActivity : BaseActivity<BleListPresent>(), View.OnClickListener, BleListView {
    @Inject
    lateinit var bleListPresent: BleListPresent
    /**
     * Backs the scanned-device list; initView gives it the same list object, so every change to
     * list must be followed by a notify call.
     */
    private val bleAdapter = BleAdapter()
    /**
     * Read from the launching intent; when true, sendPileCode calls resetWifi instead of
     * toBleList.
     */
    private var reset = false

    /**
     * Set only once a connection reports connected; cleared when it is connecting or disconnected.
     * Submit, save and checkPile all need it non-null.
     */
    @JvmField
    var mConnectedDevice: BleDevice? = null
    /**
     * Scan results with duplicates removed by address; cleared before each scan and when Bluetooth
     * is switched off.
     */
    private val list = ArrayList<MyBluetoothDevice>()

    @JvmField
    val mBle: Ble<BleDevice> = Ble.getInstance();

    @BindView(R.id.submit)
    @JvmField
    var mSubmit: TextView? = null
    /**
     * Time of the last sendPileCode request, used to drop repeats that arrive within one second.
     */
    private var mSendTime = 0L
    /**
     * Drives the countdown; cancelTimerTask sets it to null.
     */
    private var mTimer: Timer? = null
    private var timeText: TextView? = null
    private var wifiConnectDialog: CustomDialog? = null
    /**
     * Seconds elapsed in the Wi-Fi countdown, reset to 0 each time it starts.
     */
    private var count = 0
    private var isNew = false
    /**
     * Set by the TAG_PILE_CODE bus event and sent to the server once Wi-Fi reports success.
     */
    private var pileCode: String? = null
    /**
     * Row picked in the Wi-Fi list, or -1; wifiSuccess marks it as selected on success.
     */
    private var wifiPos = -1
    /**
     * Password field of the newest password dialog; the eye toggle in onClick changes this one.
     */
    private var etName: EditText? = null
    private var wifiAdapter: WifiAdapter? = null
    private var wifiDialog: CustomFullDialog? = null
    private var hotPotHelper: HotPotHelper? = null


    /**
     * True when the intent's BLE extra is set; this hides the submit button, so the Wi-Fi flow
     * cannot be opened.
     */
    private var mIsFromBle = false
    /**
     * Builds the Dagger component with this activity as the view, which fills bleListPresent.
     */
    override fun injectComponent() {
        DaggerBleListComponent.builder().appComponent(appComponent)
            .bleListModule(BleListModule(this))
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Turning the switch off also empties the device list, because scan results no longer
        // apply once Bluetooth is off.
        findViewById<Switch>(com.example.gfzdj.R.id.open_ble).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mBle.turnOnBlueTooth(this@BleListActivity)
            } else {
                mBle.turnOffBlueTooth()
                list.clear()
                bleAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Starts a refresh, links pull-to-refresh to a new scan and asks for the refresh spinner to
     * close after 10000 ms, which matches the scan length.
     */
    override fun doBusiness() {
        findViewById<SmartRefreshLayout>(com.example.gfzdj.R.id.srl_ble).autoRefresh()
        findViewById<SmartRefreshLayout>(com.example.gfzdj.R.id.srl_ble).setOnRefreshListener {

            requestScan()
        }
        findViewById<SmartRefreshLayout>(com.example.gfzdj.R.id.srl_ble).finishRefresh(10000)
    }

    /**
     * Starts a 10-second BLE scan once location permission is granted, GPS is on and Bluetooth is
     * enabled. If permission is missing, it asks for it and calls itself again when granted. If
     * Bluetooth is off, no scan starts.
     */
    @SuppressLint("CheckResult")
    private fun requestScan() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // If GPS is off, the spinner is stopped and a prompt is shown instead of scanning.
            if (!Utils.isGpsOpen(this)) {
                findViewById<SmartRefreshLayout>(com.example.gfzdj.R.id.srl_ble).finishRefresh()
                BleUtils.showGPS(this)
                return
            }
            if (mBle.isBleEnable) {
                // Disconnects every device and clears the list, so each scan begins from an empty
                // list and any old connection is dropped.
                mBle.disconnectAll()
                list.clear()
                bleAdapter.notifyDataSetChanged()
                BleLog.e("Thread::", Thread.currentThread().name)
                mBle.startScan(object : BleScanCallback<BleDevice>() {

                    override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
                        // Devices without a name are skipped.
                        if (device!!.getBleName() == null) {
                            return
                        }
                        // A linear search by address stops a device that is seen many times from
                        // being listed more than once.
                        for (device1 in this@BleListActivity.list) {
                            if (device1.address == device.getBleAddress()) return
                        }
                        val myBluetoothDevice = MyBluetoothDevice()
                        myBluetoothDevice.name = device.getBleName()
                        myBluetoothDevice.address = device.getBleAddress()
                        this@BleListActivity.list.add(myBluetoothDevice)
                        this@BleListActivity.bleAdapter.notifyDataSetChanged()
                    }


                    // Called when the 10000 ms scan ends; it stops the pull-to-refresh spinner.
                    override fun onStop() {
                        super.onStop()
                        findViewById<SmartRefreshLayout>(com.example.gfzdj.R.id.srl_ble).finishRefresh()
                        BleLog.e("Thread2::", Thread.currentThread().name)
                    }
                }, 10000)
            }
        } else {
            PermissionUtils.permission(PermissionConstants.LOCATION)
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            requestScan()
                        }

                        override fun onDenied() {
                            ToastUtils.showShort(R.string.permission_deny)

                        }
                    }).rationale { _, shouldRequest ->
                        shouldRequest.again(true)
                    }
                    .request()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.ble))

        // Both flags come from intent extras and default to false when they are absent.
        reset = intent.getBooleanExtra("reset", false)
        mIsFromBle = intent.getBooleanExtra("BLE",false)
        if (mIsFromBle){
            mSubmit!!.visibility = View.GONE
        }
        findViewById<RecyclerView>(com.example.gfzdj.R.id.recyclerView).adapter = bleAdapter
        bleAdapter.setNewInstance(list)
        findViewById<Switch>(com.example.gfzdj.R.id.open_ble).isChecked = mBle.isBleEnable
        BusUtils.register(this)

        findViewById<SmartRefreshLayout>(com.example.gfzdj.R.id.srl_ble).autoRefresh()
    }

    /**
     * Clicking a device stops any scan, shows a connecting status on that row and connects by its
     * address. The callbacks update the row text and mConnectedDevice as the state changes.
     */
    override fun initListener() {
        bleAdapter.setOnItemClickListener { adapter, view, position ->
            showLoadingDialog()
            if (mBle.isScanning) {
                mBle.stopScan()
            }
            val km = bleAdapter.data[position] as MyBluetoothDevice
            km.secondName = getString(R.string.connecting)
            adapter.notifyItemChanged(position)
            mBle.connect(km.address, object : BleConnectCallback<BleDevice>() {

                override fun onConnectionChanged(device: BleDevice?) {
                    // The three states are checked in order; whichever matches sets the row text,
                    // and the row is redrawn at the end in every case.
                    if (device!!.isConnected) {
                        mConnectedDevice = device
                        km.secondName = getString(R.string.connect_success)
                        dismissLoadingDialog()
                    } else if (device.isConnecting) {
                        mConnectedDevice = null

                        km.secondName = getString(R.string.bluetooth_pairing)
                    } else if (device.isDisconnected) {
                        mConnectedDevice = null
                        km.secondName = getString(R.string.connect_fail)
                        BleDialog.dismiss()
                    }
                    adapter.notifyItemChanged(position)
                }

                override fun onConnectFailed(device: BleDevice?, errorCode: Int) {
                    super.onConnectFailed(device, errorCode)
                    km.secondName = getString(R.string.connect_fail)
                    adapter.notifyItemChanged(position)
                    ProgressDialogUtil.dismiss()
                }

                // Once the device is ready, auto-reconnects are cancelled. A 512-byte MTU is
                // requested after 500 ms, and notifications are turned on after 1000 ms, so the
                // MTU request is sent first.
                override fun onReady(device: BleDevice?) {
                    super.onReady(device)
                    try {
                        mBle.cancelAutoConnects()
                        km.secondName = getString(R.string.connect_success)
                        adapter.notifyItemChanged(position)
                        ProgressDialogUtil.dismiss()

                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                mBle.setMTU(device!!.bleAddress, 512, object : BleMtuCallback<BleDevice>() {
                                    override fun onMtuChanged(device: BleDevice?, mtu: Int, status: Int) {
                                        super.onMtuChanged(device, mtu, status)
                                        if (status == BluetoothGatt.GATT_SUCCESS) {
                                            BleLog.e("onMtuChanged", "成功设置MTU:$mtu")
                                        } else {
                                            BleLog.e("onMtuChanged", "设置MTU失败:")
                                        }
                                    }
                                })
                            }
                        }, 500)
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                // Subscribes to notifications for the given service and
                                // characteristic UUIDs. Incoming data goes to the shared BleUtils
                                // notify callback, which posts the bus events handled below.
                                mBle.enableNotifyByUuid(
                                    device,
                                    true,
                                    UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                                    UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                                    BleUtils.MyBleNotifyCallback.instance
                                )
                            }
                        }, 1000)
                    } catch (e: Exception) {
                        ToastUtils.showShort("sfy11::$e")
                    }
                }

            })
        }
    }

    /**
     * Rejects an empty device identifier, then sends Wi-Fi settings once location permission is
     * held, asking for it first when needed.
     */
    private fun requestPermission(imei: String, scanResult: ScanResult, pwd: String, encrypt: String) {
        if (StringUtils.isEmpty(imei)) {
            ToastUtils.showShort(R.string.imei_null)
            return
        }
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            toStartChargeByBle(imei, scanResult, pwd, encrypt)
        } else {
            PermissionUtils.permission(PermissionConstants.LOCATION)
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            toStartChargeByBle(imei, scanResult, pwd, encrypt)
                        }

                        override fun onDenied() {
                            ToastUtils.showShort(R.string.permission_deny)
                        }
                    })
                    .rationale { _, shouldRequest ->
                        shouldRequest.again(true)
                    }.request()
        }
    }


    /**
     * Bus event with the Wi-Fi result. On success it marks the chosen row and sends the pile code.
     * On failure it closes the countdown, reopens the password dialog with the error hint and
     * clears the selection.
     */
    @BusUtils.Bus(tag = BleUtils.EVENT_WIFI)
    fun wifiSuccess(wifiIsOk: Boolean) {
        if (wifiIsOk) {
            wifiAdapter!!.setSelectPos(wifiPos)
            sendPileCode()
        } else {
            dissmissWifiConnect()
            showWifiPasswordDialog(false)
            wifiAdapter!!.setSelectPos(-1)
        }
    }

    /**
     * Sends the pile code and connection details to the presenter. A call within 1000 ms of the
     * previous one is dropped, so a send at 5000 ms blocks one at 5600 ms.
     */
    private fun sendPileCode() {
        if (System.currentTimeMillis() - mSendTime < 1000) {
            return
        }
        mSendTime = System.currentTimeMillis()
        try {
            // Without a pile code, no request is made and the countdown is closed.
            if (pileCode.isNullOrEmpty()) {
                ToastUtils.showShort("PileCode is Empty！")
                dissmissWifiConnect()
                return
            }
            LogUtils.e(TAG, "开始请求接口 pileCode是:${pileCode}")
            val httpBody = HttpBody()
                .addParams("pileCode", pileCode)
			.addParams("connectWay", "02")
			.addParams("connectWayName", "wifi")
			httpBody.addParams("custPhone", SPUtils.getInstance().getString("phone"))
            httpBody.addParams("pileName", pileCode)

            if (reset) {
                presenter!!.resetWifi(httpBody.toBody())
            } else {
                presenter!!.toBleList(httpBody.toBody())
            }

        } catch (e: JSONException) {
            dissmissWifiConnect()

            e.printStackTrace()
        }
    }

    /**
     * Bus event that asks BleUtils to write command 8001 to the connected device; the pileCode
     * argument is not used.
     */
    @BusUtils.Bus(tag = BleUtils.EVENT_CHECK_PILE)
    fun checkPile(pileCode: String) {
        BleUtils.write8001(false, mConnectedDevice)
    }

    private var mTimerTask: TimerTask? = null
    /**
     * Restarts the countdown: it cancels any old timer and task, resets count and ticks every
     * second after a one-second delay. Count 5 shows "0:05" and count 12 shows "0:12"; the tick
     * that makes count 31 closes the dialog, shows the timeout toast and stops the timer.
     */
    private fun excuTimeTask() {
        mTimer?.cancel()
        mTimer = Timer()
        count = 0
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
        }
        mTimerTask = object : TimerTask() {
            override fun run() {
                count++
                if (count > 30) {
                    dissmissWifiConnect()
                    ToastUtils.showShort(R.string.wifi_set_out)
                    cancelTimerTask()
                    isNew = true
                    return
                }
                // Timer ticks run on a background thread, so the label update is posted to the UI
                // thread.
                runOnUiThread {
                    if (timeText != null) {
                        var txt = if (count < 10) "0$count" else "$count"
                        timeText!!.text = "0:$txt"
                    }
                }
            }

        }

        mTimer!!.schedule(mTimerTask, 1000, 1000)
    }

    /**
     * Cancels both the Timer and its task and sets them to null, so calling it again does nothing.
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
     * Bus event with the pile code reported by the device. It shows the countdown dialog first,
     * which creates timeText and resets it to "0:00", then stores the code and starts the timer.
     */
    @BusUtils.Bus(tag = "TAG_PILE_CODE")
    fun getPileCode(pileCode: String) {
        isNew = true
        showWifiConnectDialog()
        this.pileCode = pileCode
        LogUtils.e(TAG, "pileCode:$pileCode")
        excuTimeTask()
    }


    /**
     * The dialog is built once and reused; it cannot be cancelled by the user, so it closes only
     * through dissmissWifiConnect.
     */
    private fun showWifiConnectDialog() {

        if (wifiConnectDialog == null) {
            wifiConnectDialog = CustomDialog(this)
            val inflate = LayoutInflater.from(this).inflate(R.layout.wifi_connect_layout, null)
            val progressbar = inflate.findViewById<ProgressBar>(R.id.progressbar)
            timeText = inflate.findViewById<TextView>(R.id.text3)
            val mCircle = Circle()
            mCircle.setColor(getResColor(R.color.blue_b6))
            progressbar.indeterminateDrawable = mCircle
            wifiConnectDialog!!.setContentView(inflate)
            wifiConnectDialog!!.setCanceledOnTouchOutside(false)
            wifiConnectDialog!!.setCancelable(false)
        }
        wifiConnectDialog!!.show()
        if (timeText != null) timeText!!.text = "0:00"
    }

    /**
     * Stops the countdown and closes the dialog only if it is showing, so it is fine to call when
     * no dialog exists.
     */
    private fun dissmissWifiConnect() {
        cancelTimerTask()
        wifiConnectDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Sends the chosen network, password and encryption label over the connected BLE device; the
     * imei argument is used only by the empty check in requestPermission.
     */
    private fun toStartChargeByBle(imei: String, scanResult: ScanResult, pwd: String, encrypt: String) {
        BleUtils.sendWifi(scanResult, pwd, encrypt, mConnectedDevice)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e(TAG, "requestCode:$requestCode")
        // When request 1 returns, a scan starts if Bluetooth is now enabled; otherwise only a log
        // line is written.
        if (requestCode == 1) {
            LogUtils.e(TAG, "onActivityResult")
            if (mBle.isBleEnable) {
                requestScan()
            } else {
                LogUtils.e("用户拒绝了打开蓝牙")
            }
        }
    }

    /**
     * Cancels the countdown before unregistering, so no timer tick runs after the activity is
     * gone.
     */
    override fun onDestroy() {
        cancelTimerTask()
        BusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Receives Wi-Fi broadcasts and reads the state, extras and network info from them; it only
     * reads these values locally.
     */
    inner class NetworkConnectChangedReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            val action = intent.action
            val bundle = intent.extras

            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)
            val errorCode = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123)

            if (WifiManager.WIFI_STATE_CHANGED_ACTION == action) {

            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION == action) {

                val parcelableExtra = intent
                    .getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO)
                val wifiInfo = intent.getParcelableExtra<WifiInfo>(WifiManager.EXTRA_WIFI_INFO)
                val bssid = intent.getStringExtra(WifiManager.EXTRA_BSSID)

                if (null != parcelableExtra) {
                    val networkInfo = parcelableExtra as NetworkInfo
                    val state = networkInfo.state
                    val isConnected = state == NetworkInfo.State.CONNECTED
                }
            }
        }

        /**
         * Builds one "key:…, value:…" line for each extra, reading the Wi-Fi state key as an int.
         */
        private fun printBundle(bundle: Bundle?): String {
            val sb = StringBuilder()
            for (key in bundle!!.keySet()) {
                if (key == WifiManager.EXTRA_WIFI_STATE) {
                    sb.append("\nkey:$key, value:${bundle.getInt(key)}")

                } else {
                    sb.append("\nkey:" + key + ", value:" + bundle.get(key))
                }
            }
            return sb.toString()
        }
    }

    private fun dismissWifiDialog() {
        wifiDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Presenter success callback: the server accepted the pile code, so the countdown is closed.
     */
    override fun BleListCallback(resultMsg: Any) {
        dissmissWifiConnect()
    }

    override fun bindLayoutID(): Int {
        return R.layout.ble_list
    }

    override fun onWidgetClick(view: View?) {
    }

    /**
     * Presenter error: the message is shown as a toast and the countdown is closed.
     */
    override fun showError(error: String) {
        ToastUtils.showShort(error)
        dissmissWifiConnect()
    }

    override fun BleCheckCallback(info: Any) {
    }

    /**
     * Handles the submit button and the eye icon in the password dialog, which is given this
     * activity as its listener.
     */
    @OnClick(R.id.submit)
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submit ->{
                // The Wi-Fi flow needs a connected device, because settings are sent through it.
                if (mConnectedDevice==null){
                    ToastUtils.showShort(R.string.choose_ble)
                    return
                }
                showWifiDialog()
            }

            R.id.eye -> {
                // Selected shows the password as plain text; unselected masks it again.
                v.isSelected = !v.isSelected
                if (v.isSelected) {
                    etName!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    //密码隐藏
                    etName!!.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        }
    }


    /**
     * Opens the full-screen Wi-Fi picker; GPS must be on. The dialog, adapter and HotPotHelper are
     * built once, and pull-to-refresh reloads the list from hotPotHelper.wifiList.
     */
    private fun showWifiDialog() {
        if (!Utils.isGpsOpen(this)) {
            BleUtils.showGPS(this)
            return
        }
        if (wifiDialog == null) {
            wifiDialog = CustomFullDialog(this)
            val inflate = LayoutInflater.from(this).inflate(R.layout.wifi_layout, null)
            val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)
            val refreshLayout = inflate.findViewById<SmartRefreshLayout>(R.id.srl_wifi)
            val title = inflate.findViewById<TextView>(butterknife.R.id.title)
            val toolBar = inflate.findViewById<View>(R.id.toolBar) as Toolbar
            toolBar.setNavigationOnClickListener {
                dismissWifiDialog()
            }
            title.text = getString(R.string.pile_wifi_setting)
            wifiAdapter = WifiAdapter().apply {
                // Picking a network saves its row and ScanResult, then opens the password dialog
                // with the normal hint.
                setOnItemClickListener { adapter, view, position ->
                    wifiPos = position
                    scanResult = wifiAdapter!!.getItem(position)
                    showWifiPasswordDialog(true)
                }
            }
            recyclerView.adapter = wifiAdapter
            hotPotHelper = HotPotHelper(this)
            wifiAdapter!!.setNewInstance(hotPotHelper!!.wifiList)

            wifiDialog!!.setContentView(inflate)
            refreshLayout.setOnRefreshListener {
                if (!Utils.isGpsOpen(this)) {
                    BleUtils.showGPS(this)
                    refreshLayout.finishRefresh()
                    return@setOnRefreshListener
                }
                wifiAdapter!!.setNewInstance(hotPotHelper!!.wifiList)
                refreshLayout.finishRefresh(200)
            }
        }
        wifiDialog!!.show()
    }

    /**
     * Network picked in the Wi-Fi list; the password dialog reads it and does not open while it is
     * null.
     */
    var scanResult: ScanResult? = null

    /**
     * Builds a new bottom password dialog each time. right chooses the normal hint or the red
     * error hint shown after a failed attempt, and etName is replaced so the eye toggle acts on
     * this field.
     */
    private fun showWifiPasswordDialog(right: Boolean) {
        if (scanResult == null) {
            return
        }
        val customDialog = CustomDialog(this)
        val inflate = LayoutInflater.from(this).inflate(R.layout.edit_wifi_psw, null)
        etName = inflate.findViewById<EditText>(R.id.et_name)
        if (right) {
            etName!!.setHintTextColor(getResColor(R.color.white))
            etName!!.setHint(R.string.input_wifi_psw)
        } else {
            etName!!.setHintTextColor(getResColor(R.color.password_error))
            etName!!.setHint(R.string.wifi_psw_error)
        }

        val tvSave = inflate.findViewById<TextView>(R.id.tv_save)
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)
        inflate.findViewById<ImageView>(R.id.eye).setOnClickListener(this)
        tvSave.setOnClickListener {
            save(etName!!, customDialog, scanResult!!)
        }
        tvCancel.setOnClickListener {
            customDialog.cancel()
        }
        customDialog.setContentView(inflate)
        customDialog.window!!.setGravity(Gravity.BOTTOM)
        customDialog.show()

    }

    /**
     * Trims every character at or below a space, so a password of only spaces counts as empty and
     * is rejected. Otherwise it closes the dialog and sends the settings, using the device's BLE
     * name as the identifier.
     */
    private fun save(etName: EditText, customDialog: CustomDialog, scanResult: ScanResult) {
        val pwd: String = etName.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(pwd)) {
            customDialog.dismiss()
            if (mConnectedDevice == null) return
            val cap = scanResult.capabilities
            val connectCap = getCap(cap)
            LogUtils.d("connect_cap$connectCap")
            requestPermission(mConnectedDevice?.bleName!!, scanResult, pwd, connectCap)
        } else {
            ToastUtils.showShort(R.string.input_wifi_psw)
        }
    }

    /**
     * Turns ScanResult capabilities into an encryption label. WPA2 is tested before WPA because
     * "WPA2" also contains "WPA": "[WPA2-PSK-CCMP][ESS]" gives WPA2, "[WPA-PSK-TKIP]" gives WPA,
     * and empty or unmatched input gives the same fallback label.
     */
    private fun getCap(capabilities: String?): String {
        return when {
            TextUtils.isEmpty(capabilities) -> "不加密"
            capabilities!!.contains("WPA2") || capabilities.contains("wpa2") -> {
                "WPA2"
            }
            capabilities.contains("WPA") || capabilities.contains("wpa") -> {
                "WPA"
            }
            capabilities.contains("WEP") || capabilities.contains("wep") -> {
                "WEP"

            }
            else -> {
                "不加密"
            }
        }
    }


}
