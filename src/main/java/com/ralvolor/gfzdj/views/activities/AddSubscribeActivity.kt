/*
 * Lets the user pick a start and an end time on two pairs of hour and minute wheels and a repeat
 * option from a list, then hands both times back to the caller as epoch milliseconds. initView
 * builds the wheels and the list, and initData then presets the wheels, either from an incoming
 * ChargePointSetting or from the current clock time. The start and end labels act as a two-state
 * switch, driven by mSelectTimeStart, that decides which wheel pair is visible. Saving turns the
 * wheel positions into today's date plus those times. The presenter callbacks for add, edit and
 * delete each close the screen after a toast.
 */
package com.ralvolor.gfzdj.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.gfzdj.R as GfzdjR
import com.ralvolor.gfzdj.adapter.WeekAdapter
import com.ralvolor.gfzdj.dagger.component.DaggerAddSubscribeComponent
import com.ralvolor.gfzdj.dagger.module.AddSubscribeModule
import com.ralvolor.gfzdj.dagger.present.AddSubscribePresent
import com.ralvolor.gfzdj.dagger.view.AddSubscribeView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.global.utils.HttpBody
import com.ralvolor.gfzdj.model.ChargePointSetting
import com.ralvolor.gfzdj.model.SubscrbeItem
import com.ralvolor.gfzdj.model.WeekBean
import com.ralvolor.gfzdj.utils.LogUtil
import com.ralvolor.gfzdj.utils.Utils
import com.ralvolor.gfzdj.views.customview.wheel.MyNumericWheelAdapter
import com.ralvolor.gfzdj.views.customview.wheel.WheelView
import com.ralvolor.zdjczb.R

import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.json.JSONException

/**
 * Receives the presenter's results through AddSubscribeView and taps on the repeat list through
 * OnItemClickListener.
 */
class AddSubscribeActivity : BaseActivity<AddSubscribePresent>(), OnItemClickListener, AddSubscribeView {

    @JvmField
    @BindView(R.id.custom_recycle_view)
    var mCustomRecycleView: RecyclerView? = null

    @JvmField
    @BindView(R.id.save)
    var mSave: TextView? = null

    @JvmField
    @BindView(R.id.delete)
    var mDelete: TextView? = null

    /**
     * pileCode and port come from the launching intent and are only read when charge() builds its
     * request.
     */
    private var pileCode: String? = null
    private var port: String? = null
    private var mWeekAdapter: WeekAdapter? = null
    /**
     * The repeat entry the user has selected, or null; charge() dereferences it with !!.
     */
    private var currentWeek: WeekBean? = null
    /**
     * When non-null, charge() edits the booking with that item's number instead of adding one, and
     * deleteSubscribe() is allowed to run.
     */
    private var subscrbeItem: SubscrbeItem? = null
    /**
     * mStartTime and mEndTime hold "HH:mm" text written by addSubscribe() and read by charge().
     */
    private var mStartTime: String? = ""
    private var mEndTime: String? = ""

    private var mChargePointSetting: ChargePointSetting? = null

    /**
     * True while the start wheel pair is shown; only selectedTab() flips it.
     */
    private var mSelectTimeStart = true

    @Inject
    lateinit var mAddSubscribePresent: AddSubscribePresent

    /**
     * setTime needs the wheel adapters that initTime installs, so the presetting done here only
     * works after initView has run.
     */
    override fun initData(bundle: Bundle?) {
        pileCode = intent.getStringExtra("pileCode")
        port = intent.getStringExtra("port")

        if(intent.hasExtra("data")){
            mChargePointSetting = intent.getSerializableExtra("data") as ChargePointSetting

            // Both stored times must be non-empty; otherwise the wheels are left as they are.
            if(!mChargePointSetting?.showReservationStartTime.isNullOrEmpty()
                    && !mChargePointSetting?.showReservationStopTime.isNullOrEmpty()){
                val start = mChargePointSetting?.showReservationStartTime
                val end = mChargePointSetting?.showReservationStopTime
                findViewById<TextView>(GfzdjR.id.tv_time_end_show).text = end

                // Splitting assumes "HH:mm" text, e.g. "08:30" gives ["08","30"]; text without a
                // colon would make index 1 throw.
                val startTimes = start!!.split(":")
                val endTimes = end!!.split(":")
                
                val hourStart = findViewById<WheelView>(GfzdjR.id.hour_start)
                val minStart = findViewById<WheelView>(GfzdjR.id.min_start)
                // The wheel moves only when an adapter item equals this text exactly; with no
                // match it keeps its position.
                setTime(hourStart, startTimes[0])
                setTime(minStart, startTimes[1])

                val houeEnd = findViewById<WheelView>(GfzdjR.id.hour_end)
                val minStart1 = findViewById<WheelView>(GfzdjR.id.min_end)
                setTime(houeEnd, endTimes[0])
                setTime(minStart1, endTimes[1])
                mDelete!!.visibility = View.GONE
            }
        }else{
            // With no incoming setting, both pairs start at the current time, e.g. at 14:05 the
            // start and end wheels both show 14 and 05.
            val time = Utils.getTime("HH:mm", Date(System.currentTimeMillis()))
            val startTimes = time!!.split(":")

            val hourStart = findViewById<WheelView>(GfzdjR.id.hour_start)
            val minStart = findViewById<WheelView>(GfzdjR.id.min_start)
            setTime(hourStart, startTimes[0])
            setTime(minStart, startTimes[1])

            val houeEnd = findViewById<WheelView>(GfzdjR.id.hour_end)
            val minStart1 = findViewById<WheelView>(GfzdjR.id.min_end)
            setTime(houeEnd, startTimes[0])
            setTime(minStart1, startTimes[1])
            mDelete!!.visibility = View.GONE
        }
    }

