/*
 * Lets the user switch a charging pile between 4G and WiFi networking over Bluetooth LE. On start
 * it scans for a BLE device whose name equals the pile code passed in the intent and connects to
 * it. Choosing 4G writes a mode message to the device. Choosing a WiFi network writes the SSID,
 * its encryption label and the typed password. Results come back as BusUtils events (pile code,
 * WiFi result, 4G check, notify ready), and each success is reported to the presenter through
 * networkingMode before the screen opens MainActivity. A 30 s runnable guards the 4G path and a
 * per-second Timer guards the WiFi path; onDestroy tears both down with the BLE connection and the
 * bus registration.
 */
package com.ralvolor.gfzdj.views.activities

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.net.wifi.ScanResult
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.utils.Utils

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gfzdj.databinding.ActivityPileNetWorkSetBinding
import com.google.gson.JsonObject
import com.ralvolor.gfzdj.adapter.WifiAdapter
import com.ralvolor.gfzdj.dagger.component.DaggerBindPileComponent
import com.ralvolor.gfzdj.dagger.module.BindPileModule
import com.ralvolor.gfzdj.dagger.present.BindPilePresent
import com.ralvolor.gfzdj.dagger.view.BindPileView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.global.views.drawable.Circle
import com.ralvolor.gfzdj.protocols.MsgUtil
import com.ralvolor.gfzdj.utils.BleUtils
import com.ralvolor.gfzdj.utils.LogUtil
import com.ralvolor.gfzdj.utils.ProgressDialogUtil
import com.ralvolor.gfzdj.utils.helper.HotPotHelper
import com.ralvolor.gfzdj.utils.setOnNoMultiClick
import com.ralvolor.gfzdj.views.customview.CustomDialog
import com.ralvolor.gfzdj.views.customview.HintDialog
import com.ralvolor.zdjczb.R

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.json.JSONException

class PileNetWorkSetActivity : BaseActivity<BindPilePresent>(), BindPileView {

    /**
     * Seconds before the 4G write counts as failed; chargeTimeOut multiplies it by 1000 to get
     * 30000 ms.
     */
    private val OVERTIME = 30L
    private lateinit var binding: ActivityPileNetWorkSetBinding

    @Inject
    lateinit var mBindPilePresent: BindPilePresent

    override fun injectComponent() {
        super.injectComponent()
        DaggerBindPileComponent.builder()
            .appComponent(appComponent)
            .bindPileModule(BindPileModule(this))
            .build()
            .inject(this)
    }

    override fun bindLayoutID(): Int {
        return R.layout.activity_pile_net_work_set
    }

    /**
     * The binding root becomes mContentView, so binding must be inflated before any view is
     * touched in initView or initListener.
     */
    override fun initBindingView() {
        binding = ActivityPileNetWorkSetBinding.inflate(layoutInflater)
        mContentView = binding.root
    }

