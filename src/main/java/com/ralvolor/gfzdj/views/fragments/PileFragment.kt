/*
 * Lists the user's charge piles and keeps each row's connector status current from three sources:
 * presenter reloads, WebSocket messages and Bluetooth LE writes. A reload runs refresh() →
 * presenter.toPile() → pile(). pile() rebuilds pileCodeSet, which filters incoming socket
 * messages, loads the adapter, and then either starts a BLE scan or sends a status query,
 * depending on the connection flags. A charge-button tap sends StartCharge or StopCharge over a
 * pile-specific socket from a background thread and arms a 15-second timeout, which the socket
 * reply cancels. The shared `position` field is set by taps and read by later callbacks, so
 * replies act on the last tapped row. mHasStop is set in onStop and cleared in onResume, and it
 * blocks refresh, scanning and status queries while the page is stopped.
 */
package com.ralvolor.gfzdj.views.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralvolor.gfzdj.adapter.PileAdapter
import com.ralvolor.gfzdj.dagger.component.DaggerPileComponent
import com.ralvolor.gfzdj.dagger.module.PileModule
import com.ralvolor.gfzdj.dagger.present.PilePresent
import com.ralvolor.gfzdj.dagger.view.PileView
import com.ralvolor.gfzdj.global.base.BaseFragment
import com.ralvolor.gfzdj.global.base.WebSocketRecived
import com.ralvolor.gfzdj.global.request.Payload
import com.ralvolor.gfzdj.model.ChargeBack
import com.ralvolor.gfzdj.model.ChargePointUserBean
import com.ralvolor.gfzdj.model.ChargePointUserBeanItem
import com.ralvolor.gfzdj.model.ChargePointVO
import com.ralvolor.gfzdj.model.DeviceStatusBean
import com.ralvolor.gfzdj.model.DeviceStatusBeanList
import com.ralvolor.gfzdj.model.PileDataBean
import com.ralvolor.gfzdj.model.PileUserBean
import com.ralvolor.gfzdj.protocols.MsgUtil
import com.ralvolor.gfzdj.utils.BleUtils
import com.ralvolor.gfzdj.utils.LogUtil
import com.ralvolor.gfzdj.utils.ProgressDialogUtil
import com.ralvolor.gfzdj.utils.WebSocketClient
import com.ralvolor.gfzdj.utils.setOnNoMultiClick
import com.ralvolor.gfzdj.views.activities.ChargeDetailActivity
import com.ralvolor.gfzdj.views.activities.MainActivity
import com.ralvolor.gfzdj.views.customview.HintDialog
import com.ralvolor.gfzdj.views.customview.SlideRecyclerView
import com.ralvolor.zdjczb.R

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import org.json.JSONException

/**
 * Description:桩逻辑
 */