    /**
     * Marks every adapter entry whose type equals subscrbeItem's repeatTypeCode as selected, and
     * the last match becomes currentWeek; subscrbeItem and the adapter must both be set.
     */
    private fun setDate() {
        var bean:WeekBean
        for (i in mWeekAdapter!!.data) {
            bean = i
            if (bean.type==subscrbeItem!!.repeatTypeCode) {
                bean.isSelect = true
                currentWeek = bean
            }
        }
    }
    
    /**
     * Scans item indices 0 to count-1 for the first item equal to chargeTime. i is incremented
     * before the comparison, so i-1 is the index being checked. The loop stops on a match or once
     * count items have been tried, and an empty adapter skips the scan.
     */
    private fun setTime(wheelView: WheelView, chargeTime: String) {
        val count = wheelView.adapter.itemsCount
        if (count > 0) {
            var i = 0
            while (true) {
                i++
                if (wheelView.adapter.getItem(i - 1) == chargeTime) {
                    wheelView.currentItem = i - 1
                    break
                }
                if (i >= count) {
                    break
                }
            }
        }
    }

    override fun injectComponent() {
        super.injectComponent()
        DaggerAddSubscribeComponent.builder()
                .appComponent(appComponent)
                .addSubscribeModule(AddSubscribeModule(this)).build().inject(this)
    }
    
