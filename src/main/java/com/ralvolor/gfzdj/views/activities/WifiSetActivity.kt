/*
 * Lets the user pick a scanned Wi-Fi network, type its password and send the credentials over BLE
 * to the device named by the "ble_name" extra, then checks that device's server address before
 * opening AddPileActivity. Replies come back on two paths: BLE replies arrive as BusUtils events
 * (config info, server-set success, pile code, Wi-Fi result), and network replies arrive through
 * the BindPileView callbacks that the presenter invokes. The Next and Skip buttons store a
 * one-shot listener and then call checkServerMigrate, which answers that listener either at once
 * or later from BindPileCallback, so the listener has to be stored first. A server-address
 * mismatch gets one automatic rewrite, guarded by isDefault; after that the user either retries or
 * files a sale order and returns to MainActivity. A one-second timer counts the connection time
 * shown in the connect dialog and gives up once the count passes 30.
 */
package com.ralvolor.gfzdj.views.activities

import android.Manifest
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
import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gfzdj.databinding.ActivityWifiSetBinding
import com.google.gson.JsonObject
import com.ralvolor.gfzdj.adapter.WifiAdapter
import com.ralvolor.gfzdj.dagger.component.DaggerBindPileComponent
import com.ralvolor.gfzdj.dagger.module.BindPileModule
import com.ralvolor.gfzdj.dagger.present.BindPilePresent
import com.ralvolor.gfzdj.dagger.view.BindPileView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.global.views.drawable.Circle
import com.ralvolor.gfzdj.model.CheckCanUseBean
import com.ralvolor.gfzdj.model.ConfigInfo
import com.ralvolor.gfzdj.protocols.MessageIdEnum
import com.ralvolor.gfzdj.protocols.MsgUtil
import com.ralvolor.gfzdj.utils.BleUtils
import com.ralvolor.gfzdj.utils.setOnNoMultiClick
import com.ralvolor.gfzdj.utils.helper.HotPotHelper
import com.ralvolor.gfzdj.views.customview.CustomDialog
import com.ralvolor.gfzdj.views.customview.HintDialog
import com.ralvolor.zdjczb.R

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.json.JSONException

class WifiSetActivity : BaseActivity<BindPilePresent>(), BindPileView {
    /**
     * Supplies wifiList, which is read when the list is first filled and again on each refresh.
     */
    var mHotPotHelper: HotPotHelper? = null
    var mWifiAdapter: WifiAdapter? = null
    private val mBle: Ble<BleDevice> = Ble.getInstance()
    private var mTimerTask: TimerTask? = null
    /**
     * Receives the destination URL from the migration check: an empty string lets the flow
     * continue, and any non-empty value leads to showConfigError. Because it is lateinit,
     * setClickListener must run before checkServerMigrate or BindPileCallback invoke it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ((data: String) -> Unit)
    private var isNeedMigrate = false

    fun setClickListener(listener: ((data: String) -> Unit)) {
        this.listener = listener
    }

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

    override fun initData(savedInstanceState: Bundle?) {
        // Created before initAdapter because setData reads its wifiList straight away.
        mHotPotHelper = HotPotHelper(this)
        initAdapter()
    }

    override fun bindLayoutID(): Int = R.layout.activity_wifi_set

    override fun initBindingView() {
        binding = ActivityWifiSetBinding.inflate(layoutInflater)
        mContentView = binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.Wifi_configuration))
        // Registration lets the @BusUtils.Bus methods below receive BLE events; onDestroy
        // unregisters.
        BusUtils.register(this)

        // The app bar's icon_wifi view is reused as a Skip button, which initListener wires up.
        findViewById<TextView>(com.example.gfzdj.R.id.icon_wifi).text = getResString(R.string.Skip)
        findViewById<TextView>(com.example.gfzdj.R.id.icon_wifi).visibility = View.VISIBLE

        // Picks the connected device whose name equals the "ble_name" extra; when several match,
        // the last one wins, and when none match mConnectedDevice stays null and save sends
        // nothing.
        val connectedDevices = mBle.connectedDevices
        connectedDevices.forEach {
            if (it.bleName == intent.getStringExtra("ble_name")) {
                mConnectedDevice = it
            }
        }
        mPileServerUrl = intent.getStringExtra("pile_server_url")
        // The device is asked for its current server config only when a server URL was passed;
        // setServerSuccess sends the same "1.2.31" query again later.
        if (!mPileServerUrl.isNullOrEmpty()) {
            BleUtils.writBle(
                MessageIdEnum.UP_0047.msgId,
                "1.2.31",
                MsgUtil.setMsgSerialNum(false),
                MsgUtil.getServerMsg(),
                mConnectedDevice
            )
        }
    }


    private lateinit var binding: ActivityWifiSetBinding
    /**
     * Multiplied by 1000 in setServerSuccess, giving a 10000 ms delay.
     */
    private val OVERTIME = 10L//超时时间
    /**
     * Stays true until getConfigInfo makes its one automatic server rewrite; after that a mismatch
     * goes straight to showConfigError.
     */
    private var isDefault = true
    var mConnectedDevice: BleDevice? = null
    /**
     * Holds the expected server address; when it is null or empty, checkServerMigrate answers the
     * listener with "" at once and no server query is sent.
     */
    var mPileServerUrl: String? = ""
    private fun initAdapter() {
        mWifiAdapter = WifiAdapter()
        binding.rvList.adapter = mWifiAdapter
        // Tapping a network stores it in scanResult, which save and wifiSuccess use later, and
        // opens the password dialog with the normal hint.
        mWifiAdapter!!.setOnItemClickListener { adapter, view, position ->
            scanResult = mWifiAdapter!!.getItem(position)
            showWifiPasswordDialog(true)
        }
        setData()
    }

