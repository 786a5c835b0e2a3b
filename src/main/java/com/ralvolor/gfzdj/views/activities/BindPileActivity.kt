/*
 * Binds a charging pile to the account: the user types or scans a pile code, the presenter checks
 * it, and a null result offers to report the code through addSaleOrder. A non-null result is
 * stored in mCheckCanUseBean and starts a 10-second Bluetooth LE scan for a device whose name
 * equals the code. After connecting, BleUtils.setMtuEnableNotify runs, and the outcome returns as
 * a BusUtils event to notifySuccess. notifySuccess then opens WifiSetActivity, or AddPileActivity
 * in config mode. The loading dialog opened in checkCanUse stays up across the check, scan and
 * connect, and each exit path dismisses it.
 */
package com.ralvolor.gfzdj.views.activities

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.utils.Utils
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gfzdj.databinding.ActivityBindPileBinding
import com.google.gson.JsonObject
import com.ralvolor.gfzdj.dagger.component.DaggerBindPileComponent
import com.ralvolor.gfzdj.dagger.module.BindPileModule
import com.ralvolor.gfzdj.dagger.present.BindPilePresent
import com.ralvolor.gfzdj.dagger.view.BindPileView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.model.CheckCanUseBean
import com.ralvolor.gfzdj.utils.BleUtils
import com.ralvolor.gfzdj.utils.LogUtil
import com.ralvolor.gfzdj.utils.setOnNoMultiClick
import com.ralvolor.gfzdj.views.customview.HintDialog
import com.ralvolor.zdjczb.R
import org.json.JSONException
import javax.inject.Inject

/**
 * ============================================
 *
 * 描    述：绑定设备
 * ============================================
 **/
class BindPileActivity : BaseActivity<BindPilePresent>(), BindPileView {

    /**
     * Filled by injectComponent through the Dagger component built with BindPileModule(this).
     */
    @Inject
    lateinit var mBindPilePresent: BindPilePresent

    /**
     * Assigned in initBindingView, whose root is handed to the base class as mContentView.
     */
    lateinit var binding: ActivityBindPileBinding


    /**
     * Set only in BindPileCallback when the check returns data; showNoScanBle and notifySuccess
     * read destinationUrl from it, and reading a lateinit before it is set throws.
     */
    private lateinit var mCheckCanUseBean: CheckCanUseBean

    /**
     * Reset to false before each scan and set true once a device with the matching name is seen;
     * the scan's onStop uses it to decide whether to show the no-match dialog.
     */
    var isFoundBle: Boolean = false
    /**
     * The library singleton, cast to the BleDevice type used by every scan and connect call here.
     */
    private val mBle: Ble<BleDevice> = Ble.getInstance() as Ble<BleDevice>

    override fun injectComponent() {
        super.injectComponent()
        DaggerBindPileComponent.builder()
            .appComponent(appComponent)
            .bindPileModule(BindPileModule(this))
            .build()
            .inject(this)
    }

    override fun initBindingView() {
        binding = ActivityBindPileBinding.inflate(layoutInflater)
        mContentView = binding.root
    }