    /**
     * HotPotHelper must exist before initAdapter, because setData reads its wifiList right away.
     */
    override fun initData(bundle: Bundle?) {
        mHotPotHelper = HotPotHelper(this)
        initAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.Charging_pile_networking_model))
        // The pile code also serves as the BLE device name that requestScan matches against.
        mChargePointCode = intent.getStringExtra("chargePointCode")
        mNetworkingMode = intent.getStringExtra("networkingMode")
        mIsSupport4G = intent.getBooleanExtra("isSupport4G", false)
        wifiName = intent.getStringExtra("wifiName")
        // Registration is what delivers the @BusUtils.Bus methods below; onDestroy undoes it.
        BusUtils.register(this)//注册BusUtils

        // When 4G is unsupported the mode label cannot be tapped, so the 4G/WiFi menu never opens.
        binding.tvNetName.isEnabled = mIsSupport4G
        // Any mode other than "4G" (ignoring case), including null, shows WIFI.
        binding.tvNetName.text = if (mNetworkingMode.equals("4G", true)) "4G" else "WIFI"

        // The WiFi title and list start hidden when no wifiName came with the intent.
        binding.tvTitle.visibility =
            if (wifiName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.rvList.visibility = if (wifiName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    override fun initListener() {
        binding.bottomBtn.setOnNoMultiClick {
            onMultiClick {
                // In 4G mode it goes straight through; in WiFi mode an adapter selection of -1
                // means no network has been confirmed, so it stops with a toast.
                if (binding.tvNetName.text == "4G") {

                } else if (mWifiAdapter?.pos == -1) {
                    ToastUtils.showShort(R.string.Wifi_have_not_been_configured_successfully)
                    return@onMultiClick
                }
                val item = JsonObject()
                item.addProperty(
                    "networkingMode",
                    if (binding.tvNetName.text == "4G") "4G" else "WiFi"
                )
                item.addProperty(
                    "wifiName",
                    if (binding.tvNetName.text == "4G") "" else {
                        // wifiPos is only set in wifiSuccess, so this is the SSID of the last
                        // network the device confirmed.
                        mWifiAdapter?.getItem(wifiPos)?.SSID
                    }
                )//选择的WIfi名称，类型为字符串
                item.addProperty("chargePointCode", mChargePointCode)//充电桩编号

                showLoadingDialog()
                presenter.networkingMode(item)
            }
        }
        //移动网络点击
        binding.tvNetName.setOnClickListener {


            // Each tap flips both menu options together, so they open and close as one menu; the
            // arrow points down while the options are visible.
            binding.tv4g.visibility = if (binding.tv4g.visibility == View.VISIBLE) {
                View.GONE
            } else View.VISIBLE
            binding.tvWifi.visibility = if (binding.tvWifi.visibility == View.VISIBLE) {
                View.GONE
            } else View.VISIBLE

            binding.tvNetName.setCompoundDrawablesWithIntrinsicBounds(
                null, null, getDrawable(if (binding.tv4g.visibility == View.VISIBLE) R.drawable.ic_arrow_down_white else R.drawable.arrow_right_white), null
            )
        }
        //点击4G
        binding.tv4g.setOnNoMultiClick {
            onMultiClick {
                // Setting the label before performClick means the click closes the menu that is
                // currently open.
                binding.tvNetName.text = "4G"
                binding.tvTitle.visibility = View.INVISIBLE
                binding.rvList.visibility = View.INVISIBLE

                binding.tvNetName.performClick()

                ProgressDialogUtil.showProgressDialog(
                    this@PileNetWorkSetActivity,
                    getString(R.string.loading)
                )
                // The mode message is built with 0 and written under "0025" to the connected
                // device; chargeTimeOut arms a 30 s fallback that checkSuccess cancels when the
                // answer arrives.
                val setNetModeMsg = MsgUtil.setNetModeMsg(0)
                BleUtils.write0047("0025", setNetModeMsg, mConnectedDevice)
                chargeTimeOut(getString(R.string.Failed_networked))
            }
        }
        //点击WiFi
        binding.tvWifi.setOnNoMultiClick {
            onMultiClick {
                binding.tvNetName.text = "WIFI"

                binding.tvTitle.visibility = View.VISIBLE
                binding.rvList.visibility = View.VISIBLE

                binding.tvNetName.performClick()
            }
        }

        //蓝牙状态变化时重新扫描
        mBle.setBleStatusCallback {
            ProgressDialogUtil.showProgressDialog(
                this,
                getString(R.string.loading)
            )
            requestScan()
        }
        //刷新
        binding.tvRefresh.setOnNoMultiClick {
            onMultiClick { v: View? ->
                showLoadingDialog()
                // The list is re-read from HotPotHelper after one second and the loading dialog is
                // closed, so the refresh takes at least that long.
                v?.postDelayed({
                    mWifiAdapter?.setNewInstance(mHotPotHelper?.wifiList)
                    dismissLoadingDialog()
                }, 1000)
            }
        }

    }

    override fun doBusiness() {
        super.doBusiness()
        // This progress dialog stays up until notifySuccess, a disconnect, a failed connect, or a
        // scan that ends with no match.
        ProgressDialogUtil.showProgressDialog(
            this,
            getString(R.string.bluetooth_pairing)
        )
        requestScan()
    }

    /**
     * Tapping a network stores its ScanResult for the password dialog and for wifiSuccess, which
     * later finds its position again.
     */
    private fun initAdapter() {
        mWifiAdapter = WifiAdapter()
        mWifiAdapter?.run {
            binding.rvList.adapter = this
            setOnItemClickListener { _, _, position ->
                scanResult = getItem(position)
                showWifiPasswordDialog(true)
            }
        }
        setData()
    }

    /**
     * Location permission is checked first; if it is granted late, the list is filled from the
     * grant callback, and denial leaves it empty with a toast.
     */
    private fun setData() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mWifiAdapter?.setNewInstance(mHotPotHelper?.wifiList)
        } else {
            PermissionUtils.permission(PermissionConstants.LOCATION).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    mWifiAdapter?.setNewInstance(mHotPotHelper?.wifiList)
                }

                override fun onDenied() {
                    ToastUtils.showShort(R.string.permission_deny)
                }

            }).rationale { _, shouldRequest -> shouldRequest.again(true) }.request()
        }
    }

    private var etName: EditText? = null
    var scanResult: ScanResult? = null
    /**
     * The right flag picks the hint: true gives the normal white prompt, false gives the
     * error-coloured failure text shown when wifiSuccess reports a failure. Nothing happens
     * without a selected scanResult.
     */
    private fun showWifiPasswordDialog(right: Boolean) {
        if (scanResult == null) return
        val wifiConnectDialog = CustomDialog(this)
        val view =
            LayoutInflater.from(this).inflate(R.layout.edit_wifi_psw, null)
        etName = view.findViewById(R.id.et_name)
        if (right) {
            etName!!.setHintTextColor(getResColor(R.color.white))
            etName!!.setHint(R.string.input_wifi_psw)
        } else {
            etName!!.setHintTextColor(getResColor(R.color.password_error))
            etName!!.setHint(R.string.wifi_setting_failed)
        }
        val tvSave = view.findViewById<TextView>(R.id.tv_save)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        // The eye icon's selected state drives the field: selected shows plain text, unselected
        // masks it.
        view.findViewById<ImageView>(R.id.eye).setOnClickListener {
            it.isSelected = !it.isSelected

            if (it.isSelected) {
                etName!!.transformationMethod =
                    HideReturnsTransformationMethod.getInstance() //显示密码
            } else etName!!.transformationMethod =
                PasswordTransformationMethod.getInstance() //隐藏密码
        }
        tvSave.setOnClickListener {
            save(etName!!, wifiConnectDialog, scanResult!!)
        }
        tvCancel.setOnClickListener { wifiConnectDialog.cancel() }
        wifiConnectDialog.setContentView(view)
        val dialogWindow = wifiConnectDialog.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        wifiConnectDialog.show()

    }

    /**
     * Sends the typed password with the selected network to the pile.
     */
    private fun save(
        et_name: EditText,
        customDialog: CustomDialog,
        scanResult: ScanResult
    ) {

        // Trimming drops every char up to a space, so a password of only spaces counts as empty
        // and the dialog stays open.
        val wifiPwd = et_name.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(wifiPwd)) {
            ToastUtils.showShort(R.string.input_wifi_psw)
            return
        }
        // The dialog closes before the device check, so with no connected device the save ends
        // silently.
        customDialog.dismiss()
        //发送wifi数据包(SSID,加密方式，密码)给设备
        if (mConnectedDevice == null) return
        val cap = getCap(scanResult.capabilities)
        LogUtils.d("connect_cap" + cap)
        BleUtils.sendWifi(scanResult, wifiPwd, cap, mConnectedDevice)
    }

    /**
     * Maps a ScanResult capabilities string to the label sent to the device. WPA2 is tested before
     * WPA because "WPA2" also contains "WPA": "[WPA2-PSK-CCMP][ESS]" gives "WPA2",
     * "[WPA-PSK-TKIP]" gives "WPA". An empty string, or one with none of the three markers, gives
     * "不加密".
     */
    private fun getCap(capabilities: String): String {
        if (TextUtils.isEmpty(capabilities)) return "不加密"
        if (capabilities.contains("WPA2") || capabilities.contains("wpa2")) {
            return "WPA2"
        } else if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
            return "WPA"
        } else if (capabilities.contains("WEP") || capabilities.contains("wep")) {
            return "WEP"
        }
        return "不加密"
    }

    @BusUtils.Bus(tag = "TAG_PILE_CODE")
    fun getPileCode(pileCode: String) {
        showWifiConnectDialog()
        LogUtils.e(TAG, "pileCode:$pileCode")
        excuTimeTask()
    }

    /**
     * A shared library singleton, so disconnectAll here also drops connections opened elsewhere.
     */
    val mBle: Ble<BleDevice> = Ble.getInstance()

    /**
     * Held in a field so checkSuccess and onDestroy can remove the same Runnable that
     * chargeTimeOut posted.
     */
    private var runnableTimeOut: Runnable? = null


    private var count = 0 //WIFI设定时间
    /**
     * The dialog is built once and reused; it cannot be cancelled by touch or back, so only
     * dissmissWifiConnect closes it. Each showing resets the clock text to "0:00".
     */
    private fun showWifiConnectDialog() {
        if (wifiConnectDialog == null) {
            wifiConnectDialog = CustomDialog(this)
            val inflate =
                LayoutInflater.from(this).inflate(R.layout.wifi_connect_layout, null)
            val progressbar = inflate.findViewById<ProgressBar>(R.id.progressbar)

            timeText = inflate.findViewById(R.id.text3)
            val circle = Circle()
            circle.color = getResColor(R.color.blue_b6)
            progressbar.indeterminateDrawable = circle

            wifiConnectDialog!!.setContentView(inflate)
            wifiConnectDialog!!.setCanceledOnTouchOutside(false)
            wifiConnectDialog!!.setCancelable(false)
        }
        wifiConnectDialog!!.show()
        timeText?.text = "0:00"
    }

    private var wifiConnectDialog: CustomDialog? = null //WI-FI设定中

    /**
     * Stops the counter before closing the dialog so no later tick writes to the hidden text.
     */
    private fun dissmissWifiConnect() {
        cancelTimerTask()
        if (wifiConnectDialog != null && wifiConnectDialog?.isShowing!!) {
            wifiConnectDialog!!.dismiss()
        }
    }

    private var timeText: TextView? = null

    /**
     * 工作任务
     */
    private fun excuTimeTask() {
        mTimer?.cancel()
        mTimer = Timer()
        count = 0
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
            mTimerTask = null
        }
        mTimerTask = object : TimerTask() {
            override fun run() {
                // Each tick adds a second: count 5 shows "0:05" and 12 shows "0:12". On the 31st
                // tick the dialog closes with a timeout toast.
                count++
                if (count > 30) {//超时关闭
                    dissmissWifiConnect()
                    ToastUtils.showShort(R.string.wifi_set_out)
                    cancelTimerTask()
                    return
                }
                // The Timer runs on its own thread, so the text update is posted to the UI thread.
                runOnUiThread {
                    if (timeText != null) {
                        val formatTime = if (count < 10) ("0$count") else "$count"
                        timeText?.text = "0:$formatTime"
                    }
                }
            }
        }
        // The first tick fires after one second, then one tick every second.
        mTimer!!.schedule(mTimerTask, 1000, 1000)
    }

    /**
     * 停止定时器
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

    private var mTimer: Timer? = null // 定时器
    private var mTimerTask: TimerTask? = null


    @BusUtils.Bus(tag = BleUtils.EVENT_WIFI)
    fun wifiSuccess(success: Boolean) {
        dissmissWifiConnect()
        if (success) {
            wifiPos = mWifiAdapter!!.getItemPosition(scanResult)
            if (wifiPos == -1) return
            mWifiAdapter!!.setSelectPos(wifiPos)

            val item = JsonObject()
            item.addProperty("networkingMode", "wifi")
            item.addProperty(
                "wifiName",
                mWifiAdapter?.getItem(wifiPos)?.SSID
            )//选择的WIfi名称，类型为字符串
            item.addProperty("chargePointCode", mChargePointCode)//充电桩编号
            showLoadingDialog()
            presenter.networkingMode(item)
        } else {
            showWifiPasswordDialog(false)
            mWifiAdapter!!.setSelectPos(-1)
        }
    }


    override fun error(msg: String?) {

    }

    @BusUtils.Bus(tag = BleUtils.TAG_CHECK_NET_MODE)
    fun checkSuccess(isSuccess: Boolean) {
        ProgressDialogUtil.dismiss()
        binding.rvList?.removeCallbacks(runnableTimeOut)
        if (isSuccess) {
            ToastUtils.showShort(getString(R.string.Successfully_networked))

            val item = JsonObject()
            item.addProperty("networkingMode", "4G")
            item.addProperty("chargePointCode", mChargePointCode)//充电桩编号
            showLoadingDialog()
            presenter.networkingMode(item)
        } else {
            ToastUtils.showShort(getString(R.string.Failed_networked))
        }
    }

    @BusUtils.Bus(tag = BleUtils.EVENT_NOTIFYSUCCESS)
    fun notifySuccess(isSuccess: Boolean) {
        ProgressDialogUtil.dismiss()

    }

    /**
     * -1 means no confirmed network.
     */
    private var wifiPos = -1
    private var mChargePointCode: String? = null
    private var mNetworkingMode: String? = null
    private var mIsSupport4G: Boolean = false
    private var mWifiAdapter: WifiAdapter? = null
    private var mHotPotHelper: HotPotHelper? = null
    override fun onWidgetClick(view: View?) {

    }

    override fun BindPileCallback(obj: Any?) {

    }

    private var wifiName: String? = ""

    /**
     * Reset before each scan; onStop reads it to tell a scan that found nothing from one that
     * stopped after a match.
     */
    private var isFoundBle = false

    /**
     * Null until the connection reaches STATE_CONNECTED; save returns early while it is null.
     */
    private var mConnectedDevice: BleDevice? = null

    /**
     * Requires location permission, then GPS, then an enabled adapter. Each missing step is
     * requested, and a later grant or Bluetooth status change calls back into this method. Old
     * connections are dropped before a new scan starts.
     */
    internal fun requestScan() {
        val bleName: String?
        bleName = mChargePointCode
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (!Utils.isGpsOpen(this)) {
                BleUtils.showGPS(this)
                return
            }
            isFoundBle = false
            if (mBle.isBleEnable) {
                mBle.disconnectAll()
                BleLog.e("Thread::", Thread.currentThread().name)
                mBle.startScan(object : BleScanCallback<BleDevice?>() {
                    override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray) {
                        // Devices with no advertised name are skipped; a match needs the name to
                        // equal the pile code exactly.
                        if (device!!.bleName == null) return
                        BleLog.e("bleName", device.bleName)
                        if (device.bleName == bleName) {
                            isFoundBle = true
                            // Scanning stops on the first match, so only that one device is
                            // connected to.
                            mBle.stopScan()
                            mBle.connect(device, object : BleConnectCallback<BleDevice?>() {
                                override fun onConnectionChanged(device: BleDevice?) {
                                    when(device?.connectionState){
                                        BluetoothProfile.STATE_CONNECTING -> BleLog.e("bleStatus", "ble CONNECTING")
                                        BluetoothProfile.STATE_CONNECTED -> {
                                            mConnectedDevice = device
                                            BleLog.e("bleStatus", "ble CONNECTED")
                                        }
                                        BluetoothProfile.STATE_DISCONNECTED -> {
                                            BleLog.e("bleStatus", "ble DISCONNECT")
                                            // A disconnect closes any progress dialog and offers
                                            // the retry hint, but only while the activity is still
                                            // alive.
                                            ProgressDialogUtil.dismiss()
                                            if (!isFinishing && !isDestroyed) showNoScanBle()
                                        }
                                        else -> {
                                        }
                                    }

                                }

                                override fun onReady(device: BleDevice?) {
                                    super.onReady(device)
                                    BleLog.e("bleStatus", "ble onReady")
                                    // Sets the MTU and enables notifications once the library
                                    // reports the device ready; its answer arrives as
                                    // EVENT_NOTIFYSUCCESS.
                                    BleUtils.setMtuEnableNotify(device)
                                }

                                override fun onConnectFailed(device: BleDevice?, errorCode: Int) {
                                    super.onConnectFailed(device, errorCode)
                                    BleLog.e("bleStatus", "ble onConnectFailed")
                                    mBle.disconnectAll()
                                    ProgressDialogUtil.dismiss()
                                    showNoScanBle()
                                }

                                override fun onServicesDiscovered(device: BleDevice?, gatt: BluetoothGatt?) {
                                    super.onServicesDiscovered(device, gatt)
                                    BleLog.e("bleStatus", "ble onServicesDiscovered")
                                }
                            })
                        }
                    }

                    override fun onStop() {
                        super.onStop()
                        BleLog.e("Thread2::", Thread.currentThread().name)
                        BleLog.e("bleStatus", "ble onStop")
                        // The 10000 passed below is the scan length in ms; if it ends without a
                        // match, the user gets the retry/report hint.
                        if (!isFoundBle) {
                            showNoScanBle()
                            ProgressDialogUtil.dismiss()
                        }
                    }
                }, 10000)
            } else {
                mBle.turnOnBlueTooth(this)
            }
        } else {
            PermissionUtils.permission(PermissionConstants.LOCATION).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    requestScan()
                }

                override fun onDenied() {
                    ToastUtils.showShort(R.string.permission_deny)
                }
            }).rationale { _, shouldRequest -> shouldRequest.again(false) }.request()
        }
    }

    /**
     * 没有搜索到蓝牙
     */
    internal fun showNoScanBle() {
        HintDialog.showHintDialog(this)
        HintDialog.mDialog?.cancelOnTouchOutside(false)
        HintDialog.binding.tvContent.text = getString(R.string.no_matching_bt_net_set)
        HintDialog.binding.tvTitle.text = getString(R.string.hint)
        HintDialog.binding.tvSure.text = getString(R.string.Report_error_message)
        HintDialog.binding.tvCancel.text = getString(R.string.Try_again)
        HintDialog.binding.tvCancel.setOnNoMultiClick {
            onMultiClick {
                HintDialog.dismiss()
                ProgressDialogUtil.showProgressDialog(this@PileNetWorkSetActivity, getString(R.string.loading))
                requestScan()
            }
        }
        HintDialog.binding.tvSure.setOnNoMultiClick {
            onMultiClick {
                HintDialog.dismiss()
                addSaleOrder()
            }
        }

    }

    /**
     * Files a record for the pile with order type "02", including the presenter's user and
     * organisation ids. With no pile code it only shows a toast.
     */
    internal fun addSaleOrder() {
        if (TextUtils.isEmpty(mChargePointCode)) {
            ToastUtils.showShort(R.string.null_pileCode)
        } else {
            try {
                val item = JsonObject()
                item.addProperty("userId", presenter.userId)
                item.addProperty("orgId", presenter.orgId)
                item.addProperty("chargingStationCode", mChargePointCode)
                item.addProperty("saleOrderType", "02")
                showLoadingDialog()
                presenter.addSaleOrder(item)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shown after the report call returns; the cancel button is hidden, so the only way out is to
     * MainActivity.
     */
    private fun showAddSaleOrder() {
        HintDialog.showHintDialog(this)
        HintDialog.binding.tvContent.text = getString(R.string.commit_error)
        HintDialog.binding.tvTitle.text = getString(R.string.notice)
        HintDialog.binding.tvSure.text = getString(R.string.I_have_known)
        HintDialog.binding.tvCancel.visibility = View.INVISIBLE
        HintDialog.binding.tvSure.setOnNoMultiClick {
            onMultiClick {
                HintDialog.dismiss()
                startActivity(MainActivity::class.java)
            }
        }
    }

    override fun addSaleOrderCallback(obj: Any?) {
        ProgressDialogUtil.dismiss()
        showAddSaleOrder()
    }

    /**
     * The presenter's success callback for every networkingMode call, whether it came from 4G or
     * WiFi.
     */
    override fun networkingMode(obj: Any?) {
        dismissLoadingDialog()
        ToastUtils.showShort(getString(R.string.Successfully_networked))
        startActivity(MainActivity::class.java)
    }

    /**
     * The message is shown only if checkSuccess has not removed this runnable within OVERTIME
     * seconds.
     */
    internal fun chargeTimeOut(status: String) {
        runnableTimeOut = Runnable {
            ProgressDialogUtil.dismiss()
            LogUtil.toastWarning(status)
        }
        binding.rvList?.postDelayed(runnableTimeOut, OVERTIME * 1000)
    }

    /**
     * Releases in reverse of setup: pending timeout, WiFi counter, bus registration, then all BLE
     * connections.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.rvList?.removeCallbacks(runnableTimeOut)
        cancelTimerTask()
        BusUtils.unregister(this)
        mBle.disconnectAll()
    }
}