    override fun initListener() {
        // Next runs the migration check first: a non-empty answer shows the config error, an
        // adapter pos of -1 shows a toast, and otherwise AddPileActivity opens with is_config and
        // the device name, falling back to the intent's name when no device is connected.
        binding.bottomBtn.setOnNoMultiClick {
            onMultiClick {
                setClickListener { isNeedMigrate ->
                    if (isNeedMigrate.isNotEmpty()) {
                        showConfigError()
                    } else if (mWifiAdapter != null && mWifiAdapter!!.pos == -1) {
                        ToastUtils.showShort(R.string.Wifi_have_not_been_configured_successfully)
                    } else {
                        val bundle = Bundle()
                        bundle.putBoolean("is_config", true)
                        bundle.putString("ble_name", mConnectedDevice?.bleName ?: intent.getStringExtra("ble_name"))
                        startActivity(AddPileActivity::class.java, bundle)
                    }
                }
                checkServerMigrate()
            }
        }
        // Skip runs the same migration check but does not require a configured network before
        // opening AddPileActivity.
        findViewById<TextView>(com.example.gfzdj.R.id.icon_wifi).setOnNoMultiClick {
            onMultiClick {
                setClickListener { isNeedMigrate ->
                    if (isNeedMigrate.isNotEmpty()) {
                        showConfigError()
                    } else  {
                        val bundle = Bundle()
                        bundle.putBoolean("is_config", true)
                        bundle.putString("ble_name", mConnectedDevice?.bleName ?: intent.getStringExtra("ble_name"))
                        startActivity(AddPileActivity::class.java, bundle)
                    }
                }
                checkServerMigrate()
            }
        }
        binding.tvRefresh.setOnNoMultiClick {
            onMultiClick {
                showLoading = true
                showLoadingDialog()
                // The loading dialog stays up for 1000 ms, and then the list is replaced with
                // whatever wifiList holds at that point.
                it?.postDelayed({
                    mWifiAdapter?.setNewInstance(mHotPotHelper?.wifiList)
                    showLoading = false
                    dismissLoadingDialog()
                }, 1000)
            }
        }
    }

