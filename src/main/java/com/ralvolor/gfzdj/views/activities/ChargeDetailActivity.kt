/*
 * Shows one charging pile's status and reservations, and controls the pile over Bluetooth (BLE) or
 * over a web socket plus HTTP presenter calls. initData reads the launching intent and picks the
 * path: Bluetooth scanning and connecting, or 4G/Wi-Fi mode. On the Bluetooth path, BleUtils
 * events on the bus drive the flow: connect, then notify, then a status request, then a 4 s poll.
 * On the network path, presenter callbacks and socket messages update the shared
 * chargeStatusInfoBean, and chargeStatus redraws it. Bus registration in initView, the timers and
 * the timeout runnable are all released in onStop and onDestroy.
 */
package com.ralvolor.gfzdj.views.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import cn.com.heaton.blelibrary.ble.utils.Utils
import com.afollestad.materialdialogs.MaterialDialog
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.contrarywind.view.WheelView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.ralvolor.gfzdj.adapter.DialogBottomAdapter
import com.ralvolor.gfzdj.adapter.SubscribeAdapter
import com.ralvolor.gfzdj.dagger.component.DaggerChargeDetailComponent
import com.ralvolor.gfzdj.dagger.module.ChargeDetailModule
import com.ralvolor.gfzdj.dagger.present.ChargeDetailPresent
import com.ralvolor.gfzdj.dagger.view.ChargeDetailView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.global.base.Payload
import com.ralvolor.gfzdj.global.base.WebSocketRecived
import com.ralvolor.gfzdj.global.utils.HttpBody
import com.ralvolor.gfzdj.model.AppChargePointDetail
import com.ralvolor.gfzdj.model.ChargeBack
import com.ralvolor.gfzdj.model.ChargeDetailNewBean
import com.ralvolor.gfzdj.model.ChargePointSetting
import com.ralvolor.gfzdj.model.ChargeStatusInfoBean
import com.ralvolor.gfzdj.model.PileDataBean
import com.ralvolor.gfzdj.model.SelectBean
import com.ralvolor.gfzdj.model.SubscrbeItem
import com.ralvolor.gfzdj.model.UpdateDetail
import com.ralvolor.gfzdj.protocols.MsgUtil
import com.ralvolor.gfzdj.utils.BleUtils
import com.ralvolor.gfzdj.utils.LogUtil
import com.ralvolor.gfzdj.utils.ProgressDialogUtil
import com.ralvolor.gfzdj.utils.WebSocketClient
import com.ralvolor.gfzdj.utils.setOnNoMultiClick
import com.ralvolor.gfzdj.views.customview.CustomDialog
import com.ralvolor.gfzdj.views.customview.HintDialog
import com.ralvolor.gfzdj.views.customview.SlideRecyclerView
import com.ralvolor.zdjczb.R
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.json.JSONException

/**
 * Acts as the presenter's view, as the reservation list's item listener, and as the web socket's
 * listener, so responses from all three land on this one activity.
 */