    override fun bindLayoutID(): Int {
        return R.layout.activity_bind_pile
    }


    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.Charging_pile_binding))
        // Registration lets notifySuccess receive BleUtils.EVENT_NOTIFYSUCCESS; onDestroy
        // unregisters.
        BusUtils.register(this)
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initListener() {
        binding.submit.setOnNoMultiClick {
            onMultiClick {
                checkCanUse()
            }
        }
        binding.ivScan.setOnNoMultiClick {
            onMultiClick {
                // Both branches start ScannerActivity with request code 11, which onActivityResult
                // matches; the rationale callback asks again for camera permission.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    val intent = Intent(this@BindPileActivity, ScannerActivity::class.java)
                    startActivityForResult(intent, 11)
                } else {
                    PermissionUtils.permission(PermissionConstants.CAMERA)
                        .rationale { _, shouldRequest -> shouldRequest.again(true) }
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                val intent = Intent(this@BindPileActivity, ScannerActivity::class.java)
                                startActivityForResult(intent, 11)
                            }

                            override fun onDenied() {
                                ToastUtils.showShort(R.string.permission_deny)
                            }
                        }).request()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another request code, or a cancelled scan, are ignored.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // A missing extra becomes an empty string, which reaches the error toast below.
            val pileCode = data?.getStringExtra("pileCode") ?: ""
            LogUtil.e("sfy::pileCode:::$pileCode")
            // A code starting with ZDC is split on "/"; for "ZDC/s1/x/p1/d1/2" the six parts pass
            // the size check and only array[3], "p1", goes into the input field.
            if (pileCode.startsWith("ZDC")) {
                val array = pileCode.split("/")
                if (array.size >= 6) {
                    var shopSn = array[1]
                    var dcPileSn = array[4]
                    var isSingleOrTwoGun = array[5]
                    var password = array[3]
                    binding.inputImei.setText(password)
                } else {
                    LogUtil.toastError(getString(R.string.Please_Scan_the_correct_QR_code))
                }
            } else {
                // Any other non-empty code is used as scanned.
                if (pileCode.isNotEmpty()) {
                    binding.inputImei.setText(pileCode)
                } else {
                    LogUtil.toastError(getString(R.string.Please_Scan_the_correct_QR_code))
                }
            }
        }
    }

    private fun checkCanUse() {
        val pileCode = binding.inputImei.text.toString()
        // Empty input returns before the loading dialog is shown, so nothing needs dismissing.
        if (TextUtils.isEmpty(pileCode)) {
            ToastUtils.showShort(R.string.null_pileCode)
            return
        }
        try {
            // The dialog stays open until BindPileCallback or error closes it.
            showLoadingDialog()
            presenter.checkCanUse(pileCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    private fun addSaleOrder() {
        val pileCode = binding.inputImei.text.toString()
        if (TextUtils.isEmpty(pileCode)) {
            ToastUtils.showShort(R.string.null_pileCode)
            return
        }
        try {
            // The report carries the user and organisation from the presenter plus the entered
            // code as chargingStationCode.
            val params = JsonObject()
            params.addProperty("userId", presenter.userId)
            params.addProperty("orgId", presenter.orgId)
            params.addProperty("chargingStationCode", pileCode)
            params.addProperty("saleOrderType", "01")
            showLoadingDialog()
            presenter.addSaleOrder(params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 提示用户充电桩编码错误，确定后提交报错信息
     */
    private fun showPileError() {
        // Each show method reconfigures the shared HintDialog through its binding after showing
        // it.
        HintDialog.showHintDialog(this)
        HintDialog.binding.tvContent.text = getString(R.string.pile_code_error)
        HintDialog.binding.tvTitle.text = getString(R.string.notice)
        HintDialog.binding.tvSure.text = getString(R.string.Report_error_message)
        HintDialog.binding.tvCancel.setOnNoMultiClick {
            onMultiClick {
                //点击取消
                HintDialog.dismiss()
            }
        }
        HintDialog.binding.tvSure.setOnNoMultiClick {
            onMultiClick {
                //点击确定
                HintDialog.dismiss()
                // Confirming submits the code as an error report; addSaleOrderCallback then shows
                // showAddSaleOrder.
                addSaleOrder()
            }
        }
    }

    /**
     * 提交报错信息后的提示，确定后返回主界面
     *
     */
    private fun showAddSaleOrder() {
        HintDialog.showHintDialog(this)
        HintDialog.binding.tvContent.text = getString(R.string.commit_error)
        HintDialog.binding.tvTitle.text = getString(R.string.notice)
        HintDialog.binding.tvSure.text = getString(R.string.I_have_known)
        // Hidden so the only choice is to acknowledge and return to MainActivity.
        HintDialog.binding.tvCancel.visibility = View.INVISIBLE
        HintDialog.binding.tvSure.setOnNoMultiClick {
            onMultiClick {
                //点击确定
                HintDialog.dismiss()
                startActivity(MainActivity::class.java)
            }
        }
    }

    /**
     * 无法匹配连接模块
     * destinationUrl为空时显示"继续绑定"按钮，不为空时隐藏
     */
    fun showNoScanBle() {
        HintDialog.showHintDialog(this)
        HintDialog.binding.tvContent.text = getString(R.string.no_matching_bt)
        HintDialog.binding.tvTitle.text = getString(R.string.hint)
        HintDialog.binding.tvSure.text = getString(R.string.Coninue_binding)
        // The continue button appears only when destinationUrl is null or empty; otherwise the
        // user can only cancel.
        HintDialog.binding.tvSure.visibility =
            if (mCheckCanUseBean.destinationUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        HintDialog.binding.tvCancel.text = getString(R.string.Cancel_binding)
        HintDialog.binding.tvCancel.setOnNoMultiClick {
            onMultiClick {
                HintDialog.dismiss()
                startActivity(MainActivity::class.java)
            }
        }
        HintDialog.binding.tvSure.setOnNoMultiClick {
            onMultiClick {
                HintDialog.dismiss()
                val bundle = Bundle()
                val bleName = binding.inputImei.text.toString()
                // Same extras as the failure branch of notifySuccess, opening AddPileActivity to
                // configure the module named by the input.
                bundle.putBoolean("is_config", true)
                bundle.putString("ble_name", bleName)
                startActivity(AddPileActivity::class.java, bundle)
            }
        }
    }

    override fun networkingMode(o: Any?) {

    }

    override fun onWidgetClick(view: View?) {

    }

    /**
     * Null data means the check rejected the code, so the error dialog appears; otherwise the
     * loading dialog is left open while the scan runs.
     */
    override fun BindPileCallback(data: Any?) {
        if (data == null) {
            dismissLoadingDialog()
            showPileError()
        } else {
            mCheckCanUseBean = data as CheckCanUseBean
            requestScan()
        }
    }

    /**
     * Any presenter failure closes the loading dialog and shows the message.
     */
    override fun error(msg: String?) {
        dismissLoadingDialog()
        ToastUtils.showShort(msg)
    }

    override fun addSaleOrderCallback(o: Any?) {
        dismissLoadingDialog()
        showAddSaleOrder()
    }

    private fun requestScan() {
        // Trimmed for matching, while showNoScanBle and notifySuccess pass the untrimmed text on.
        val bleName = binding.inputImei.text.toString().trim()
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // With location services off the flow ends here after prompting; the user must submit
            // again to scan.
            if (!Utils.isGpsOpen(this)) {
                //打开位置服务
                dismissLoadingDialog()
                BleUtils.showGPS(this)
                return
            }
            isFoundBle = false
            // With Bluetooth off the flow ends silently after closing the dialog.
            if (!mBle.isBleEnable) {
                dismissLoadingDialog()
                return
            }
            // Drops existing connections so the matched pile can be connected fresh.
            mBle.disconnectAll()
            BleLog.e("Thread::", Thread.currentThread().name)
            // The second argument, 10000 ms, is the scan duration; when it ends onStop runs.
            mBle.startScan(object : BleScanCallback<BleDevice>() {
                override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
                    // Advertisements without a name can never match and are skipped.
                    if (device!!.bleName == null) {
                        return
                    }
                    BleLog.e("bleName", device.bleName)
                    // Exact, case-sensitive comparison with the trimmed input.
                    if (device.bleName == bleName) {
                        //停止搜索
                        isFoundBle = true
                        // isFoundBle is set before stopping, so a later onStop does not show the
                        // no-match dialog.
                        mBle.stopScan()
                        mBle.connect(device, object : BleConnectCallback<BleDevice>() {
                            override fun onConnectionChanged(device: BleDevice?) {
                                // The library state matches BluetoothProfile constants; each state
                                // is only logged.
                                val status = device?.connectionState
                                // 1：连接中，2：已连接，0：已断开
                                when (status) {
                                    BluetoothProfile.STATE_CONNECTING -> {
                                        BleLog.e("bleStatus", "ble CONNECTING")
                                    }
                                    BluetoothProfile.STATE_CONNECTED -> {
                                        BleLog.e("bleStatus", "ble CONNECTED")
                                    }
                                    BluetoothProfile.STATE_DISCONNECTED -> {
                                        BleLog.e("bleStatus", "ble DISCONNECT")
                                    }
                                    else -> {
                                    }
                                }
                            }

                            override fun onReady(device: BleDevice?) {
                                super.onReady(device)
                                BleLog.e("bleStatus", "ble onReady")
                                // Called only once the device is ready; its result reaches
                                // notifySuccess through the bus.
                                BleUtils.setMtuEnableNotify(device)
                            }

                            override fun onConnectFailed(device: BleDevice?, errorCode: Int) {
                                super.onConnectFailed(device, errorCode)
                                BleLog.e("bleStatus", "ble onConnectFailed")
                                // A failed connect releases connections and closes the dialog
                                // without any message.
                                mBle.disconnectAll()
                                dismissLoadingDialog()
                            }

                            override fun onServicesDiscovered(
                                device: BleDevice?,
                                gatt: BluetoothGatt?
                            ) {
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
                    // Shows the no-match dialog only if no name matched and the activity is still
                    // alive.
                    if (!isFoundBle && !isDestroyed) {
                        showNoScanBle()
                        dismissLoadingDialog()
                    }
                }
            }, 10000)
        } else {
            PermissionUtils.permission(PermissionConstants.LOCATION)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // After the grant the whole scan step is retried from the permission
                        // check.
                        requestScan()
                    }

                    override fun onDenied() {
                        // A denied location permission ends the flow with a toast.
                        dismissLoadingDialog()
                        ToastUtils.showShort(R.string.permission_deny)
                    }
                })
                .rationale { _, shouldRequest -> shouldRequest.again(false) }
                .request()
        }
    }

    /**
     * Runs when BleUtils posts EVENT_NOTIFYSUCCESS, carrying whether MTU and notify setup
     * succeeded.
     */
    @BusUtils.Bus(tag = BleUtils.EVENT_NOTIFYSUCCESS)
    fun notifySuccess(isSuccess: Boolean) {
        dismissLoadingDialog()
        val bundle = Bundle()
        val bleName = binding.inputImei.text.toString()
        // 去wifi
        if (isSuccess) {
            bundle.putString("ble_name", bleName)
            bundle.putString("pile_server_url", mCheckCanUseBean.destinationUrl)
            startActivity(WifiSetActivity::class.java, bundle)
        } else {
            //去模块设置
            mBle.disconnectAll()
            bundle.putBoolean("is_config", true)
            bundle.putString("ble_name", bleName)
            startActivity(AddPileActivity::class.java, bundle)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stopping the scan keeps its callbacks from running after destruction; the bus
        // registration from initView is released.
        mBle.stopScan()
        BusUtils.unregister(this)
    }
}