class PileFragment : BaseFragment<PilePresent>(), PileView, OnItemClickListener, WebSocketClient.SocketListener,
    OnItemChildClickListener {

    /**
     * Pile code sent by getStatus in the 0051 write; it stays "" until checkPile stores a code.
     */
    private var mPileCode: String = ""
    /**
     * Index of the last tapped row, -1 until the first tap; findByChargePointCode, updateStatus,
     * the StartCharge/StopCharge replies and addSaleOrder all index the adapter data with it.
     */
    var position: Int = -1
    /**
     * Item whose charge button was pressed most recently.
     */
    var beanItem: ChargePointUserBeanItem? = null

    //连接
    private val mBle: Ble<BleDevice> = Ble.getInstance()

    //标志位：设备是否连接、拒绝
    private var mDeviceConnected = false

    /**
     * Latest status per device code, filled from "Online" socket messages; a later message for the
     * same code overwrites the entry, and entries are only ever added here, not removed.
     */
    var mDeviceStatusSet = hashMapOf<String, DeviceStatusBean>()

    /**
     * Set in onActivityResult when Bluetooth is still off after the enable prompt; while true,
     * requestScan stops prompting again, and nothing in this class resets it.
     */
    private var mRejectBle = false

    @JvmField
    @BindView(R.id.recycle_view)
    var mRecycleView: SlideRecyclerView? = null

    @JvmField
    @BindView(R.id.refresh)
    var mSmartRefreshLayout: SmartRefreshLayout? = null

    /**
     * Assigned in initView; any callback that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: PileAdapter

    /**
     * Pile whose pileMacId matched the device being connected; set just before bleLogin.
     */
    private var connectPile: PileUserBean? = null

    private var mBleDevice: BleDevice? = null
    /**
     * Piles matched against BLE device names through pileMacId; while it is empty, requestScan
     * returns without scanning.
     */
    private val mBlePiles = ArrayList<PileUserBean>()

    /**
     * Created and scheduled by excuTimeTask, cancelled and cleared by cancelTimerTask in
     * onDestroy.
     */
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null

    /**
     * Starts as the client for key "0"; a charge tap swaps it for the tapped pile's client, and
     * onSupportVisible swaps it back.
     */
    private var mWebSocketClient: WebSocketClient? = WebSocketClient.getInstance("0")

    /**
     * Timeout action from chargeTimeOut, kept so the StartCharge/StopCharge replies can remove it
     * from mRecycleView's queue.
     */
    private var runnable: Runnable? = null

    companion object {
        @JvmStatic
        fun newInstance() = PileFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    @Inject
    lateinit var mPilePresent: PilePresent

    /**
     * 标识页面是否已停止
     */
    private var mHasStop: Boolean = false

    private val mTag = "PileList::"
    /**
     * Clears the stop flag and tries to scan again unless a BLE device is already marked as
     * connected; the Boolean from requestScan is not acted on.
     */
    override fun onResume() {
        super.onResume()
        mHasStop = false
        if (mDeviceConnected) return
        if (requestScan()) {
        }
    }

    /**
     * chargePointCodes of the last loaded list plus "0"; msg() drops any socket message whose
     * deviceCode is not in this set.
     */
    var pileCodeSet = hashSetOf<String>()

    /**
     * Returns true when there is nothing more to start: no piles, page stopped, an
     * already-connected device matched a pile, or Bluetooth off after the user refused. Returns
     * false after starting a scan, prompting to enable Bluetooth, or requesting location
     * permission. Example: Bluetooth on, one connected device whose name equals a pile's
     * pileMacId, so that pile is stored, a connect is issued and the method returns true without
     * scanning.
     */
    private fun requestScan(): Boolean {
        if (mBlePiles.isEmpty() || mHasStop) return true
        // Without fine location the permission is requested and onGranted does nothing, so
        // scanning waits for the next call from onResume, pile() or onActivityResult.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (mBle!!.isBleEnable()) {
                val bleDevices = mBle!!.connectedDevices
                // Connected devices are checked first; the first device/pile name match goes
                // straight to connecting and skips the scan.
                if (bleDevices.isNotEmpty()) {
                    // 已连接的设备直接走登录流程
                    for (bleDevice in bleDevices) {
                        for (pile in mBlePiles) {
                            if (pile.pileMacId == bleDevice.bleName) {
                                connectPile = pile
                                bleLogin(bleDevice)
                                return true
                            }
                        }
                    }
                }

                // The scan is given 30000 ms; each result is compared with every pile's pileMacId,
                // and a match stops the scan before connecting.
                mBle.startScan(object : BleScanCallback<BleDevice>() {
                    override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
                        // Unnamed devices cannot match a pileMacId, so they are skipped.
                        if (device!!.bleName == null) return
                        for (pile in mBlePiles) {
                            if (pile.pileMacId == device.bleName) {
                                connectPile = pile
                                mBle.stopScan()
                                bleLogin(device)
                            }
                        }
                    }

                    override fun onScanFailed(errorCode: Int) {
                        super.onScanFailed(errorCode)
                        // Only error code 2 stops the scan here; other codes take no action in
                        // this callback.
                        if (errorCode == 2) {
                            mBle.stopScan()
                        }
                    }
                }, 30000L)
            } else {
                if (mRejectBle) return true
                // The outcome of the enable prompt comes back through onActivityResult.
                mBle!!.turnOnBlueTooth(this)
            }
        } else {
            PermissionUtils.permission(PermissionConstants.LOCATION)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {

                    }

                    override fun onDenied() {
                        ToastUtils.showShort(R.string.permission_deny)
                    }
                }).rationale { activity, shouldRequest -> shouldRequest!!.again(false) }.request()
        }
        return false
    }

    /**
     * Connects by address; connection results go to the shared BleUtils.MyBleConnectCallback
     * instance, not to this fragment directly.
     */
    private fun bleLogin(bleDevice: BleDevice) {
        mBle.connect(bleDevice.bleAddress, BleUtils.MyBleConnectCallback.instance)
    }

    /**
     * 设备连接状态通知
     */
    fun deviceConnectChange(device: BleDevice) {
        mDeviceConnected = if (device.isConnected) {
            BleLog.e(mTag, "mDeviceConnected::" + device.bleName)
            mBleDevice = device
            mAdapter.setConnectDevice(device)
            mAdapter.notifyDataSetChanged()
            true
        } else {
            mBleDevice = null
            mAdapter.setConnectDevice(null)
            mAdapter.notifyDataSetChanged()
            false
        }
    }

    /**
     * 设备监听通知 成功
     */
    fun notifySuccess(isSuccess: Boolean) {
        BleUtils.write8001(true, mBleDevice)
        refresh()
    }

    /**
     * 查桩信息
     */
    fun checkPile(pileCode: String) {
        mPileCode = pileCode;
        for (pileData in mBlePiles) {
            if (pileData.pileCode == mPileCode) {
                BleUtils.write8001(true, mBleDevice)// 开启查询
                break
            }
        }
    }

    /**
     * May be called off the main thread, so the work hops to the UI thread; the +1 then -1 scroll
     * leaves the list offset unchanged overall before the full redraw.
     */
    fun getPileStatue(pileData: PileDataBean) {
        ThreadUtils.runOnUiThread {
            dismissLoadingDialog()
            mAdapter.setPileDataBean(pileData)
            mRecycleView!!.smoothScrollBy(0, 1)
            mRecycleView!!.smoothScrollBy(0, -1)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets the stop flag so refresh, getStatus and requestScan return early, and stops any scan
     * still running.
     */
    override fun onStop() {
        super.onStop()
        mHasStop = true
        if (mBle.isScanning()) {
            mBle.stopScan()
        }
    }

    /**
     * Builds the Dagger graph with this fragment as the PileView, so presenter replies come back
     * to the override methods below.
     */
    override fun injectComponent() {
        DaggerPileComponent.builder()
            .appComponent(appComponent)
            .pileModule(PileModule(this))
            .build()
            .inject(this)
    }

    /**
     * Each time the page becomes visible, the client for key "0" is restored and reconnected with
     * this fragment as its listener.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mWebSocketClient = WebSocketClient.getInstance("0")
        webConnect()
    }

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onWidgetClick(view: View) {

    }

    override fun bindLayoutID(): Int {
        return R.layout.fragment_pile
    }

    /**
     * The bus registration made here is undone in onDestroyView; load-more is disabled, so
     * pull-to-refresh is the only list gesture.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mRecycleView!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = PileAdapter(context)
        mRecycleView!!.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        BusUtils.register(this)
        mSmartRefreshLayout!!.setEnableLoadMore(false)
        mSmartRefreshLayout!!.setOnRefreshListener { refresh() }
    }

    /**
     * The loading dialog opened here is closed by pile() or showError, whichever reply arrives.
     */
    override fun doBusiness() {
        showLoadingDialog()
        refresh()
        webConnect()
    }

    /**
     * Does nothing while stopped; the server reply arrives in pile() or showError.
     */
    private fun refresh() {
        if (mHasStop) return
        BleLog.e(mTag, "刷新数据")
        presenter!!.toPile()

    }

    /**
     * Rebuilds the code filter, loads the rows and reconciles the BLE state in that order, so
     * scanning or querying happens only after the adapter holds the new list.
     */
    override fun pile(data: ChargePointUserBean?) {
        dismissLoadingDialog()
        mSmartRefreshLayout!!.finishRefresh()
        if (data!!.size < 0) return
        pileCodeSet.clear()
        for (bean in data) {
            pileCodeSet.add(bean.chargePointVO.chargePointCode)
        }
        pileCodeSet.add("0")
        mAdapter.setNewInstance(data)
        mAdapter.setConnectDevice(mBleDevice)
        mAdapter.notifyDataSetChanged()
        // If the library reports no connected devices, the flag is cleared so a leftover true
        // cannot block the scan below.
        if (mBle.connectedDevices.isEmpty()) {
            mDeviceConnected = false
        }
        // Scans only when no device is connected and no scan is already running, so repeated
        // reloads do not stack scans.
        if (!mDeviceConnected && !mBle.isScanning()) {
            requestScan()
        }
        // With a connected device the reload also asks the pile for its status over BLE.
        if (mBleDevice != null && mDeviceConnected) {
            getStatus()
        }
    }

    /**
     * Sends the 0051 status query with mPileCode, which is "" until checkPile has run.
     */
    private fun getStatus() {
        if (mHasStop) return
        BleUtils.write0051(mPileCode, mBleDevice)
    }

    override fun showError(msg: String) {
        dismissLoadingDialog()
        ToastUtils.showShort(msg)
    }

    /**
     * Handler() binds to the calling thread's Looper; the zero delay runs the body after the
     * current message. Whatever the status, statusRemark is shown and the list reloaded.
     */
    override fun chargeback(data: ChargeBack) {
        Handler().postDelayed({
            setShowLoading(false)
            dismissLoadingDialog()
            try {
                if (data.status == 1) {
                    ToastUtils.showShort(data.statusRemark)
                } else {
                    ToastUtils.showShort(data.statusRemark)
                }
                refresh()
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }, 0)
    }


    /**
     * Closes the open swipe menu before reloading, so the deleted row's menu does not stay open.
     */
    override fun deletePileback(data: Any?) {
        dismissLoadingDialog()
        mRecycleView!!.closeMenu()
        refresh()
    }

    override fun chargeError(errorMsg: String) {
        setShowLoading(false)
        dismissLoadingDialog()
        ToastUtils.showShort(errorMsg)
    }

    /**
     * Stores the index first, because the reply in findByChargePointCode reads the row through
     * position.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        position = index
        presenter!!.findByChargePointCode(mAdapter!!.getItem(index).chargePointVO.chargePointCode)
    }

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        when (view.id) {
            R.id.charge -> {
                val item = baseQuickAdapter.data[index] as ChargePointUserBeanItem
                beanItem = item
                position = index
                // Only the first connector is consulted; when it does not allow start or stop, its
                // status name is shown as a warning instead.
                if (beanItem?.chargePointVO?.connectorStatus?.get(0)?.getStartOrStop() == true) {
                    // view.isSelected chooses the direction: selected means StartCharge with the
                    // ready/failure texts, otherwise StopCharge with the finish texts.
                    ProgressDialogUtil.showProgressDialog(getActivity() as MainActivity, getString(if (view.isSelected) R.string.charge_ready else R.string.charge_finish))
                    // Switches to the pile's own client and attaches this fragment, so the command
                    // reply reaches msg().
                    mWebSocketClient = WebSocketClient.getInstance(item.chargePointVO.chargePointCode)
                    mWebSocketClient?.mSocketListener = this@PileFragment
                    val timeoutText = getString(if (view.isSelected) R.string.charge_failure else R.string.finish_charge_failure)
                    // On a background thread it waits 5000 ms, connects, waits 1000 ms and sends
                    // the command, so the command goes out about 6 s after the tap; the 15 s
                    // timeout is armed after sending.
                    Thread(Runnable {
                        Thread.sleep(5000)
                        mWebSocketClient?.connectDevice()
                        Thread.sleep(1000)
                        mWebSocketClient?.toCharge(
                            if (view.isSelected) "StartCharge" else "StopCharge",
                            item.chargePointVO.chargePointCode,
                            item.chargePointVO.connectorStatus[0].connectorId,
                            item.chargePointVO.idTag
                        )
                        // View.postDelayed accepts calls from any thread, so arming the timeout
                        // from this worker thread is allowed.
                        chargeTimeOut(timeoutText)
                    }).start()
                } else {
                    beanItem?.chargePointVO?.connectorStatus?.get(0)?.getConnectorStatusName()?.let {
                        LogUtil.toastWarning(it)
                    }
                }
            }
            R.id.tv_delete -> {
                // A row whose first connector is charging cannot be unbound; an error toast is
                // shown instead of the dialog.
                if (mAdapter.getItem(index).chargePointVO.connectorStatus[0].isCharging()) {
                    LogUtil.toastError(getString(R.string.unBind_charge))
                } else {
                    MaterialDialog(requireActivity() as Context).show {
                        setContentView(R.layout.dialog_charge_sure)
                        cornerRadius(ConvertUtils.dp2px(22f).toFloat())
                        var tv_dialog_sure_title = findViewById<TextView>(R.id.tv_dialog_sure_title)
                        tv_dialog_sure_title.text = getString(R.string.tv_sure_del)
                        var tv_dialog_sure = findViewById<TextView>(R.id.tv_dialog_sure)
                        var tv_dialog_cancel = findViewById<TextView>(R.id.tv_dialog_cancel)
                        tv_dialog_sure.text = getString(R.string.Yes)
                        tv_dialog_cancel.text = getString(R.string.NO)
                        tv_dialog_sure.setOnClickListener {
                            // Before deleting, every bonded device whose name matches a pile's
                            // pileMacId is unpaired.
                            var unpairDevices = mBle.boundedDevices
                            for (bleDevice in unpairDevices!!) {
                                for (pile in mBlePiles) {
                                    if (pile.pileMacId == bleDevice.name) {
                                        MsgUtil().unpairDevice(bleDevice)
                                    }
                                }
                            }
                            deletePile(mAdapter!!.data[index])
                            dismiss()
                        }
                        tv_dialog_cancel.setOnClickListener {
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Owners delete by record id; others send their userId and the chargePointCode; the reply is
     * handled in deletePileback.
     */
    private fun deletePile(data: ChargePointUserBeanItem) {
        showLoadingDialog()
        if (data?.isOwner == 1) {
            presenter!!.deletePile(data?.id)
        } else {
            val jsonObject = JsonObject()
            jsonObject.addProperty("userId", presenter?.userId)
            jsonObject.addProperty("chargePointCode", data?.chargePointVO?.chargePointCode)
            presenter!!.deletePile(jsonObject)
        }
    }

    /**
     * An empty IMEI stops with a toast; otherwise the charge dialog opens once location permission
     * is held, and here a permission rationale asks again.
     */
    private fun requestPermission(imei: String?, toCharge: Boolean) {
        if (StringUtils.isEmpty(imei)) {
            ToastUtils.showShort("IMEI号为空")
            return
        }
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            toStartChargeByBle(imei!!, toCharge)
        } else {
            PermissionUtils.permission(PermissionConstants.LOCATION)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        toStartChargeByBle(imei!!, toCharge)
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(R.string.permission_deny)
                    }
                }).rationale { activity, shouldRequest -> shouldRequest!!.again(true) }.request()
        }
    }

    private fun toStartChargeByBle(pileCode: String, toCharge: Boolean) {
        ThreadUtils.runOnUiThread {
            showChargeDialog(toCharge)
        }
    }

    /**
     * Confirming shows the loading dialog and sends the 0032 write, with toCharge choosing start
     * or stop.
     */
    private fun showChargeDialog(toCharge: Boolean) {
        MaterialDialog(requireActivity() as Context).show {
            setContentView(R.layout.dialog_charge_sure)
            cornerRadius(ConvertUtils.dp2px(22f).toFloat())
            var tv_dialog_sure_title = findViewById<TextView>(R.id.tv_dialog_sure_title)

            tv_dialog_sure_title.text =
                getString(if (toCharge) R.string.charge_tip1 else R.string.charge_tip2)
            var tv_dialog_sure = findViewById<TextView>(R.id.tv_dialog_sure)
            var tv_dialog_cancel = findViewById<TextView>(R.id.tv_dialog_cancel)
            tv_dialog_sure.setOnClickListener {
                dismiss()
                showLoadingDialog()
                BleUtils.write0032(toCharge, mBleDevice)
            }
            tv_dialog_cancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Unregisters from the bus before the view goes away, then disconnects all BLE devices if any
     * are connected.
     */
    override fun onDestroyView() {
        BusUtils.unregister(this)
        super.onDestroyView()
        val bleDevices = mBle.connectedDevices
        if (bleDevices.isNotEmpty()) {
            mBle.disconnectAll()
        }

    }

    /**
     * Writes to the row at the last tapped position; the row is redrawn on the main thread, as the
     * status may come from the socket's thread. A status that is not a whole number throws
     * NumberFormatException from toInt.
     */
    @BusUtils.Bus(tag = "update_charge_status")
    fun updateStatus(status: String) {
        mAdapter!!.data[position].chargePointVO.connectorStatus[0].connectorStatus =
            status.toInt()
        mRecycleView?.post { mAdapter!!.notifyItemChanged(position) }
    }

    /**
     * Calls the presenter directly, so unlike refresh() it reloads even while the page is stopped.
     */
    @BusUtils.Bus(tag = "update_list")
    fun updateList() {
        presenter!!.toPile()
    }

    /**
     * First run after 500 ms, then every 4000 ms on the Timer's thread; each run reloads only
     * while the network is up and the user is logged in.
     */
    private fun excuTimeTask() {
        mTimer = Timer()
        mTimerTask?.cancel()
        mTimerTask = object : TimerTask() {
            override fun run() {
                if (NetworkUtils.isConnected() && presenter!!.isLogined()) {
                    refresh()
                }
            }

        }
        mTimer!!.schedule(mTimerTask, 500, 4000)
    }

    /**
     * Cancels and clears both objects, so a second call does nothing.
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
     * Closes whichever client is current, the "0" client or a pile-specific one.
     */
    override fun onDestroy() {
        cancelTimerTask()
        mWebSocketClient?.closeConnect()
        LogUtils.dTag("onDestroyf")
        super.onDestroy()
    }

    /**
     * For request code 1, the scan starts if Bluetooth is now on; otherwise the refusal is
     * recorded so requestScan stops prompting.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        LogUtils.e(TAG, "requestCode:" + requestCode)
        if (requestCode == 1) {
            // 开启蓝牙
            LogUtils.e(TAG, "onActivityResult")
            if (mBle!!.isBleEnable()) {
                // 已开启
                requestScan()
            } else {
                mRejectBle = true
                LogUtils.e("用户拒绝了打开蓝牙")
                // 拒绝开启蓝牙
            }
        }
    }

    /**
     * Attaches this fragment as listener before connecting, so the first messages are not missed.
     */
    private fun webConnect() {
        mWebSocketClient?.mSocketListener = this
        mWebSocketClient?.connectDevice()
    }

    override fun open(msg: String) {
    }

    override fun onError(ex: Exception) {
    }

    /**
     * Messages for codes outside pileCodeSet are ignored; row updates change adapter data, and
     * redraws are posted to mRecycleView's thread.
     */
    override fun msg(msg: String) {
        val gson = GsonUtils.fromJson<WebSocketRecived>(msg, WebSocketRecived::class.java)
        if (pileCodeSet.contains(gson.deviceCode)) {

            when (gson.action) {
                "MeterValues" -> {
                }
                "Online" -> {
                    // The payload is re-serialized and parsed as a status list. Example: the list
                    // holds {deviceCode "A", connectorStatus 3}, so the map gets A→3, row "A"
                    // takes 3, and row "B" keeps its status unless the map already holds "B".
                    val fromJson = GsonUtils.fromJson(
                        GsonUtils.toJson(gson.payload),
                        DeviceStatusBeanList::class.java
                    )

                    // An empty or missing list changes nothing.
                    if (fromJson?.list.isNullOrEmpty()) return
                    for (deviceStatusBean in fromJson.list) {
                        mDeviceStatusSet.put(deviceStatusBean.deviceCode, deviceStatusBean)
                    }
                    var i = 0
                    for (data in mAdapter!!.data) {
                        var deviceStatusBean = mDeviceStatusSet.get(data.chargePointVO.chargePointCode)
                        // A row with no map entry for its code keeps its current status.
                        deviceStatusBean?.connectorStatus?.let {
                            mAdapter!!.data[i].chargePointVO.connectorStatus[0].connectorStatus = it
                        }
                        i++
                    }
                    // Once the view is gone, the data stays updated but no redraw is posted.
                    mRecycleView ?: return
                    mRecycleView!!.post {
                        mAdapter.notifyDataSetChanged()
                    }
                }
                "StartCharge" -> {
                    // A reply cancels the pending timeout and closes the progress dialog. success
                    // == 1 shows the server message, or the charge-failure text if it is empty;
                    // any other value sets the tapped row's status to 2 and redraws.
                    mRecycleView?.removeCallbacks(runnable)
                    ProgressDialogUtil.dismiss()
                    if (gson?.success == 1) {
                        mRecycleView ?: return
                        mRecycleView!!.post {
                            val message = gson.message
                            LogUtil.toastWarning(if (message.isNullOrEmpty()) getString(R.string.charge_failure) else message)
                        }
                    } else {
                        mAdapter!!.data[position].chargePointVO.connectorStatus[0].connectorStatus =
                            2
                        mRecycleView ?: return
                        mRecycleView!!.post {
                            mAdapter.notifyDataSetChanged()
                        }
                        return
                    }
                }
                "StopCharge" -> {
                    // Same handling as StartCharge, with the finish-failure text, and status 5 for
                    // the tapped row when success is not 1.
                    mRecycleView?.removeCallbacks(runnable)
                    ProgressDialogUtil.dismiss()
                    if (gson?.success == 1) {
                        mRecycleView ?: return
                        mRecycleView!!.post {
                            val message = gson.message
                            LogUtil.toastWarning(if (message.isNullOrEmpty()) getString(R.string.finish_charge_failure) else message)
                        }
                    } else {
                        mAdapter!!.data[position].chargePointVO.connectorStatus[0].connectorStatus =
                            5
                        mRecycleView ?: return
                        mRecycleView!!.post {
                            mAdapter.notifyDataSetChanged()
                        }

                        return
                    }
                }
                "StatusNotification" -> {
                    // Every row whose code equals deviceCode takes the payload's connectorStatus
                    // and is redrawn alone.
                    val p = GsonUtils.fromJson(GsonUtils.toJson(gson.payload), Payload::class.java)
                    // 状态更新
                    var i = 0
                    for (data in mAdapter!!.data) {
                        if (data.chargePointVO.chargePointCode == gson.deviceCode) {

                            mAdapter!!.data[i].chargePointVO.connectorStatus[0].connectorStatus =
                                p?.connectorStatus!!
                            // Copied to a val so the posted lambda redraws this iteration's row,
                            // not the later value of i.
                            val index = i
                            mRecycleView?.post { mAdapter.notifyItemChanged(index) }
                        }
                        i++
                    }

                }
            }
        }
    }

    /**
     * Reconnects 5000 ms after any close; without a view no reconnect is scheduled.
     */
    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        mRecycleView?.postDelayed({
            mWebSocketClient?.connectDevice()
        }, 5000)
    }

    /**
     * After 15000 ms the progress dialog is closed and the given failure text shown, unless a
     * StartCharge/StopCharge reply removed this runnable first.
     */
    private fun chargeTimeOut(status: String) {
        runnable = Runnable {
            ProgressDialogUtil.dismiss()
            LogUtil.toastWarning(status)
        }
        mRecycleView?.postDelayed(runnable, 15000)
    }

    /**
     * Only confirmStatus 0 opens the detail page; a null chargePointVO or any other value shows
     * the error dialog. Every bundle value comes from the row at position, for example its code
     * under both "chargePointCode" and "deviceCode".
     */
    override fun findByChargePointCode(chargePointVO: ChargePointVO?) {
        if (chargePointVO?.confirmStatus == 0) {
            val bundle = Bundle()
            bundle.putInt(
                "isOwner",
                mAdapter!!.getItem(position).isOwner
            )
            bundle.putInt(
                "chargePointId",
                mAdapter!!.getItem(position).chargePointId
            )
            bundle.putString(
                "chargePointCode",
                mAdapter!!.getItem(position).chargePointVO.chargePointCode
            )
            bundle.putInt(
                "pileId",
                mAdapter!!.getItem(position).id
            )
            bundle.putInt(
                "connectorId",
                mAdapter!!.getItem(position).chargePointVO.connectorStatus[0].connectorId
            )
            bundle.putString(
                "deviceCode",
                mAdapter!!.getItem(position).chargePointVO.chargePointCode
            )
            bundle.putString(
                "idTag",
                mAdapter!!.getItem(position).chargePointVO.idTag
            )
            bundle.putInt(
                "connectorStatus",
                mAdapter!!.getItem(position).chargePointVO.connectorStatus[0].connectorStatus
            )
            startActivity(
                ChargeDetailActivity::class.java, bundle

            )
        } else {
            showPileError()
        }
    }

    /**
     * Cancel only closes the dialog; the sure button closes it and submits an order for the row at
     * position.
     */
    private fun showPileError() {
        HintDialog.showHintDialog(_mActivity as AppCompatActivity)
        HintDialog.binding.tvContent.text = getString(R.string.The_pile_status_has_not_been_authenticated)
        HintDialog.binding.tvTitle.text = getString(R.string.notice)
        HintDialog.binding.tvSure.text = getString(R.string.Report_error_message)
        HintDialog.binding.tvCancel.setOnNoMultiClick {
            onMultiClick {
                HintDialog.dismiss()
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
     * Sends userId, orgId, the tapped row's code and saleOrderType "01" to the presenter, whose
     * success is reported through addSaleOrderCallback.
     */
    internal fun addSaleOrder() {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("userId", presenter!!.userId)
            jsonObject.addProperty("orgId", presenter!!.orgId)
            jsonObject.addProperty(
                "chargingStationCode",
                mAdapter!!.getItem(position).chargePointVO.chargePointCode
            )
            jsonObject.addProperty("saleOrderType", "01")
            presenter!!.addSaleOrder(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun addSaleOrderCallback(any: Any?) {
        ToastUtils.showShort(getString(R.string.submitted_successfully))
    }

    private fun toCharge(cmd: String, pileCode: String) {

    }

}