class ChargeDetailActivity : BaseActivity<ChargeDetailPresent>(), ChargeDetailView, OnItemClickListener,
    OnItemChildClickListener, WebSocketClient.SocketListener {

    @BindView(R.id.iv_add_time)
    @JvmField
    var mAddTime: ImageView? = null

    /**
     * Start/stop button. isSelected true means the next tap starts charging and false means it
     * stops; showChargeDialog reads this to pick its text and command.
     */
    @BindView(R.id.charge)
    @JvmField
    var mCharge: TextView? = null

    @BindView(R.id.tv_point)
    @JvmField
    var tvPoint: ImageView? = null

    @BindView(R.id.current)
    @JvmField
    var mCurrent: TextView? = null

    @BindView(R.id.charge_status_name)
    @JvmField
    var mChargeStatusName: TextView? = null

    @BindView(R.id.voltage)
    @JvmField
    var mVoltage: TextView? = null

    @BindView(R.id.time)
    @JvmField
    var mTime: TextView? = null

    @BindView(R.id.recycle_view)
    @JvmField
    var mRecycleView: SlideRecyclerView? = null

    @BindView(R.id.ll_charge)
    @JvmField
    var llCharge: LinearLayout? = null

    @BindView(R.id.sw_noSense)
    @JvmField
    var noSense: Switch? = null

    /**
     * Indeterminate spinner. Its drawable is swapped between routeDrawable while charging and
     * stayDrawable while idle.
     */
    @BindView(R.id.progress_bar)
    @JvmField
    var mProgressBar: ProgressBar? = null

    /**
     * Firmware upgrade progress, 0–100, set packet by packet in send0102.
     */
    @BindView(R.id.pb_upgrade)
    @JvmField
    var pbUpgrade: ProgressBar? = null

    @BindView(R.id.icon_wifi)
    @JvmField
    var iconWifi: TextView? = null

    @BindView(R.id.tv_status)
    @JvmField
    var tvStatus: TextView? = null

    @BindView(R.id.tv_upgrade)
    @JvmField
    var tvUpgrade: TextView? = null

    @BindView(R.id.tv_time)
    @JvmField
    var tvTime: TextView? = null

    @BindView(R.id.tv_progress)
    @JvmField
    var tvProgress: TextView? = null

    @BindView(R.id.tv_charge_mode)
    @JvmField
    var tvChargeMode: TextView? = null

    @BindView(R.id.tv_charge_electric)
    @JvmField
    var tvChargeModeElectric: TextView? = null

    @BindView(R.id.tv_selector_electric)
    @JvmField
    var tvSelectorElectric: TextView? = null

    @Inject
    lateinit var mChargeDetailPresent: ChargeDetailPresent

    private var mSubscribeAdapter: SubscribeAdapter? = null

    private var pvTime: TimePickerView? = null

    /**
     * Sent to presenter.chargeDetail on each onResume. It stays -1 when the intent has no such
     * extra.
     */
    var mChargePointId = -1

    private var pileMacId: String? = null

    /**
     * 1 shows the owner-only controls (max current, Wi-Fi icon, upgrade dot); any other value,
     * including the missing-extra -1, hides them.
     */
    private var isOwner: Int = -1

    var pileId: Int = -1

    var connectorId: Int = -1

    var deviceCode: String? = null

    var mChargePointCode: String? = null

    var pileCode: String? = null

    var idTag: String? = null

    /**
     * Last pile status from Bluetooth: the reported status in getPileStatue, or 5/3 after a
     * start/stop reply in updateStatus.
     */
    var mPileStatus = 0

    var mIsSupport4G = false

    /**
     * Selects the Bluetooth path for status requests, reservations and deletions. initData clears
     * it when Bluetooth is off and the pile is bound to 4G.
     */
    var mIsBlePile = false

    /**
     * Set only from the intent and from deviceConnectChange. Together with mIsBlePile it sends
     * getdetail over Bluetooth instead of HTTP.
     */
    var mBleConnected = false

    var mConnectedDevice: BleDevice? = null

    /**
     * Reset before every scan and set on a name match, so the scan's onStop can tell a match from
     * a timeout.
     */
    private var isFoundBle = false

    /**
     * Firmware image. upGrade and send0102 cut it into 150-byte packets.
     */
    var data: ByteArray? = null

    /**
     * The status-polling task and its timer, created by excuTimeTask and released by
     * cancelTimerTask.
     */
    private var mTimerTask: TimerTask? = null

    private var mTimer: Timer? = null

    /**
     * Index of the firmware packet to send next. It advances when the pile acknowledges a packet
     * in get8102.
     */
    private var currentSN = 0

    /**
     * Retransmission watchdog for the current firmware packet; see excuUpTimeTask.
     */
    private var mUpTimerTask: TimerTask? = null

    private var mUpTimer: Timer? = null

    /**
     * Number of 150-byte packets in data, rounded up.
     */
    private var bagSize = 0

    /**
     * True while a firmware upgrade is running. getdetail returns at once while it is set, so
     * polling does not interleave with packets.
     */
    private var isSend = false

    /**
     * Resends of one packet allowed before the upgrade is abandoned.
     */
    private val MAX_TIMES = 3

    private var reUpSendTimes = 0

    /**
     * List position of the reservation whose Bluetooth delete is pending; updateChargeNa reads it
     * when the pile confirms.
     */
    private var mCurrentIndex = 0

    /**
     * Null until ChargeDetailCallback runs. onItemClick uses it to choose between editing a
     * reservation and opening the picker.
     */
    private var mChargeDetailBean: ChargeDetailNewBean? = null

    /**
     * Which tab of the reservation picker is active: true for start time, false for end time.
     * selectedTab flips it.
     */
    private var mSelectTimeStart = true

    /**
     * "HH:mm" strings from getTime, set on Save. showReserveChargeDialog and updateCharge read
     * them later.
     */
    private var mStartTime = ""

    private var mEndTime = ""

    /**
     * Connector status from the socket or the intent. -1 means unknown; onClose and onError reset
     * it to that, and onResume and ChargeStatusInfo branch on it.
     */
    private var mConnectorStatus: Int? = 0

    private val mBle: Ble<BleDevice> = Ble.getInstance()

    /**
     * Shared status model. HTTP replies, socket messages and the elapsed-time clock all write to
     * it, and chargeStatus and setTime render it.
     */
    var chargeStatusInfoBean: ChargeStatusInfoBean? = ChargeStatusInfoBean()

    private var count = 0

    /**
     * Latest pile settings. chargeStatus reads the charge mode from here, and openReservedWindow
     * passes it on.
     */
    var mChargePointSetting: ChargePointSetting? = null

    var mWebSocketClient: WebSocketClient? = null

    /**
     * Allowed max-current values from getCurrentList, listed by showChargeCurrentDialog.
     */
    private var strings: List<String> = arrayListOf()

    /**
     * Timer for the once-per-second elapsed-charging clock; stopTimer cancels it and timeClock
     * makes a new one.
     */
    var timer: Timer? = Timer()
    var countDownTask: TimerTask? = null

    private var chargeTime: String? = null
    /**
     * Elapsed charging time held as milliseconds since a fixed date. Only its time-of-day part is
     * shown.
     */
    private var chargeTimeLong: Long? = null
    /**
     * Wait in ms before reconnecting the socket, both after onClose and before each configuration
     * command.
     */
    var reConnectTime = 2000L

    var wifiName = ""

    var networkingMode = "4G"

    /**
     * Seconds to wait for a socket reply before chargeTimeOut warns.
     */
    private val OVERTIME = 35L
    /**
     * The pending timeout warning. Socket replies and onDestroy remove it from mCharge.
     */
    private var runnableTimeOut: Runnable? = null

    /**
     * Loaded lazily because resources are only usable once the activity exists; initData gives
     * both drawables their bounds before first use.
     */
    private val routeDrawable by lazy {
        resources.getDrawable(R.anim.cycel_anim)
    }

    private val stayDrawable by lazy {
        resources.getDrawable(R.drawable.progress_not_image)
    }

    /**
     * True until the first Bluetooth pile status arrives. While true, getdetail shows the loading
     * dialog and polling has not yet started.
     */
    private var isFirst = true

    override fun initData(bundle: Bundle?) {
        initAppBar(getString(R.string.my_pile))

        // Both drawables get the same 240 dp square bounds, so swapping them in mProgressBar keeps
        // the spinner the same size.
        val dp240 = resources.getDimensionPixelOffset(R.dimen.dp_240)

        val rect = Rect(0, 0, dp240, dp240)
        routeDrawable.bounds = rect
        stayDrawable.bounds = rect


        mRecycleView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mSubscribeAdapter = SubscribeAdapter(this)
        mRecycleView?.adapter = mSubscribeAdapter
        mSubscribeAdapter!!.setOnItemClickListener(this)
        mSubscribeAdapter!!.setOnItemChildClickListener(this)

        // Missing extras fall back to -1, false or null. Later code treats -1 as "not given", for
        // example mConnectorStatus in onResume.
        intent.run {
            mChargePointId = getIntExtra("chargePointId", -1)
            isOwner = getIntExtra("isOwner", -1)
            pileId = getIntExtra("pileId", -1)
            connectorId = getIntExtra("connectorId", -1)
            deviceCode = getStringExtra("deviceCode")
            mChargePointCode = getStringExtra("chargePointCode")
            pileCode = getStringExtra("pileCode")
            idTag = getStringExtra("idTag")
            pileMacId = getStringExtra("pileMacId")
            mConnectorStatus = getIntExtra("connectorStatus", -1)
            mIsBlePile = getBooleanExtra("blePile", false)
            val bind4g = getBooleanExtra("bind4g", false)
            mBleConnected = getBooleanExtra("bleConnected", false)
            mConnectedDevice = getParcelableExtra("connectedDevice")

            if (mBleConnected) {
                tvStatus?.text = getString(R.string.ble_connecting)
            }

            // Checked after the connected case, so a non-Bluetooth pile always ends in 4G/Wi-Fi
            // mode with the charge controls hidden.
            if (!mIsBlePile) {
                tvStatus?.text = getString(R.string.connected_4g_wifi)
                llCharge!!.visibility = View.GONE
                tvStatus?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_4g_wifi, 0, 0, 0)
            }

            // Scanning needs location turned on. Without it, the user is asked to turn it on.
            if (mIsBlePile && !mBleConnected) {
                if (!Utils.isGpsOpen(this@ChargeDetailActivity)) {
                    BleUtils.showGPS(this@ChargeDetailActivity)
                } else if (mBle.isBleEnable) {
                    scanBle()
                } else {
                    // With Bluetooth off, a pile that also has 4G is switched to network mode for
                    // this screen instead of prompting to turn Bluetooth on.
                    if (bind4g) {
                        tvStatus?.text = getString(R.string.connected_4g_wifi)
                        llCharge!!.visibility = View.GONE
                        tvStatus?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_4g_wifi, 0, 0, 0)
                        mIsBlePile = false
                    } else {
                        mBle.turnOnBlueTooth(this@ChargeDetailActivity)
                    }
                }
            }

            // INVISIBLE rather than GONE keeps the hidden controls' space, so the layout does not
            // shift for non-owners.
            val hidden = isOwner != 1
            tvChargeModeElectric?.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
            tvSelectorElectric?.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
            iconWifi?.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * First looks for an already connected device whose name equals pileMacId. If there is none,
     * it scans for up to 10 s and connects to the first match. When the scan stops without a
     * match, the UI switches to 4G/Wi-Fi mode.
     */
    private fun scanBle() {
        // A scan left running is stopped first, so startScan below begins a new 10 s scan with
        // this callback.
        if (mBle.isScanning) {
            mBle.stopScan()
        }
        run {
            // forEach is inline, so this return leaves scanBle itself. An already connected pile
            // skips scanning and goes straight to MTU/notify setup.
            mBle.connectedDevices.forEach {
                if (pileMacId == it.bleName) {
                    mConnectedDevice = it
                    tvStatus?.text = getString(R.string.ble_connecting)
                    BleUtils.setMtuEnableNotify(it)
                    return
                }
            }
        }
        // Cleared before every scan; onStop reads it to decide whether the scan ended without
        // finding the pile.
        isFoundBle = false
        mBle.startScan(object : BleScanCallback<BleDevice>() {
            override fun onStop() {
                super.onStop()
                // Also called by the stopScan on a match; isFoundBle tells the two apart.
                if (!isFoundBle) {
                    tvStatus?.text = getString(R.string.connected_4g_wifi)
                    llCharge!!.visibility = View.GONE
                    tvStatus?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_4g_wifi, 0, 0, 0)
                }
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                // Error code 2 also stops the scan, which ends in onStop and the 4G/Wi-Fi fallback
                // when nothing was found.
                if (errorCode == 2) {
                    mBle.stopScan()
                }
            }

            override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
                // Advertisements without a name are ignored, because the pile is matched by its
                // name against pileMacId.
                if (device!!.bleName == null) {
                    return
                }
                if (pileMacId == device.bleName) {
                    // The flag is set before stopScan so the onStop that follows does not switch
                    // the screen to 4G/Wi-Fi.
                    isFoundBle = true
                    mBle.stopScan()
                    bleLogin(device)
                }
            }
        }, 10000)
    }

    private fun bleLogin(bleDevice: BleDevice) {
        // Connects by address through the shared BleUtils callback. Connection changes then reach
        // deviceConnectChange through the EVENT_CONNECT_CHANGE bus tag.
        mBle.connect(bleDevice.bleAddress, BleUtils.MyBleConnectCallback.instance)
    }

    @BusUtils.Bus(tag = BleUtils.EVENT_CONNECT_CHANGE)
    fun deviceConnectChange(device: BleDevice) {
        // Three states: connected stores the device; connecting clears it; anything else clears it
        // and calls bleLogin again, so each disconnect event brings another connect attempt.
        if (device.isConnected) {
            mBleConnected = true
            mConnectedDevice = device
            tvStatus?.text = getString(R.string.ble_connecting)
        } else if (device.isConnecting) {
            mBleConnected = false
            mConnectedDevice = null
            tvStatus?.setText(R.string.bluetooth_pairing)
        } else {
            mBleConnected = false
            mConnectedDevice = null
            tvStatus?.text = getString(R.string.connect_fail)
            bleLogin(device)
        }
    }

    /**
     * Notify is on, so the pile's answers can arrive: its status is asked now.
     */
    @BusUtils.Bus(tag = BleUtils.EVENT_NOTIFYSUCCESS)
    fun notifySuccess(isSuccess: Boolean) {
        if (isSuccess && mIsBlePile) getdetail()
    }

    @BusUtils.Bus(tag = BleUtils.EVENT_CHECK_PILE)
    fun checkPile(pileCode: String) {
        // Answers the pile check by writing command 8001 with true to the current device. The
        // pileCode argument is not read.
        BleUtils.write8001(true, mConnectedDevice)
    }

    @BusUtils.Bus(tag = BleUtils.EVENT_PILE_STATUS)
    fun getPileStatue(pileData: PileDataBean) {
        // Bus events may arrive off the main thread, so the view updates are moved onto it.
        this.runOnUiThread {
            mPileStatus = pileData.status
            noSense?.isChecked = pileData.noSense
            mVoltage?.text = SpanUtils()
                .append(getString(R.string.voltage))
                .appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
                .append(pileData.voltage.toString()).appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10)).append("V")
                .create()
            mCurrent?.text = SpanUtils()
                .append(getString(R.string.current))
                .appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
                .append(pileData.current.toString()).appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10)).append("A")
                .create()
            mTime?.visibility = View.GONE

            // Only the first status starts the 4 s poll. Later restarts come from onResume, and
            // from the upgrade path on failure.
            if (isFirst) {
                excuTimeTask()
                isFirst = false
            }
        }
    }

    private fun getSubscribeList() {

        val body = HttpBody()
        try {
            // Customer phone from SharedPreferences, a fixed corpNo and the pile code. The list
            // comes back in subscribeback.
            body.addParams("custPhone", SPUtils.getInstance().getString("phone")).addParams("corpNo", "CO1524100773815")
                .addParams("pileCode", pileCode)
            presenter!!.subscribeList(body.toBody())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun chargeStatus(status: ChargeStatusInfoBean?) {
        var curent1 = 0.0
        var curent2 = 0.0
        var curent3 = 0.0
        var voltage1 = 0.0
        var voltage2 = 0.0
        var voltage3 = 0.0
        // Phases not present in the lists keep 0.0. With currentMeterValue non-null, a null
        // currentList or voltageList throws at the !! calls.
        if (status?.currentMeterValue != null) {
            status.currentMeterValue?.currentList!!.forEach {
                // Current phases "0", "1" and "3" fill L1, L2 and L3; any other phase value is
                // ignored.
                when (it.phase) {
                    "0" -> {
                        curent1 = it.currentValue
                    }
                    "1" -> {
                        curent2 = it.currentValue
                    }
                    "3" -> {
                        curent3 = it.currentValue
                    }
                }
            }
            status.currentMeterValue?.voltageList!!.forEach {
                // Voltage phases "5", "6" and "7" fill L1, L2 and L3, with a separate set of phase
                // codes from the currents.
                when (it.phase) {
                    "5" -> {
                        voltage1 = it.voltageValue
                    }
                    "6" -> {
                        voltage2 = it.voltageValue
                    }
                    "7" -> {
                        voltage3 = it.voltageValue
                    }
                }
            }
        }

        // Each line is indented by two full-width spaces. Voltages use two decimals, so 230.456
        // shows as "230.46".
        mVoltage?.text = SpanUtils()
            .append("　　").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append(getString(R.string.voltage)).appendLine()
            .append("　　").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append("L1").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append(String.format("%.2f", voltage1)).appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append("V").appendLine()
            .append("　　").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append("L2").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append(String.format("%.2f", voltage2)).appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append("V").appendLine()
            .append("　　").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append("L3").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append(String.format("%.2f", voltage3)).appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append("V")
            .create()

        // Currents use three decimals, so 16.0 shows as "16.000" and 7.1234 as "7.123".
        mCurrent?.text = SpanUtils()
            .append("　　").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append(getString(R.string.current)).appendLine()
            .append("　　").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append("L1").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append(String.format("%.3f", curent1)).appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append("A").appendLine()
            .append("　　").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append("L2").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append(String.format("%.3f", curent2)).appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append("A").appendLine()
            .append("　　").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append("L3").appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append(String.format("%.3f", curent3)).appendSpace(resources.getDimensionPixelSize(R.dimen.dp_10))
            .append("A")
            .create()

        setTime()
        // A null isCharging is drawn like true: stop text, spinning drawable. Only false gives the
        // selected start button with the idle drawable. Every branch leaves mCharge enabled.
        when (status?.isCharging) {
            null -> {
                mCharge?.isSelected = false
                mCharge?.alpha = 1F
                mCharge?.text = getString(R.string.charge_stop)
                mProgressBar?.indeterminateDrawable = routeDrawable
                mCharge?.isEnabled = true
                mChargeStatusName?.text = status?.connectorStatusName
            }
            else -> {
                if (status?.isCharging == true) {
                    mCharge?.isSelected = false
                    mCharge?.alpha = 1F
                    mCharge?.text = getString(R.string.charge_stop)
                    mProgressBar?.indeterminateDrawable = routeDrawable
                    mCharge?.isEnabled = true
                    mChargeStatusName?.text = status?.connectorStatusName
                } else {
                    mCharge?.isSelected = true
                    mCharge?.text = getString(R.string.charge_start)
                    mCharge?.alpha = 1F
                    mProgressBar?.indeterminateDrawable = stayDrawable
                    mCharge?.isEnabled = true
                    mChargeStatusName?.text = status?.connectorStatusName
                }
            }
        }
        // isEnable switches the mode controls. The button background follows mCharge.isEnabled as
        // left by the branches above.
        status?.run {
            tvChargeMode?.isEnabled = isEnable
            tvChargeModeElectric?.isEnabled = isEnable
            mCharge?.background =
                if (mCharge?.isEnabled == true) getDrawable(R.drawable.start_or_end_charge) else getDrawable(R.drawable.start_charge_enable)
        }

        // In plug-and-charge mode the button is disabled after all other rules. The mode is
        // matched against the localized resource text, so both values must come from the same
        // strings.
        if (mChargePointSetting?.getGetChargeMode() == StringUtils.getString(R.string.Plug_and_charge)) {
            mCharge?.alpha = 1F
            mCharge?.isEnabled = false
            mCharge?.background = getDrawable(R.drawable.start_charge_enable)
        }

        // Connector status 8 puts the error icon before the status name; any other status clears
        // the icon.
        mChargeStatusName?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (status?.connectorStatus == 8) R.drawable.ic_error else 0, 0, 0, 0
        )
    }

    private fun setTime() {
        // Reads chargeStatusInfoBean directly, not a parameter, so timeClock can redraw it each
        // second. Missing values show as "0", "00:00:00" and "0.00"; an empty timeConsume also
        // shows "00:00:00".
        val span = SpanUtils().append(getString(R.string.Charging_power)).setForegroundColor(getResColor(R.color.white)).appendLine()
            .append(chargeStatusInfoBean?.currentMeterValue?.chargingPower ?: "0")
            .setForegroundColor(getResColor(R.color.end_charge_color)).appendLine().appendLine()
            .append(getString(R.string.charged_time)).setForegroundColor(getResColor(R.color.white)).appendLine()
            .append(chargeStatusInfoBean?.currentMeterValue?.timeConsume?.ifEmpty { "00:00:00" } ?: "00:00:00")
            .setForegroundColor(getResColor(R.color.end_charge_color)).appendLine().appendLine()
            .append(getString(R.string.charged_capacity)).setForegroundColor(getResColor(R.color.white)).appendLine()
            .append(chargeStatusInfoBean?.currentMeterValue?.chargingEnergyValue?.toString() ?: "0.00")
            .setForegroundColor(getResColor(R.color.end_charge_color))

        mTime?.text = span.create()
    }

    override fun onResume() {
        super.onResume()
        // While the socket is open with a known status, pushes keep the screen current and no
        // fetch is needed; otherwise a full fetch runs.
        if (mWebSocketClient?.isOpen() == true) {
            if (mConnectorStatus == -1) {
                getdetail()
            }
        } else {
            getdetail()
        }
        // Fallback: if after 3 s the socket is still not open and a status is known, the four HTTP
        // reads from getdetail run again directly.
        tvProgress?.postDelayed({
            if (mWebSocketClient?.isOpen() != true) {
                if (mConnectorStatus != -1) {
                    presenter!!.getChargePointDetail(mChargePointCode)
                    presenter!!.chargePointSetting(mChargePointCode)
                    presenter!!.getCurrentList(mChargePointCode)
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("deviceCode", deviceCode)
                    jsonObject.addProperty("connectorId", connectorId)
                    presenter!!.getChargeStatusInfo(jsonObject)
                }
            }
        }, 3000)
        // Connects the socket for this device; open then calls getdetail once it is up.
        deviceCode?.apply {
            mWebSocketClient = WebSocketClient.getInstance(this)
            webConnect()
        }
        // Its reply reaches ChargeDetailCallback, which in turn asks about firmware upgrades.
        presenter?.chargeDetail(mChargePointId)
        // onStop cancelled the Bluetooth polling; restart it once a status has come.
        if (!isFirst) excuTimeTask()
    }

    override fun onStop() {
        super.onStop()
        // Stops polling while hidden. The elapsed-time clock is left running and only stopped in
        // onDestroy or by status changes.
        cancelTimerTask()
        dismissLoadingDialog()
    }

    override fun injectComponent() {
        super.injectComponent()
        // Builds the Dagger component with a module bound to this view, so the injected presenter
        // reports back to this activity.
        DaggerChargeDetailComponent.builder().appComponent(appComponent).chargeDetailModule(ChargeDetailModule(this))
            .build().inject(this)
    }

    override fun bindLayoutID(): Int = R.layout.charge_detail_layout

    private fun getdetail() {
        // The poll also calls this from the timer thread, so during a firmware upgrade it returns
        // at once and sends no other command.
        if (isSend) return
        getSubscribeList()
        // A connected Bluetooth pile is asked for status with command 0051; otherwise the four
        // presenter reads below are started.
        if (mIsBlePile && mBleConnected) {
            BleUtils.write0051(pileCode!!, mConnectedDevice)
        } else {
            val body = HttpBody()
            try {
                body.addParams("custPhone", SPUtils.getInstance().getString("phone")).addParams("pileType", "01")
                    .addParams("pileCode", pileCode)
                // The loading dialog only appears before the first Bluetooth status. Errors from
                // showing it are ignored.
                if (isFirst) {
                    try {
                        showLoadingDialog()
                    } catch (e: Exception) {
                    }
                }

                if (mIsBlePile && mBleConnected) {
                    return
                }
                // Replies arrive in getPointDetail, getChargePointSetting, getCurrentList and
                // ChargeStatusInfo.
                presenter!!.getChargePointDetail(mChargePointCode)
                presenter!!.chargePointSetting(mChargePointCode)
                presenter!!.getCurrentList(mChargePointCode)
                val jsonObject = JsonObject()
                jsonObject.addProperty("deviceCode", deviceCode)
                jsonObject.addProperty("connectorId", connectorId)
                presenter!!.getChargeStatusInfo(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be registered before any BleUtils event arrives, or the @Bus handlers in this class
        // receive nothing; onDestroy unregisters.
        BusUtils.register(this)
        iconWifi?.text = Html.fromHtml("&hellip;")
        iconWifi?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        iconWifi?.textSize = 20f
        iconWifi?.visibility = View.VISIBLE
    }

    override fun initListener() {
        // Each handler wraps a click class that receives this activity. Those classes call back
        // into its public methods, such as showChargeDialog.
        mAddTime?.setOnNoMultiClick { onMultiClick(AddTimeClick(this@ChargeDetailActivity)) }
        mCharge?.setOnNoMultiClick { onMultiClick(ChargeClick(this@ChargeDetailActivity, this)) }
        iconWifi?.setOnNoMultiClick { onMultiClick(IconWifiClick(this@ChargeDetailActivity)) }
        noSense?.setOnNoMultiClick { onMultiClick(NoSenseClick(this@ChargeDetailActivity)) }
        // Only a toast in Bluetooth mode when switched on; the switch value is otherwise set from
        // getPileStatue.
        noSense?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mIsBlePile && isChecked) {
                LogUtil.toastInfo(getString(R.string.charge_tips))
            }
        }
        tvUpgrade?.setOnNoMultiClick { onMultiClick(UpgradeClick(this@ChargeDetailActivity)) }
        tvChargeMode?.setOnNoMultiClick { onMultiClick(ChargeModeClick(this@ChargeDetailActivity)) }
        tvChargeModeElectric?.setOnNoMultiClick { onMultiClick(ChargeModeElectricClick(this@ChargeDetailActivity)) }
    }


    fun showChargeDialog() {
        val dialog = MaterialDialog(this)
        dialog.setContentView(R.layout.dialog_charge_sure)
        dialog.cornerRadius(ConvertUtils.dp2px(22f).toFloat())

        val tvDialogSureTitle = dialog.findViewById<TextView>(R.id.tv_dialog_sure_title)
        // A selected button means charging is idle, so the dialog asks to start; otherwise it asks
        // to stop.
        tvDialogSureTitle.text = if (mCharge?.isSelected!!) getString(R.string.charge_tip1) else getString(R.string.charge_tip2)

        val tvDialogSure = dialog.findViewById<TextView>(R.id.tv_dialog_sure)
        val tvDialogCancel = dialog.findViewById<TextView>(R.id.tv_dialog_cancel)
        tvDialogSure.setOnClickListener {
            dialog.dismiss()
            showLoadingDialog()
            // isSelected true asks the pile to start and false to stop. The loading dialog stays
            // up until updateStatus handles the pile's reply.
            BleUtils.write0032(mCharge?.isSelected!!, mConnectedDevice)
        }
        tvDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    private fun excuUpTimeTask() {
        // A new timer each call. It also cancels the polling task so getdetail stays silent during
        // the upgrade.
        mUpTimer = Timer()
        mTimerTask?.cancel()
        mUpTimerTask = object : TimerTask() {
            override fun run() {
                // Ticks at 3, 6 and 9 s resend the same packet (counts 1–3). At 12 s without an
                // acknowledgement, the upgrade is reset to packet 0 and polling resumes.
                if (reUpSendTimes >= MAX_TIMES) {
                    runOnUiThread {
                        cancelUpTimerTask()
                        isSend = false
                        if (!isFirst) excuTimeTask()
                        currentSN = 0
                        tvProgress?.text = "已升级0%"
                        pbUpgrade?.progress = 0
                        LogUtil.toastError("升级失败，请重新升级")
                    }
                } else {
                    reUpSendTimes++
                    BleLog.e("进度", "重新发送::$reUpSendTimes 次")
                    send0102()
                }


            }
        }
        // First check after 3 s, then every 3 s, until get8102 cancels it on an acknowledgement.
        mUpTimer!!.schedule(mUpTimerTask, 3000, 3000)
    }

    private fun cancelUpTimerTask() {
        // Both are nulled after cancelling, so this may run repeatedly and also before any
        // watchdog exists.
        if (mUpTimer != null) {
            mUpTimer?.cancel()
            mUpTimer = null
        }
        if (mUpTimerTask != null) {
            mUpTimerTask?.cancel()
            mUpTimerTask = null
        }
    }

    @BusUtils.Bus(tag = BleUtils.EVENT_8102)
    fun get8102(sn: Int) {
        // An acknowledgement ends the current watchdog and clears the retry count before the next
        // packet.
        cancelUpTimerTask()
        BleLog.e("进度", "收到8102::数据包序号为::$sn")
        reUpSendTimes = 0
        // With bagSize 4, acknowledging sn 3 ends the upgrade. Acknowledging sn 1 sends packet 2
        // and starts a fresh watchdog.
        if (sn == bagSize - 1) {
            LogUtil.toastSuccess("升级成功！")
        } else {
            currentSN = sn + 1
            send0102()
            excuUpTimeTask()
        }
    }

    @BusUtils.Bus(tag = BleUtils.EVENT_8101)
    fun upGrade() {
        runOnUiThread {
            // Polling stops before the first packet; isSend then keeps any later getdetail from
            // sending.
            cancelTimerTask()
            currentSN = 0
            isSend = true
            // Example: 1000 bytes give 1000 / 150 = 6 full packets with 100 bytes left, so bagSize
            // is 7; 300 bytes give exactly 2.
            val bagSizeLong = data!!.size / 150L
            // one more packet for the remaining bytes
            val bagSizeTemp = if (data!!.size % 150 == 0) bagSizeLong else bagSizeLong + 1
            bagSize = bagSizeTemp.toInt()
            BleLog.e("进度", "总包数::$bagSize")
            // Only the first packet is sent here; each later one waits for its acknowledgement in
            // get8102.
            send0102()
        }
    }

    private fun send0102() {
        // An index past the last packet only shows the completion toast.
        if (currentSN > bagSize) {
            LogUtil.toastSuccess("升级完成！")
            return
        }
        if (bagSize > 0) {
            var i = 0
            // Walks indexes up to currentSN and sends only that packet; jumping i to bagSize ends
            // the loop at the first index past it.
            while (i < bagSize) {
                if (i == bagSize - 1) {
                    // isSend is cleared as the last packet goes out, so polling may send again
                    // after it.
                    isSend = false
                }
                if (i == currentSN) {
                    // Progress is index / (bagSize - 1): with bagSize 5, packet 2 shows 50%, and
                    // the last packet shows 100%.
                    val pI = i.toDouble() / (bagSize - 1) * 100.0
                    BleLog.e("进度", "已升级${pI}%")
                    runOnUiThread {
                        pbUpgrade?.progress = pI.toInt()
                        val format2 = MsgUtil.format2(pI)
                        tvProgress?.text = "已升级${format2}%"
                    }
                    // The last packet carries the remainder: for 1000 bytes, index 6 copies 100
                    // bytes from offset 900. Other packets copy 150 bytes.
                    val bytes = if (i == bagSize - 1) {
                        ByteUtils.copyFrom(data!!, i * 150, data!!.size - i * 150)
                    } else {
                        ByteUtils.copyFrom(data!!, i * 150, 150)
                    }
                    BleLog.e("进度", "发送0102::数据包序号为::$currentSN")
                    if (i == bagSize - 1) {
                        // Arguments: total image size, packet index, this packet's length, its
                        // bytes, and the target device.
                        BleUtils.write0102(
                            data!!.size,
                            i,
                            data!!.size - i * 150, bytes, mConnectedDevice
                        )
                    } else {
                        BleUtils.write0102(data!!.size, i, 150, bytes, mConnectedDevice)
                    }
                } else if (i > currentSN) {
                    i = bagSize
                }
                i++
            }
        }
    }

    private fun toCharge(cmd: String) {
        // Nothing happens without a pile code. port, prePayFee and chargeValue are sent as null,
        // and the reply reaches chargeback or chargeerror.
        pileCode?.let {
            val body = HttpBody()
            try {
                body.addParams("cmd", cmd)
                    .addParams("pileCode", pileCode)
                    .addParams("pileType", "01")
                    .addParams("port", null)
                    .addParams("prePayFee", null)
                    .addParams("chargeValue", null)
                showLoadingDialog()
                setShowLoading(true)
                presenter!!.toCharge(body.toBody())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun ChargeStatusInfo(data: ChargeStatusInfoBean?) {
        dismissLoadingDialog()
        data?.let {
            chargeStatusInfoBean = it
            // With the socket open and a status known, the socket's connector status overrides the
            // HTTP one. Otherwise the HTTP value is adopted and broadcast to other bus listeners.
            if (mWebSocketClient?.isOpen() == true && mConnectorStatus != -1) {
                chargeStatusInfoBean?.connectorStatus = mConnectorStatus!!
            } else {
                mConnectorStatus = chargeStatusInfoBean?.connectorStatus
                BusUtils.post("update_charge_status", mConnectorStatus.toString())
            }
            chargeStatus(chargeStatusInfoBean)
            // Asks for the elapsed charging time; getChargingDuration starts or stops the clock.
            presenter!!.getChargingDuration(mChargePointCode)
        }

    }

    override fun error(msg: String) {
        setShowLoading(false)
        dismissLoadingDialog()
        ToastUtils.showShort(msg)
    }

    /**
     * A deleted pile has no detail left to show, so the screen closes.
     */
    override fun deletePileback(data: Any?) {
        dismissLoadingDialog()
        finish()
    }

    override fun showError(msg: String?) {
        dismissLoadingDialog()
        ToastUtils.showShort(msg)
    }

    override fun ChargeStatus(data: String) {
        dismissLoadingDialog()
        // Pile state codes: "01" charging, "04" standby, "05" malfunction, "07" offline. Any other
        // code shows standby with the button disabled and dimmed.
        when (data) {
            "05" -> {
                mCharge?.alpha = 0.5F
                mCharge?.isSelected = true
                mCharge?.text = getString(R.string.charge_start)
                mProgressBar?.indeterminateDrawable = stayDrawable
                mCharge?.isEnabled = false
                mChargeStatusName?.setText(R.string.malfunction)
                mChargeStatusName?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.charging, 0, 0, 0)
            }
            "04" -> {
                mCharge?.isSelected = true
                mCharge?.text = getString(R.string.charge_start)
                mCharge?.alpha = 1F
                mProgressBar?.indeterminateDrawable = stayDrawable
                mCharge?.isEnabled = true
                mChargeStatusName?.setText(R.string.Standby)
            }
            "07" -> {
                mCharge?.alpha = 0.5F
                mCharge?.isSelected = true
                mCharge?.text = getString(R.string.charge_start)
                mProgressBar?.indeterminateDrawable = stayDrawable
                mCharge?.isEnabled = false
                mChargeStatusName?.setText(R.string.offline)
            }
            "01" -> {
                mCharge?.isSelected = false
                mCharge?.alpha = 1F
                mCharge?.text = getString(R.string.charge_stop)
                mProgressBar?.indeterminateDrawable = routeDrawable
                mCharge?.isEnabled = true
                mChargeStatusName?.setText(R.string.charging)
            }
            else -> {
                mCharge?.alpha = 0.5F
                mCharge?.isSelected = true
                mCharge?.text = getString(R.string.charge_start)
                mProgressBar?.indeterminateDrawable = stayDrawable
                mCharge?.isEnabled = false
                mChargeStatusName?.setText(R.string.Standby)
            }
        }
    }


    override fun chargeback(data: ChargeBack) {
        // Waits 2 s before closing the dialog and reading the result. On status 1 the detail is
        // fetched again; every status shows statusRemark.
        Handler().postDelayed({
            this.runOnUiThread {
                setShowLoading(false)
                dismissLoadingDialog()
            }
            try {
                if (data.status == 1) {
                    ToastUtils.showShort(data.statusRemark)
                    getdetail()
                } else {
                    ToastUtils.showShort(data.statusRemark)
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }, 2000)
    }

    override fun subscribeback(data: List<SubscrbeItem>) {
        dismissLoadingDialog()
        // The add button only shows while there is no reservation; updateCharge edits the first
        // reservation instead of adding another.
        mAddTime?.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        // The adapter gets this list object cast to ArrayList.
        mSubscribeAdapter!!.setNewData(data as ArrayList<SubscrbeItem>)
    }

    override fun deleteSubscribeCallback(data: Any) {
        dismissLoadingDialog()
        ToastUtils.showShort(R.string.delete_success)
        // Closes the swiped row's menu before the list is reloaded from the server.
        mRecycleView?.closeMenu()
        getSubscribeList()
    }

    override fun chargeerror(errorMsg: String) {
        setShowLoading(false)
        dismissLoadingDialog()
        ToastUtils.showShort(errorMsg)
    }

    /**
     * Calls getdetail every 4 s, the first time after 0.5 s. It is started by the first
     * getPileStatue and again by each onResume after it; onStop cancels it, and so does a new
     * start, so only one timer runs.
     */
    private fun excuTimeTask() {
        // Cancelling first ensures at most one polling timer, even when onResume and getPileStatue
        // both start one.
        cancelTimerTask()
        mTimer = Timer()
        mTimerTask = object : TimerTask() {
            override fun run() {
                getdetail()
            }
        }
        // First run after 0.5 s, then every 4 s.
        mTimer!!.schedule(mTimerTask, 500, 4000)
    }

    override fun onDestroy() {
        // The pending timeout warning, the elapsed-time clock and polling are stopped before
        // super.onDestroy; the bus is unregistered last.
        mCharge?.removeCallbacks(runnableTimeOut)
        stopTimer()
        cancelTimerTask()
        super.onDestroy()
        BusUtils.unregister(this@ChargeDetailActivity)
    }

    private fun cancelTimerTask() {
        // Both are nulled after cancelling, so this is harmless to call twice, as onStop and
        // onDestroy do.
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
        if (mTimerTask != null) {
            mTimerTask?.cancel()
            mTimerTask = null
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mSubscribeAdapter!!.data[position]
        // Once ChargeDetailCallback has stored the detail, a tap opens AddSubscribeActivity with
        // that reservation; before that it opens the time picker.
        mChargeDetailBean?.let {
            val intent = Intent(this, AddSubscribeActivity::class.java)
            intent.putExtra("pileCode", pileCode)
            intent.putExtra("data", item as Serializable)
            startActivity(intent)
        } ?: setSubscrbeClick()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_delete -> {
                // On a Bluetooth pile, the reservation is first deleted on the pile with command
                // 0036. updateChargeNa then deletes it on the server using the saved position.
                if (mIsBlePile) {
                    if (!mBleConnected || mConnectedDevice == null) {
                        LogUtil.toastWarning(getString(R.string.ble_notconnected))
                    } else {
                        mCurrentIndex = position
                        BleUtils.write0036(mConnectedDevice!!)
                    }
                } else {
                    // Network piles delete on the server directly; deleteSubscribeCallback reloads
                    // the list.
                    val subscrbeItem = mSubscribeAdapter!!.data[position]
                    deleteSubscribe(subscrbeItem)
                }
            }
        }
    }

    private fun deleteSubscribe(subscrbeItem: SubscrbeItem?) {
        // A null item is ignored and no dialog appears.
        subscrbeItem?.let {
            showLoadingDialog()
            presenter!!.deleteSubscribe(it.bookChargeId)
        }
    }

    /**
     * 设置预约充电
     */
    fun setSubscrbeClick() {
        mSelectTimeStart = true
        // The builder's own time-selected callback is empty; the custom layout's Save button below
        // does all the work.
        pvTime = TimePickerBuilder(this) { date, v -> }
            .setLayoutRes(R.layout.custom_time) { v ->
                val llTimeStart = v.findViewById<LinearLayout>(R.id.ll_time_start)
                val llTimeEnd = v.findViewById<LinearLayout>(R.id.ll_time_end)
                val tvTimeStart = v.findViewById<TextView>(R.id.tv_time_start)
                val tvTimeEnd = v.findViewById<TextView>(R.id.tv_time_end)
                val tvTimeStartShow = v.findViewById<TextView>(R.id.tv_time_start_show)
                val tvTimeEndShow = v.findViewById<TextView>(R.id.tv_time_end_show)
                val tvSave = v.findViewById<TextView>(R.id.tv_save)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)

                // Ignored while the start tab is already active, so the tab is only toggled back
                // from the end tab.
                tvTimeStart.setOnClickListener {
                    if (mSelectTimeStart) {
                        return@setOnClickListener
                    }
                    selectedTab(llTimeStart, llTimeEnd, tvTimeStart, tvTimeEnd, tvTimeStartShow, tvTimeEndShow)
                }
                tvCancel.setOnClickListener {
                    pvTime!!.dismiss()
                }

                val startHourStart = v.findViewById<WheelView>(R.id.hour)
                val startMinStart = v.findViewById<WheelView>(R.id.min)
                val startHourEnd = v.findViewById<WheelView>(R.id.hour_end)
                val startMinEnd = v.findViewById<WheelView>(R.id.min_end)
                // The start wheels are handed to StartTimeTask, which runs 50 ms later on a Timer
                // thread.
                val startTimerTask: TimerTask = StartTimeTask(this, tvTimeStartShow, startHourStart, startMinStart)
                val timer = Timer()
                timer.schedule(startTimerTask, 50)

                // End wheels list hours 0–23 and minutes 0–59 without wrapping, so a wheel's index
                // equals its value for getTime.
                val adapterHour = NumericWheelAdapter(0, 23)
                startHourEnd.adapter = adapterHour
                startHourEnd.setDividerColor(resources.getColor(R.color.blue_02))
                startHourEnd.setGravity(Gravity.CENTER)
                startHourEnd.setCyclic(false)

                val adapterMin = NumericWheelAdapter(0, 59)
                startMinEnd.adapter = adapterMin
                startMinEnd.setDividerColor(resources.getColor(R.color.blue_02))
                startMinEnd.setGravity(Gravity.CENTER)
                startMinEnd.setCyclic(false)

                // Only switches when the start tab is active. EndTimeTask then runs 50 ms later
                // with the end wheels.
                tvTimeEnd.setOnClickListener {
                    if (mSelectTimeStart) {
                        selectedTab(llTimeStart, llTimeEnd, tvTimeStart, tvTimeEnd, tvTimeStartShow, tvTimeEndShow)
                        val endTimerTask: TimerTask = EndTimeTask(this, tvTimeEndShow, startHourEnd, startMinEnd)
                        Timer().schedule(endTimerTask, 50)
                    }
                }

                // Each wheel change rewrites its tab's "HH:mm" display from both wheels of that
                // tab.
                startHourStart.setOnItemSelectedListener {
                    tvTimeStartShow.text = getTime(startHourStart, startMinStart)
                }
                startMinEnd.setOnItemSelectedListener {
                    tvTimeEndShow.text = getTime(startHourEnd, startMinEnd)
                }
                startMinStart.setOnItemSelectedListener {
                    tvTimeStartShow.text = getTime(startHourStart, startMinStart)
                }
                startHourEnd.setOnItemSelectedListener {
                    tvTimeEndShow.text = getTime(startHourEnd, startMinEnd)
                }

                tvSave.setOnClickListener click@{
                    // The end display is checked, so the user must have visited the end tab before
                    // saving.
                    if (tvTimeEndShow.text.isNullOrEmpty()) {
                        LogUtil.toastWarning(getString(R.string.endTiemFirst))
                        return@click
                    }

                    val nowTime = System.currentTimeMillis()
                    // The date part of the default "date time" string is reused, so both times are
                    // placed on today's date.
                    val todayString = TimeUtils.millis2String(nowTime)
                    val todayArr = todayString.split(" ")

                    mStartTime = getTime(startHourStart, startMinStart)
                    mEndTime = getTime(startHourEnd, startMinEnd)

                    val timeStart = mStartTime + ":00"
                    val timeEnd = mEndTime + ":00"

                    var startTimeMillis = TimeUtils.string2Millis(todayArr[0] + " " + timeStart)
                    var endTimeMillis = TimeUtils.string2Millis(todayArr[0] + " " + timeEnd)

                    // A start earlier than now, such as 13:00 chosen at 14:30, needs confirmation
                    // in showReserveChargeDialog before anything is sent.
                    if (startTimeMillis < nowTime) {
                        showReserveChargeDialog()
                        return@click
                    }

                    // An end at or before the start moves to the next day: 22:00–06:00 becomes a
                    // window ending at 06:00 tomorrow.
                    if (endTimeMillis <= startTimeMillis) {
                        endTimeMillis = TimeUtils.getMillis(endTimeMillis, 1, 86400000)
                    }


                    // Only a Bluetooth pile is written to here. Command 0035 takes epoch seconds,
                    // and the pile's reply reaches updateCharge through EVENT_8035.
                    if (mIsBlePile) {
                        if (!mBleConnected || mConnectedDevice == null) {
                            LogUtil.toastWarning(getString(R.string.ble_notconnected))
                        } else {
                            runOnUiThread {
                                showLoadingDialog()
                            }
                            BleUtils.write0035((startTimeMillis / 1000).toInt(), (endTimeMillis / 1000).toInt(), mConnectedDevice)
                        }
                    }
                }
            }
            .setDate(null)
            .setTextColorCenter(resources.getColor(R.color.blue_b6))
            .setDividerColor(resources.getColor(R.color.blue_02))
            .setLineSpacingMultiplier(2.5f)
            .setLabel("", "", "", "", "", "")
            .setType(booleanArrayOf(false, false, false, true, true, false)) //分别对应年月日时分秒，显示数据设置为true，隐藏数据设置为false
            .build()
        pvTime!!.show()
    }


    private fun showReserveChargeDialog() {
        val dialog = MaterialDialog(this)
        dialog.setContentView(R.layout.dialog_charge_sure)
        dialog.cornerRadius(ConvertUtils.dp2px(22f).toFloat())

        val tvDialogSureTitle = dialog.findViewById<TextView>(R.id.tv_dialog_sure_title)
        tvDialogSureTitle.text = getString(R.string.ReserveChargeDialog)

        val tvDialogSure = dialog.findViewById<TextView>(R.id.tv_dialog_sure)
        val tvDialogCancel = dialog.findViewById<TextView>(R.id.tv_dialog_cancel)
        tvDialogSure.setOnClickListener {
            dialog.dismiss()
            // Uses the times stored on Save, so the start stays today even though it is already
            // past; only the end may move a day.
            val timeStart = mStartTime + ":00"
            val timeEnd = mEndTime + ":00"
            val todayString = TimeUtils.millis2String(System.currentTimeMillis())
            val todayArr = todayString.split(" ")


            val startTimeMillis = TimeUtils.string2Millis(todayArr[0] + " " + timeStart)
            var endTimeMillis = TimeUtils.string2Millis(todayArr[0] + " " + timeEnd)



            if (endTimeMillis <= startTimeMillis) {
                endTimeMillis = TimeUtils.getMillis(endTimeMillis, 1, 86400000)
            }

            // Closes the picker under the dialog before sending.
            pvTime?.dismiss()
            if (mIsBlePile) {
                if (!mBleConnected || mConnectedDevice == null) {
                    LogUtil.toastWarning(getString(R.string.ble_notconnected))
                } else {
                    runOnUiThread { showLoadingDialog() }
                    BleUtils.write0035((startTimeMillis / 1000).toInt(), (endTimeMillis / 1000).toInt(), mConnectedDevice)
                }
            }
        }
        tvDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun getTime(startHourStart: WheelView, startMinStart: WheelView): String {
        // currentItem is a wheel index, equal to the value for wheels starting at 0: hour 9,
        // minute 5 gives "09:05".
        val hour = String.format("%02d", startHourStart.currentItem)
        val minute = String.format("%02d", startMinStart.currentItem)
        return "$hour:$minute"
    }

    @BusUtils.Bus(tag = BleUtils.EVENT_8035)
    fun updateCharge() {
        dismissLoadingDialog()
        // Runs after the pile accepted the window over Bluetooth. The same window is then saved on
        // the server.
        pvTime!!.dismiss()
        val body = HttpBody()
        try {
            // corpNo, gunPort "01" and repeatTypeCode "03" are fixed. The times are the "HH:mm"
            // strings from Save.
            body.addParams("corpNo", "CO1524100773815")
                .addParams("pileCode", pileCode).addParams("custPhone", SPUtils.getInstance().getString("phone")).addParams("gunPort", "01")
                .addParams("startChargeTime", mStartTime).addParams("endChargeTime", mEndTime).addParams("repeatTypeCode", "03")
            showLoadingDialog()
            // With a reservation already listed, the first one is edited by its bookChargeNo;
            // otherwise a new one is added.
            if (mSubscribeAdapter!!.data.isNotEmpty()) {
                body.addParams("bookChargeNo", (mSubscribeAdapter!!.data[0] as SubscrbeItem).bookChargeNo)
                presenter!!.editSubscribe(body.toBody())
            } else {
                presenter!!.AddSubscribe(body.toBody())
            }
            pvTime!!.dismiss()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @BusUtils.Bus(tag = BleUtils.EVENT_8036)
    fun updateChargeNa() {
        // Uses the position saved in onItemChildClick when the Bluetooth delete started; the list
        // must not change in between.
        val subscrbeItem = mSubscribeAdapter!!.data[mCurrentIndex] as SubscrbeItem
        deleteSubscribe(subscrbeItem)
    }

    @SuppressLint("ResourceAsColor")
    private fun selectedTab(
        llTimeStart: LinearLayout,
        llTimeEnd: LinearLayout,
        tvTimeStart: TextView,
        tvTimeEnd: TextView,
        tvTimeStartShow: TextView,
        tvTimeEndShow: TextView
    ) {
        // The active tab's texts get the brighter white, and only its wheel group is visible.
        // INVISIBLE keeps the space of the other group.
        mSelectTimeStart = !mSelectTimeStart
        tvTimeStart.setTextColor(resources.getColor(if (mSelectTimeStart) R.color.white_0_75 else R.color.white_0_5))

        tvTimeStartShow.setTextColor(resources.getColor(if (mSelectTimeStart) R.color.white_0_75 else R.color.white_0_5))

        tvTimeEnd.setTextColor(resources.getColor(if (mSelectTimeStart) R.color.white_0_5 else R.color.white_0_75))

        tvTimeEndShow.setTextColor(resources.getColor(if (mSelectTimeStart) R.color.white_0_5 else R.color.white_0_75))

        llTimeStart.visibility = if (mSelectTimeStart) View.VISIBLE else View.INVISIBLE
        llTimeEnd.visibility = if (mSelectTimeStart) View.INVISIBLE else View.VISIBLE
    }

    override fun editSubscribeCallback(data: Any?) {
        dismissLoadingDialog()
        LogUtil.toastSuccess(resources.getString(R.string.modify_success))
        // Reloads so the list and the add button reflect the change.
        getSubscribeList()
    }

    override fun AddSubscribeCallback(data: Any?) {
        dismissLoadingDialog()
        LogUtil.toastSuccess(resources.getString(R.string.add_success))
        getSubscribeList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the request code from openReservedWindow.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                val startTimeMillis = data!!.extras!!.getLong("startTimeMillis")
                val endTimeMillis = data.extras!!.getLong("endTimeMillis")
                // The value is in minutes. Start 22:00 and end 06:00 give 480 after the end moves
                // a day. A start already past today is moved to tomorrow.
                val second = getMinutesDifference(startTimeMillis, endTimeMillis)
                toDataTransferBean(
                    second.toString(),
                    if (startTimeMillis < System.currentTimeMillis()) increaseTimestampByOneDay(startTimeMillis) else startTimeMillis
                )
            }
        }
    }


    private fun webConnect() {
        // The listener is set before connecting, so open and msg reach this activity.
        mWebSocketClient?.mSocketListener = this
        mWebSocketClient?.connectDevice()
    }

    override fun open(msg: String) {
        // Posted to the view's thread, then a full status read runs.
        tvTime?.post { getdetail() }
    }

    override fun msg(msg: String) {
        val recived = GsonUtils.fromJson(msg, WebSocketRecived::class.java)

        // Messages for other devices on the same client are ignored.
        if (recived.deviceCode == mWebSocketClient?.mDeviceCode) {

            when (recived.action) {
                "StatusNotification" -> {
                    // The payload is turned back into JSON and parsed as Payload to get typed
                    // fields. A null connectorStatus throws at the !!.
                    val payload =
                        GsonUtils.fromJson(Gson().toJson(recived.payload).toString(), Payload::class.java)
                    mConnectorStatus = payload?.connectorStatus!!
                    chargeStatusInfoBean?.connectorStatus = payload?.connectorStatus!!
                    mRecycleView?.post {
                        chargeStatus(chargeStatusInfoBean)
                        // Not charging stops the elapsed-time clock; otherwise the duration is
                        // fetched again and the clock restarts from it.
                        if (chargeStatusInfoBean?.isCharging == false) {
                            stopTimer()
                        } else {
                            presenter!!.getChargingDuration(mChargePointCode)
                        }
                    }
                    BusUtils.post("update_charge_status", chargeStatusInfoBean?.connectorStatus.toString())
                }
                "MeterValues" -> {
                    val payload =
                        GsonUtils.fromJson(Gson().toJson(recived.payload).toString(), Payload::class.java)
                    // Meter pushes replace currentMeterValue whole, including timeConsume, which
                    // the clock then keeps counting.
                    chargeStatusInfoBean?.currentMeterValue = payload
                    mRecycleView?.post { chargeStatus(chargeStatusInfoBean) }
                }
                "ChangeConfiguration" -> {
                    // Any reply cancels the pending timeout. success 1 is shown as a warning; any
                    // other value counts as success and the settings are reloaded.
                    mCharge?.removeCallbacks(runnableTimeOut)
                    ProgressDialogUtil.dismiss()

                    mRecycleView?.post {
                        when (recived.success) {
                            1 -> {
                                val message = recived.message
                                LogUtil.toastWarning(if (message.isNullOrEmpty()) getString(R.string.The_charging_post_network_status_is_unstable) else message)
                            }
                            else -> {
                                LogUtil.toastSuccess(getString(R.string.Successful))
                                presenter!!.chargePointSetting(mChargePointCode)
                            }
                        }
                    }
                }

                "StopCharge" -> {
                    mCharge?.removeCallbacks(runnableTimeOut)
                    ProgressDialogUtil.dismiss()
                    when (recived.success) {
                        1 -> {
                            mRecycleView?.post {
                                val message = recived.message
                                LogUtil.toastWarning(if (message.isNullOrEmpty()) getString(R.string.The_charging_post_network_status_is_unstable) else message)
                            }
                        }
                        else -> {
                            // A successful stop sets connector status 5 locally right away, then a
                            // full read confirms it.
                            mConnectorStatus = 5
                            chargeStatusInfoBean?.connectorStatus = 5
                            mRecycleView?.post {
                                chargeStatus(chargeStatusInfoBean)
                                //更新充电状态
                                getdetail()
                            }
                            BusUtils.post("update_charge_status", mConnectorStatus.toString())
                        }
                    }
                }

                "StopTransaction" -> {
                    getdetail()
                }

                "StartCharge" -> {
                    mCharge?.removeCallbacks(runnableTimeOut)
                    ProgressDialogUtil.dismiss()
                    when (recived.success) {
                        1 -> {
                            mRecycleView?.post {
                                // The warning says the pile is waiting to start when
                                // isChargWaiting is true; otherwise it uses the server message, or
                                // the network text if that is empty.
                                mRecycleView?.post {
                                    var message = recived.message ?: ""
                                    if (chargeStatusInfoBean?.isChargWaiting == true) {
                                        message = getString(R.string.Charging_pile_is_waiting_to_be_started)
                                    } else if (message.isEmpty()) {
                                        message = getString(R.string.The_charging_post_network_status_is_unstable)
                                    }
                                    LogUtil.toastWarning(message)
                                }
                            }
                        }
                        else -> {
                            // A successful start sets connector status 2 locally and starts the
                            // duration clock without waiting for a status push.
                            mConnectorStatus = 2
                            chargeStatusInfoBean?.connectorStatus = 2
                            mRecycleView?.post {
                                chargeStatus(chargeStatusInfoBean)
                                presenter!!.getChargingDuration(mChargePointCode)
                            }
                            BusUtils.post("update_charge_status", mConnectorStatus.toString())
                        }
                    }
                }

                "DataTransfer" -> {
                    mCharge?.removeCallbacks(runnableTimeOut)
                    ProgressDialogUtil.dismiss()
                    mRecycleView?.post {
                        when (recived.success) {
                            1 -> {
                                val message = recived.message
                                LogUtil.toastWarning(if (message.isNullOrEmpty()) getString(R.string.The_charging_post_network_status_is_unstable) else message)
                            }
                            else -> {
                                LogUtil.toastSuccess(getString(R.string.Successful))
                                presenter!!.chargePointSetting(mChargePointCode)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        // Status is unknown while disconnected. A reconnect is tried after reConnectTime, and each
        // later close schedules another.
        mConnectorStatus = -1
        mRecycleView?.postDelayed({
            mWebSocketClient?.connectDevice()
        }, reConnectTime)
    }

    override fun onError(ex: Exception) {
        mConnectorStatus = -1
    }


    fun chargeTimeOut(status: String) {

        // Only one timeout is tracked; a new call replaces the reference, so only the latest can
        // be removed by a reply.
        runnableTimeOut = Runnable {
            ProgressDialogUtil.dismiss()
            var message = status
            if (chargeStatusInfoBean?.isChargWaiting == true) {
                message = getString(R.string.Charging_pile_is_waiting_to_be_started)
            }
            LogUtil.toastWarning(message)
        }
        // 35 × 1000 = 35000 ms. Any matching socket reply removes it before it fires.
        mCharge?.postDelayed(runnableTimeOut, OVERTIME * 1000)
    }

    override fun getPointDetail(data: AppChargePointDetail?) {
        // A null networkingMode becomes the text "null". The status line shows only when
        // onlineOfflineStatus is 0.
        networkingMode = data?.networkingMode.toString()
        mIsSupport4G = data!!.support4G
        tvStatus?.visibility = if (data.onlineOfflineStatus == 0) View.VISIBLE else View.GONE
        tvStatus?.text = if (data.networkingMode == "4G") {
            getString(R.string.have_connected_4G)
        } else {
            // The Wi-Fi name is kept only for piles not on 4G.
            wifiName = data.wifiName
            getString(R.string.connected_4g_wifi)
        }
    }

    override fun getChargePointSetting(data: ChargePointSetting?) {
        mChargePointSetting = data!!
        // Mode text and "<value>A" current also serve as the selected markers in the two bottom
        // dialogs, which compare against them.
        tvChargeMode?.text = data.getGetChargeMode()
        tvChargeModeElectric?.text = data.maxChargeCurrent.toString() + "A"

        //是否开启预约充电,允许true,禁止false
        tvTime?.visibility = if (data.isReservation()!!) View.VISIBLE else View.GONE
        tvTime?.text = getString(R.string.everyday) + "\n" + "${data.showReservationStartTime}-${data.showReservationStopTime}"

        // Redrawn because chargeStatus reads the charge mode from the new settings, for example to
        // disable the button in plug-and-charge mode.
        chargeStatus(chargeStatusInfoBean)

    }

    override fun getCurrentList(data: List<String>) {
        strings = data
    }

    override fun getChargingDuration(data: String?) {
        // An empty duration means no running charge, so the clock stops.
        if (data.isNullOrEmpty()) {
            stopTimer()
            return
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The "HH:mm:ss" duration is placed on a fixed date so it can be counted in milliseconds:
        // "01:02:03" becomes that date at 01:02:03.
        var date = sdf.parse("2023-01-01 $data")
        chargeTimeLong = date.time
        timeClock()
    }

    private fun timeClock() {
        // A fresh Timer each time, since stopTimer cancels the old one and a cancelled Timer
        // cannot be scheduled again.
        timer = Timer()
        countDownTask?.cancel()
        count = 0
        countDownTask = object : TimerTask() {
            override fun run() {
                // Each tick adds 1 s and keeps only the time part: "01:02:03" becomes "01:02:04".
                // It is written into the model and redrawn on the UI thread.
                chargeTimeLong = chargeTimeLong!! + 1000
                val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(chargeTimeLong!!))
                chargeTime = sdf1.split(" ")[1]
                chargeStatusInfoBean?.currentMeterValue?.let {
                    it.timeConsume = chargeTime!!
                }
                mVoltage?.post { setTime() }
            }

        }
        timer!!.schedule(countDownTask, 0, 1000)
    }

    private fun stopTimer() {
        timer?.cancel()
    }

    fun showChargeModelDialog() {
        val dialog = CustomDialog(this)
        @SuppressLint("InflateParams") val view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_charge, null)
        val rvList = view.findViewById<RecyclerView>(R.id.rv_list)
        val ivCancel = view.findViewById<ImageView>(R.id.iv_cancel)
        val adapter = DialogBottomAdapter()
        rvList.adapter = adapter
        val listOf = ArrayList<SelectBean>()
        // Each option is marked selected when its label equals the mode text currently shown.
        listOf.add(SelectBean(tvChargeMode!!.text == getString(R.string.Start_stop_Charging), getString(R.string.Start_stop_Charging)))
        listOf.add(SelectBean(tvChargeMode!!.text == getString(R.string.Plug_and_charge), getString(R.string.Plug_and_charge)))
        listOf.add(SelectBean(tvChargeMode!!.text == getString(R.string.Reserve_time_to_charge), getString(R.string.Reserve_time_to_charge)))
        adapter.setNewInstance(listOf)
        // Positions follow the list order above; ChargeModelItemClickListener handles them: 0 the
        // default mode, 1 plug-and-charge after a notice, 2 AddSubscribeActivity (result 1002).
        adapter.setOnItemClickListener(ChargeModelItemClickListener(dialog, this))

        ivCancel.setOnClickListener {
            dialog.cancel()
        }
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.bottom_animation)
        dialog.setContentView(view)
        dialog.show()

    }

    fun showChargeCurrentDialog(data: ChargePointSetting?) {
        val list = ArrayList<SelectBean>()

        strings.forEach {
            // Options are labelled value + "A"; the one matching the shown current is marked
            // selected.
            list.add(SelectBean(tvChargeModeElectric!!.text == (it + "A"), it + "A"))
        }

        val dialog = CustomDialog(this)

        @SuppressLint("InflateParams") val view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_charge, null)
        val rvList = view.findViewById<RecyclerView>(R.id.rv_list)
        val ivCancel = view.findViewById<ImageView>(R.id.iv_cancel)
        view.findViewById<TextView>(R.id.tv_selector_mode).text = getString(R.string.maximum_current_setting)

        val adapter = DialogBottomAdapter()
        rvList.adapter = adapter
        adapter.setNewInstance(list)
        adapter.setOnItemClickListener { adapters, itemView, position ->
            if (strings[position] + "A" == mChargePointSetting?.maxChargeCurrent.toString() + "A") return@setOnItemClickListener
            configPile("MaxChargeCurrent", strings[position])
            dialog.dismiss()
        }
        ivCancel.setOnClickListener {
            dialog.cancel()
        }
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.bottom_animation)
        dialog.setContentView(view)
        dialog.show()
    }

    fun configPile(attributeName: String = "ChargeMode", attributeValue: String = "Authorized-Charge") {
        // Refused while isCharging is true or still null; only a confirmed non-charging state may
        // change settings.
        if (chargeStatusInfoBean?.isCharging != false) {
            LogUtil.toastWarning(getString(R.string.unChange_charge))
            return
        }

        ProgressDialogUtil.showProgressDialog(this)
        // The shared client for this device is reused, and this activity becomes its listener if
        // it has none.
        mWebSocketClient = WebSocketClient.getInstance(deviceCode!!)
        if (mWebSocketClient?.mSocketListener == null) {
            mWebSocketClient?.mSocketListener = this
        }
        // Runs on its own thread because of the sleeps: wait reConnectTime, reconnect, wait 1 s,
        // send the command, then arm the 35 s timeout. The reply comes through msg.
        val runnable = Runnable {
            Thread.sleep(reConnectTime)
            mWebSocketClient?.connectDevice()
            Thread.sleep(1000)
            mWebSocketClient?.toChangeConfiguration("ChangeConfiguration", deviceCode!!, connectorId, idTag, attributeValue, attributeName)
            chargeTimeOut(getString(R.string.The_charging_post_network_status_is_unstable))
        }
        Thread(runnable).start()
    }

    private fun toDataTransferBean(reserveChargeTime: String, reserveStartTime: Long) {
        // Same guard and sequence as configPile, but sends a DataTransfer with the duration in
        // minutes and the start time in ms.
        if (chargeStatusInfoBean?.isCharging != false) {
            LogUtil.toastWarning(getString(R.string.unChange_charge))
            return
        }
        ProgressDialogUtil.showProgressDialog(this)
        mWebSocketClient = WebSocketClient.getInstance(deviceCode!!)
        if (mWebSocketClient?.mSocketListener == null) {
            mWebSocketClient?.mSocketListener = this
        }
        val runnable = Runnable {
            Thread.sleep(reConnectTime)
            mWebSocketClient?.connectDevice()
            Thread.sleep(1000)
            mWebSocketClient?.toDataTransferBean("DataTransfer", deviceCode!!, connectorId, idTag, reserveChargeTime, reserveStartTime)
            chargeTimeOut(getString(R.string.The_charging_post_network_status_is_unstable))
        }
        Thread(runnable).start()
    }

    private fun increaseTimestampByOneDay(timestamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        // Adds a calendar day, not a fixed 86400000 ms, so the wall-clock time stays the same
        // across a daylight-saving change.
        calendar.add(Calendar.DAY_OF_YEAR, 1) // 增加一天
        return calendar.timeInMillis
    }

    private fun getMinutesDifference(timestamp1: Long, timestamp2: Long): Long {
        // 增加一天
        val date1 = Date(timestamp1)
        // An end at or before the start is moved a day on. Integer division truncates: 90.5
        // minutes gives 90.
        val date2: Date = if (timestamp1 >= (timestamp2)) {
            Date(increaseTimestampByOneDay(timestamp2))
        } else {
            Date(timestamp2)
        }

        // 计算时间差（毫秒）
        val millisecondsDifference: Long = date2.time - date1.time

        // 将毫秒差转换为分钟
        return millisecondsDifference / (1000 * 60)
    }

    /**
     * Opens the window screen, with the current setting when both reservation times are present;
     * its Save comes back to onActivityResult under request code 1002.
     */
    fun openReservedWindow(intent: Intent) {
        if (!mChargePointSetting?.showReservationStartTime.isNullOrEmpty() && !mChargePointSetting?.showReservationStopTime.isNullOrEmpty()) {
            intent.putExtra("data", mChargePointSetting as Serializable)
        }
        startActivityForResult(intent, 1002)
    }

    fun showAddSaleOrder() {
        HintDialog.showHintDialog(this)
        // The hint dialog's binding is shared, so its texts are set after showHintDialog has
        // created it.
        HintDialog.binding.tvContent.text = getString(R.string.In_plug_in_and_charging_mode)
        HintDialog.binding.tvTitle.text = getString(R.string.notice)
        HintDialog.binding.tvSure.text = getString(R.string.Confirm)
        HintDialog.binding.tvCancel.text = getString(R.string.cancel)
        HintDialog.binding.tvSure.setOnNoMultiClick { onMultiClick(AddSaleOrderClick(this@ChargeDetailActivity)) }
        HintDialog.binding.tvCancel.setOnNoMultiClick(AddSaleOrderCancelClick)
    }

    override fun ChargeDetailCallback(data: ChargeDetailNewBean?) {
        mChargeDetailBean = data
        val jsonObject = JsonObject()
        jsonObject.addProperty("chargePointCode", mChargePointCode)
        // The firmware version from the detail drives the upgrade check; its reply reaches
        // UpdateDetail.
        jsonObject.addProperty("currentFirmwareVersionCode", data?.firmwareVersion)
        presenter?.firmwareUpgradeNotification(jsonObject)
    }


    override fun UpdateDetail(data: UpdateDetail?) {
        // The upgrade dot only shows for the owner when an upgrade is available.
        tvPoint?.visibility = if (isOwner == 1 && data?.upgrade == true) View.VISIBLE else View.GONE
    }

    /**
     * The pile's 8032 reply: "05" started (pile status 5), so the next tap stops; "00" stopped,
     * the car still plugged in (3), so the next tap starts. Other values are the connector status
     * posted for the pile list.
     */
    @BusUtils.Bus(tag = "update_charge_status")
    fun updateStatus(status: String) {
        val started = when (status) {
            "05" -> true
            "00" -> false
            else -> return
        }
        mPileStatus = if (started) 5 else 3
        mCharge?.isSelected = !started
        mCharge?.text = getString(if (started) R.string.charge_stop else R.string.charge_start)
        dismissLoadingDialog()
    }

    override fun onWidgetClick(view: View) {}

    companion object {
        /** The reservation picker's start tab, as its tv_time_start click in setSubscrbeClick. */
        @JvmStatic
        fun onLayoutClick(activity: ChargeDetailActivity, llTimeStart: LinearLayout, llTimeEnd: LinearLayout, tvTimeStart: TextView, tvTimeEnd: TextView, tvTimeStartShow: TextView, tvTimeEndShow: TextView, v: View) {
            if (!activity.mSelectTimeStart) activity.selectedTab(llTimeStart, llTimeEnd, tvTimeStart, tvTimeEnd, tvTimeStartShow, tvTimeEndShow)
        }

        /** The reservation picker's end tab, as its tv_time_end click in setSubscrbeClick. */
        @JvmStatic
        fun onWheelLayoutClick(activity: ChargeDetailActivity, llTimeStart: LinearLayout, llTimeEnd: LinearLayout, tvTimeStart: TextView, tvTimeEnd: TextView, tvTimeStartShow: TextView, tvTimeEndShow: TextView, startHourEnd: WheelView, startMinEnd: WheelView, v: View) {
            if (!activity.mSelectTimeStart) return
            activity.selectedTab(llTimeStart, llTimeEnd, tvTimeStart, tvTimeEnd, tvTimeStartShow, tvTimeEndShow)
            // Same steps as the tv_time_end click inside setSubscrbeClick: switch tabs, then run
            // EndTimeTask 50 ms later.
            Timer().schedule(EndTimeTask(activity, tvTimeEndShow, startHourEnd, startMinEnd), 50)
        }
    }
}