    private fun setData() {
        // Scan results are read only with fine location granted; otherwise the LOCATION group is
        // requested, the list is filled on grant, a toast is shown on denial, and the rationale
        // always asks again.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mWifiAdapter?.setNewInstance(mHotPotHelper?.wifiList)
        } else {
            PermissionUtils.permission("LOCATION")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        mWifiAdapter?.setNewInstance(mHotPotHelper?.wifiList)
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(R.string.permission_deny)
                    }
                })
                .rationale { _, shouldRequest -> shouldRequest.again(true) }
                .request()
        }
    }

    private var wifiConnectDialog: CustomDialog? = null
    private var timeText: TextView? = null
    private var etName: EditText? = null
    /**
     * Builds a new dialog on each call; right=false shows the error hint in the password_error
     * colour after a failed attempt. Nothing opens when no network has been chosen.
     */
    private fun showWifiPasswordDialog(right: Boolean) {
        if (scanResult == null) {
            return
        }
        val customDialog = CustomDialog(this)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.edit_wifi_psw, null)
        etName = contentView.findViewById(R.id.et_name)
        if (right) {
            etName!!.setHintTextColor(getResColor(R.color.white))
            etName!!.setHint(R.string.input_wifi_psw)
        } else {
            etName!!.setHintTextColor(getResColor(R.color.password_error))
            etName!!.setHint(R.string.wifi_psw_error)
        }
        val tvSave = contentView.findViewById<TextView>(R.id.tv_save)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val eye = contentView.findViewById<ImageView>(R.id.eye)
        // The eye's selected state switches the field between plain and masked text.
        eye.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                //创建过滤器变量
                val method = HideReturnsTransformationMethod.getInstance()
                //让输入框文本内容的隐藏属性设置为不隐藏
                etName!!.transformationMethod = method
            } else {
                //创建过滤器变量
                val method = PasswordTransformationMethod.getInstance()
                //让输入框文本内容的隐藏属性设置为隐藏
                etName!!.transformationMethod = method
            }
        }
        tvSave.setOnClickListener {
            save(etName!!, customDialog, scanResult!!)
        }
        tvCancel.setOnClickListener { customDialog.cancel() }
        customDialog.setContentView(contentView)
        customDialog.window!!.setGravity(Gravity.BOTTOM)
        customDialog.show()
    }

    private fun save(
        et_name: EditText,
        customDialog: CustomDialog,
        scanResult: ScanResult
    ) {
        // Trims characters up to and including the space from both ends by hand. For " ab ": i=0
        // moves start to 1, i=1 finds 'a' and sets isCheck, i=2 moves end to 2, and i=3 finds 'b'
        // and breaks, so psw is "ab". Empty input gives end=-1, the loop never runs and psw is "".
        val s = et_name.text.toString()
        var start = 0
        var end = s.length - 1
        var isCheck = false
        for (i in start..end) {
            if (!isCheck) {
                if (s[start].code <= ' '.code) {
                    start++
                } else {
                    isCheck = true
                }
            } else {
                if (s[end].code <= ' '.code) {
                    end--
                } else {
                    break
                }
            }
        }
        val psw = s.subSequence(start, end + 1).toString()
        // Input that is empty or all blank keeps the dialog open and shows the input hint as a
        // toast.
        if (!TextUtils.isEmpty(psw)) {
            customDialog.dismiss()
            // The dialog is already dismissed at this point, so without a device nothing is sent
            // and no progress dialog appears.
            if (mConnectedDevice == null) {
                return
            }
            val capabilities = scanResult.capabilities
            val cap = getCap(capabilities)
            LogUtils.d("connect_cap$cap")
            BleUtils.sendWifi(
                scanResult,
                psw,
                cap,
                mConnectedDevice
            )
            showWifiConnectDialog()
        } else {
            ToastUtils.showShort(R.string.input_wifi_psw)
        }
    }

    /**
     * Maps a ScanResult capabilities string to a security label. WPA2 is tested before WPA because
     * "WPA2" also contains "WPA": "[WPA2-PSK-CCMP][ESS]" gives "WPA2", "[WEP][ESS]" gives "WEP",
     * and an empty or unmatched string keeps the default label.
     */
    private fun getCap(capabilities: String): String {
        var cap = "不加密"
        if (!TextUtils.isEmpty(capabilities)) {
            if (capabilities.contains("WPA2") || capabilities.contains("wpa2")) {
                cap = "WPA2"
            } else if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
                cap = "WPA"
            } else if (capabilities.contains("WEP") || capabilities.contains("wep")) {
                cap = "WEP"
            }
        }
        return cap
    }

    @BusUtils.Bus(tag = BleUtils.TAG_GET_CONFIG)
    fun getConfigInfo(configInfo: ConfigInfo?) {
        if (configInfo?.type == "19") {
            showLoading = false
            dismissLoadingDialog()
            var s = configInfo.line1
            // This local shadows the field, so the rewrite below uses this.mPileServerUrl, the
            // full URL with the name still in it.
            val mPileServerUrl = mPileServerUrl?.replace(mConnectedDevice?.bleName.toString(), "")
            if (s != mPileServerUrl?.trim()) {
                // On the first mismatch the change-IP command is written once, with the full URL,
                // and isDefault is cleared so a second mismatch shows the error dialog instead of
                // retrying.
                if (isDefault) {
                    showLoading = true
                    showLoadingDialog()
                    BleUtils.writBle(
                        MessageIdEnum.UP_0047.msgId,
                        "1.2.19",
                        "0023",
                        MsgUtil.changeIp(this.mPileServerUrl, 2, ""),
                        mConnectedDevice
                    )
                    isDefault = false
                    return
                }
                showConfigError()
                return
            }
            // When the addresses match, the presenter is asked to delete this device's migration
            // record.
            showLoading = true
            showLoadingDialog()
            presenter.deleteChargePointMigrate(mConnectedDevice?.bleName)
        }
    }

    @BusUtils.Bus(tag = BleUtils.TAG_SET_SERVER_SUCCESS)
    fun setServerSuccess(result: Boolean) {
        // Waits OVERTIME*1000 = 10000 ms after the device reports a server change, then sends the
        // "1.2.31" query from initView again so the new address can be read back.
        binding.rvList.postDelayed(
            {
                BleUtils.writBle(
                    MessageIdEnum.UP_0047.msgId,
                    "1.2.31",
                    MsgUtil.setMsgSerialNum(false),
                    MsgUtil.getServerMsg(),
                    mConnectedDevice
                )
            },
            OVERTIME * 1000
        )
    }

    @BusUtils.Bus(tag = "TAG_PILE_CODE")
    fun getPileCode(pileCode: String) {
        LogUtils.e(TAG, "pileCode:$pileCode")
        // A pile-code event starts the connection timer shown in the connect dialog.
        excuTimeTask()
    }

    var scanResult: ScanResult? = null
    @BusUtils.Bus(tag = BleUtils.EVENT_WIFI)
    fun wifiSuccess(wifiSuccess: Boolean) {
        // Every Wi-Fi result first stops the timer and hides the connect dialog.
        dissmissWifiConnect()
        if (wifiSuccess) {
            // This is -1 when scanResult is no longer in the adapter, for example after a refresh
            // replaced the list; in that case nothing is reported.
            val itemPosition = mWifiAdapter!!.getItemPosition(scanResult)
            if (itemPosition == -1) return
            mWifiAdapter!!.setSelectPos(itemPosition)
            val paras = JsonObject()
            paras.addProperty("networkingMode", "wifi") // 联网方式
            val item = mWifiAdapter?.getItem(itemPosition)
            paras.addProperty("wifiName", item?.SSID)
            val station_code = intent.getStringExtra("ble_name")
            paras.addProperty("chargePointCode", station_code)
            showLoading = true
            showLoadingDialog()
            // Reports wifi as the networking mode, with the chosen SSID and the device code from
            // the intent; networkingMode only clears the loading dialog.
            presenter.networkingMode(paras)
        } else {
            // On failure the password dialog reopens with the error hint and the selection is
            // cleared.
            showWifiPasswordDialog(false)
            mWifiAdapter!!.setSelectPos(-1)
        }
    }

    private fun showWifiConnectDialog() {
        // The dialog is built once and reused; it cannot be cancelled by touch or back, and each
        // show resets the time text to "0:00".
        if (null == wifiConnectDialog) {
            wifiConnectDialog = CustomDialog(this)
            val contentView =
                LayoutInflater.from(this).inflate(R.layout.wifi_connect_layout, null)
            val progressbar = contentView.findViewById<ProgressBar>(R.id.progressbar)
            timeText = contentView.findViewById(R.id.text3)
            val circle = Circle()
            circle.setColor(getResColor(R.color.blue_b6))
            progressbar.indeterminateDrawable = circle
            wifiConnectDialog!!.setContentView(contentView)
            wifiConnectDialog!!.setCanceledOnTouchOutside(false)
            wifiConnectDialog!!.setCancelable(false)
        }
        wifiConnectDialog!!.show()
        timeText?.text = "0:00"
    }

    /**
     * Cancel leads to the sale-order notice; Continue writes the change-IP command again with the
     * full URL and shows loading.
     */
    public fun showConfigError() {
        HintDialog.showHintDialog(this)
        HintDialog.binding.tvContent.text = getString(R.string.config_fail)
        HintDialog.binding.tvTitle.text = getString(R.string.notice)
        HintDialog.binding.tvSure.text = getString(R.string.config_continue)
        HintDialog.binding.tvCancel.setOnNoMultiClick {
            onMultiClick {
                HintDialog.dismiss()
                showAddSaleOrder()
            }
        }
        HintDialog.binding.tvSure.setOnNoMultiClick {
            onMultiClick {
                HintDialog.dismiss()
                showLoading = true
                showLoadingDialog()
                BleUtils.writBle(
                    MessageIdEnum.UP_0047.msgId,
                    "1.2.19",
                    "0023",
                    MsgUtil.changeIp(mPileServerUrl, 2, ""),
                    mConnectedDevice
                )
            }
        }
    }

    fun showAddSaleOrder() {
        HintDialog.showHintDialog(this)
        HintDialog.binding.tvContent.text = getString(R.string.config_cancel)
        HintDialog.binding.tvTitle.text = getString(R.string.notice)
        HintDialog.binding.tvSure.text = getString(R.string.I_have_known)
        // Only the acknowledge button is left, so this path always ends in addSaleOrder.
        HintDialog.binding.tvCancel.visibility = View.INVISIBLE
        HintDialog.binding.tvSure.setOnNoMultiClick {
            onMultiClick {
                HintDialog.dismiss()
                showLoading = true
                showLoadingDialog()
                addSaleOrder()
            }
        }
    }

    /**
     * Files a sale order of type "04" for the "ble_name" device using the presenter's user and org
     * ids; addSaleOrderCallback then opens MainActivity. A missing name only shows a toast.
     */
    fun addSaleOrder() {
        val pileCode = intent.getStringExtra("ble_name") ?: ""
        if (!TextUtils.isEmpty(pileCode)) {
            try {
                val paras = JsonObject()
                paras.addProperty("userId", presenter.userId)
                paras.addProperty("orgId", presenter.orgId)
                paras.addProperty("chargingStationCode", pileCode)
                paras.addProperty("saleOrderType", "04")
                showLoading = true
                showLoadingDialog()
                presenter.addSaleOrder(paras)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else ToastUtils.showShort(R.string.null_pileCode)
    }

    /**
     * Stops the timer before hiding the dialog, so a later tick cannot update text that is no
     * longer shown.
     */
    private fun dissmissWifiConnect() {
        cancelTimerTask()
        if (wifiConnectDialog != null) {
            if (wifiConnectDialog!!.isShowing) {
                wifiConnectDialog!!.dismiss()
            }
        }
    }

    private var mTimer: Timer? = null
    private var count = 0
    /**
     * Cancels any running timer and task, resets count to 0, and schedules ticks every 1000 ms
     * after a first 1000 ms delay. Each tick runs on the Timer thread and updates the text through
     * runOnUiThread: count 7 shows "0:07", 12 shows "0:12", and at count 31 the connect dialog
     * closes with a timeout toast.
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
                    return
                }
                runOnUiThread {
                    if (timeText != null) {
                        var second: String? = if (count < 10) {
                            "0$count"
                        } else {
                            count.toString() + ""
                        }
                        timeText!!.text = "0:$second"
                    }
                }
            }
        }
        mTimer!!.schedule(mTimerTask, 1000, 1000)
    }

    /**
     * Both are set to null because a cancelled Timer or TimerTask cannot be scheduled again, so
     * excuTimeTask always builds new ones.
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

    override fun onWidgetClick(view: View) {
    }

    override fun onDestroy() {
        // The timer is stopped before super.onDestroy so no tick reaches this activity's views
        // afterwards.
        cancelTimerTask()
        super.onDestroy()
        BusUtils.unregister(this)
    }

    /**
     * Ends the checkCanUse round trip by passing the response's destinationUrl to the listener
     * that the button stored.
     */
    override fun BindPileCallback(response: Any) {
        showLoading = false
        dismissLoadingDialog()
        listener(((response as CheckCanUseBean).destinationUrl.toString()))
    }

    override fun error(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun addSaleOrderCallback(response: Any) {
        showLoading = false
        dismissLoadingDialog()
        // Once the sale order is accepted, the user returns to MainActivity.
        startActivity(MainActivity::class.java)
    }

    override fun networkingMode(response: Any?) {
        showLoading = false
        dismissLoadingDialog()
    }

    /**
     * Asks the server whether the device named by the "ble_name" extra must migrate;
     * BindPileCallback delivers the answer. Without a server URL the listener gets "" at once,
     * which counts as no migration.
     */
    fun checkServerMigrate() {
        if (!mPileServerUrl.isNullOrEmpty()) {
            showLoading = true
            showLoadingDialog()
            presenter.checkCanUse(intent.getStringExtra("ble_name"))
        } else {
            listener("")
        }
    }
}