    /**
     * initTime runs first so the wheels have adapters before initData presets them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.book_time))
        initTime()
        mCustomRecycleView!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mWeekAdapter = WeekAdapter(this)
        mCustomRecycleView!!.adapter = mWeekAdapter
        val weekBeans = ArrayList<WeekBean>()
        // This single entry, type "03", starts marked selected, while currentWeek stays null until
        // onItemClick sets it.
        weekBeans.add(getWeek(getString(R.string.everyday), "03"))
        mWeekAdapter!!.setNewInstance(weekBeans)
    }

    private fun initTime() {
        val activity = this
        findViewById<TextView>(GfzdjR.id.tv_time_start).setOnClickListener {
            // The start label only acts while the end pair is showing, so repeated taps on the
            // same label change nothing.
            if(!mSelectTimeStart){
                selectedTab()
            }
        }

        val hourStart = findViewById<WheelView>(GfzdjR.id.hour_start)
        val minStart = findViewById<WheelView>(GfzdjR.id.min_start)
        val hourEnd = findViewById<WheelView>(GfzdjR.id.hour_end)
        val minEnd = findViewById<WheelView>(GfzdjR.id.min_end)

        // Hours span 0–23 and minutes 0–59, and non-cyclic wheels stop at their ends instead of
        // wrapping.
        hourEnd.adapter = MyNumericWheelAdapter(0, 23)
        hourEnd.setDividerColor(resources.getColor(R.color.blue_02))
        hourEnd.setGravity(Gravity.CENTER)
        hourEnd.setCyclic(false)

        minEnd.adapter = MyNumericWheelAdapter(0, 59)
        minEnd.setDividerColor(resources.getColor(R.color.blue_02))
        minEnd.setGravity(Gravity.CENTER)
        minEnd.setCyclic(false)

        hourStart.adapter = MyNumericWheelAdapter(0, 23)
        hourStart.setDividerColor(resources.getColor(R.color.blue_02))
        hourStart.setGravity(Gravity.CENTER)
        hourStart.setCyclic(false)

        minStart.adapter = MyNumericWheelAdapter(0, 59)
        minStart.setDividerColor(resources.getColor(R.color.blue_02))
        minStart.setGravity(Gravity.CENTER)
        minStart.setCyclic(false)
        // Show the start time shortly after the wheels have been set up
        val startTimer = Timer()
        // TimerTask runs on the Timer's own thread, so the label is updated through runOnUiThread.
        // Cancelling inside run ends that one-shot timer's thread.
        startTimer.schedule(object : TimerTask() {
            override fun run() {
                startTimer.cancel()
                runOnUiThread {
                    findViewById<TextView>(GfzdjR.id.tv_time_start_show).text = activity.getTime(hourStart, minStart)
                }
            }
        }, 50)

        // Switching to the end pair fills its label 50 ms later; after that, the item listeners
        // keep it current.
        findViewById<TextView>(GfzdjR.id.tv_time_end).setOnClickListener {
            if(mSelectTimeStart){
                selectedTab()
                val endTimer = Timer()
                endTimer.schedule(object : TimerTask() {
                    override fun run() {
                        endTimer.cancel()
                        runOnUiThread {
                            findViewById<TextView>(GfzdjR.id.tv_time_end_show).text = activity.getTime(hourEnd, minEnd)
                        }
                    }
                }, 50)
            }
        }

        // Each of the four wheels rewrites its pair's label whenever its selection changes.
        hourStart.setOnItemSelectedListener {
            findViewById<TextView>(GfzdjR.id.tv_time_start_show).text = activity.getTime(hourStart, minStart)
        }

        minEnd.setOnItemSelectedListener {
            findViewById<TextView>(GfzdjR.id.tv_time_end_show).text = activity.getTime(hourEnd, minEnd)
        }
        minStart.setOnItemSelectedListener {
            findViewById<TextView>(GfzdjR.id.tv_time_start_show).text = activity.getTime(hourStart, minStart)
        }
        hourEnd.setOnItemSelectedListener {
            findViewById<TextView>(GfzdjR.id.tv_time_end_show).text = activity.getTime(hourEnd, minEnd)
        }
    }

    /**
     * Flips the visible pair. The active label and its time use white_0_75 and the inactive ones
     * white_0_5. INVISIBLE keeps the hidden pair's space, so switching does not shift the layout.
     */
    private fun selectedTab(){
        mSelectTimeStart = !mSelectTimeStart

        findViewById<TextView>(GfzdjR.id.tv_time_start).setTextColor(resources.getColor(if (mSelectTimeStart) R.color.white_0_75 else R.color.white_0_5))
        findViewById<TextView>(GfzdjR.id.tv_time_start_show).setTextColor(resources.getColor(if (mSelectTimeStart) R.color.white_0_75 else R.color.white_0_5))
        findViewById<TextView>(GfzdjR.id.tv_time_end).setTextColor(resources.getColor(if (mSelectTimeStart) R.color.white_0_5 else R.color.white_0_75))
        findViewById<TextView>(GfzdjR.id.tv_time_end_show).setTextColor(resources.getColor(if (mSelectTimeStart) R.color.white_0_5 else R.color.white_0_75))

        findViewById<LinearLayout>(GfzdjR.id.ll_time_start).visibility = if (mSelectTimeStart) View.VISIBLE else View.INVISIBLE
        findViewById<LinearLayout>(GfzdjR.id.ll_time_end).visibility = if (mSelectTimeStart) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Uses each wheel's current index as the number itself, which matches values only because both
     * adapters start at 0; indices 9 and 5 give "09:05".
     */
    fun getTime(startHourStart: WheelView, startMinStart: WheelView): String {
        val s1 = String.format("%02d", startHourStart.currentItem)
        val s2 = String.format("%02d", startMinStart.currentItem)
        return "$s1:$s2"
    }

    private fun getWeek(s: String, type: String): WeekBean {
        val weekBean = WeekBean()
        weekBean.week = s
        weekBean.type = type
        weekBean.isSelect = true
        return weekBean
    }

    override fun initListener() {

    }

    /**
     * ButterKnife routes taps on save and delete here.
     */
    @OnClick(R.id.save, R.id.delete)
    override fun onClick(v: View) {
        when (v.id) {
            R.id.save -> addSubscribe()
            R.id.delete -> deleteSubscribe()
        }
    }

    override fun onWidgetClick(view: View) {
    }

    /**
     * The result arrives in deleteSubscribeCallback, or in error, and either one dismisses the
     * loading dialog.
     */
    private fun deleteSubscribe() {
        if (subscrbeItem != null) {
            showLoadingDialog()
            presenter.deleteSubscribe(subscrbeItem!!.bookChargeId)
        }
    }

    /**
     * The end label must already hold text, which the end tab's timer or the end wheel listeners
     * provide. Start wheels at 8 and 30 give "08:30:00", which is joined to today's date and
     * parsed back to millis. Both values go back with RESULT_OK before the screen closes.
     */
    private fun addSubscribe() {

        if(findViewById<TextView>(GfzdjR.id.tv_time_end_show).text.isNullOrEmpty()){
            LogUtil.toastWarning(getString(R.string.endTiemFirst))
            return
        }

        val millis2String = TimeUtils.millis2String(System.currentTimeMillis())
        // TimeUtils' default pattern separates date and time with a space, so strings[0] is
        // today's date part.
        val strings = millis2String.split(" ")

        val hourStart = findViewById<WheelView>(GfzdjR.id.hour_start)
        val minStart = findViewById<WheelView>(GfzdjR.id.min_start)

        mStartTime = getTime(hourStart, minStart)

        val houeEnd = findViewById<WheelView>(GfzdjR.id.hour_end)
        val minStart1 = findViewById<WheelView>(GfzdjR.id.min_end)

        mEndTime = getTime(houeEnd, minStart1)

        val start = "$mStartTime:00"
        val end = "$mEndTime:00"

        val startTimeMillis = TimeUtils.string2Millis(strings[0] + " " + start)
        val endTimeMillis = TimeUtils.string2Millis(strings[0] + " " + end)

        val intent = Intent()
        intent.putExtra("startTimeMillis", startTimeMillis)
        intent.putExtra("endTimeMillis", endTimeMillis)
        setResult(RESULT_OK, intent)
        onBackPressed()
    }

    /**
     * Builds the JSON body for the presenter, adding bookChargeNo only when editing an existing
     * item. If addParams throws JSONException, the loading dialog is never shown and no request is
     * sent.
     */
    private fun charge() {
        val httpBody = HttpBody()
        try {
            httpBody.addParams("corpNo", "YOUR_CORP_NO")
                    .addParams("pileCode", pileCode)
                    .addParams("custPhone", SPUtils.getInstance().getString("phone"))
                    .addParams("gunPort", port)
                    .addParams("startChargeTime", mStartTime)
                    .addParams("endChargeTime", mEndTime)
                    .addParams("repeatTypeCode", currentWeek!!.type)
            showLoadingDialog()
            if (subscrbeItem != null) {
                httpBody.addParams("bookChargeNo", subscrbeItem!!.bookChargeNo)
                presenter.editSubscribe(httpBody.toBody())
            } else {
                presenter.AddSubscribe(httpBody.toBody())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * charge() runs only after the user confirms; cancel just closes the dialog.
     */
    private fun showReserveChargeDialog() {
        val dialog = MaterialDialog(this)
        dialog.setContentView(R.layout.dialog_charge_sure)
        dialog.cornerRadius(ConvertUtils.dp2px(22f).toFloat())
        dialog.findViewById<TextView>(R.id.tv_dialog_sure_title).text = getString(R.string.ReserveChargeDialog)
        val textView = dialog.findViewById<TextView>(R.id.tv_dialog_sure)
        val cancle = dialog.findViewById<TextView>(R.id.tv_dialog_cancel)
        textView.setOnClickListener {
            dialog.dismiss()
            charge()
        }
        cancle.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Toggles the tapped entry and clears the previous one, so at most one stays selected. Tapping
     * B while A is current leaves B selected and current. Tapping the current entry clears it and
     * sets currentWeek to null.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val weekBean = mWeekAdapter!!.getItem(i)
        weekBean.isSelect = !weekBean.isSelect
        if (currentWeek != null)
            currentWeek!!.isSelect = false
        currentWeek = if (weekBean.isSelect) weekBean else null
        mWeekAdapter!!.notifyDataSetChanged()
    }

    override fun bindLayoutID(): Int {
        return R.layout.add_subscribe_layout
    }

    /**
     * The add, edit and delete callbacks all dismiss the loading dialog, show a toast and finish
     * the activity.
     */
    override fun AddSubscribeCallback(`object`: Any) {
        dismissLoadingDialog()
        ToastUtils.showShort(R.string.add_success)
        finish()
    }

    override fun editSubscribeCallback(data: Any) {
        dismissLoadingDialog()
        ToastUtils.showShort(R.string.modify_success)
        finish()
    }

    override fun deleteSubscribeCallback(data: Any) {
        dismissLoadingDialog()
        ToastUtils.showShort(R.string.delete_success)
        finish()
    }

    /**
     * Errors keep the screen open so the user can retry.
     */
    override fun error(msg: String) {
        dismissLoadingDialog()
        ToastUtils.showShort(msg)
    }
}
