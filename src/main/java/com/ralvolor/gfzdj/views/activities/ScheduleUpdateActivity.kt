/*
 * Lets the user pick a date and a time for a scheduled firmware update of a charge point, then
 * submits that reservation. The charge point code and the UpdateDetail come in through the
 * launching intent. Two separate pickers fill the date and time text views, and the submit button
 * checks both before showing a shared HintDialog for confirmation. Confirming builds a JSON
 * request that carries the chosen moment as epoch milliseconds and hands it to the presenter. On
 * success, the screen returns the chosen "date time:00" string to the caller with RESULT_OK and
 * closes.
 */
package com.ralvolor.gfzdj.views.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ToastUtils
import com.example.gfzdj.databinding.ActivityScheduleUpdateBinding
import com.google.gson.JsonObject
import com.ralvolor.gfzdj.dagger.component.DaggerScheduleComponent
import com.ralvolor.gfzdj.dagger.module.ScheduleModule
import com.ralvolor.gfzdj.dagger.present.SchedulePresent
import com.ralvolor.gfzdj.dagger.view.ScheduleView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.model.UpdateDetail
import com.ralvolor.gfzdj.utils.Utils
import com.ralvolor.gfzdj.utils.setOnNoMultiClick
import com.ralvolor.gfzdj.views.customview.HintDialog
import java.text.SimpleDateFormat
import javax.inject.Inject

/**
 * 预约升级时间选择界面
 */
class ScheduleUpdateActivity : BaseActivity<SchedulePresent>(), ScheduleView {


    override fun bindLayoutID(): Int {
        return com.ralvolor.zdjczb.R.layout.activity_schedule_update
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun injectComponent() {
        DaggerScheduleComponent.builder()
                .appComponent(appComponent)
                .scheduleModule(ScheduleModule(this))
                .build()
                .inject(this)
    }

    override fun initBindingView() {
        // binding is lateinit, so every later use of it in listeners, pickers and callbacks
        // depends on this having run first.
        binding = ActivityScheduleUpdateBinding.inflate(layoutInflater)
        mContentView = binding.root
    }

    lateinit var binding: ActivityScheduleUpdateBinding

    @Inject
    lateinit var mSchedulePresent: SchedulePresent

    private lateinit var mTimePickerBuilder: TimePickerBuilder

    private var mChargePointCode: String? = null  // 保存这个 charging pile 的序列号用于提交预约升级请求

    private lateinit var mUpdateDetail: UpdateDetail  // 已经获取的升级详情

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(com.ralvolor.zdjczb.R.string.Schedule_update))
        // May be null; Gson then writes the chargePointCode property as JSON null in the request.
        mChargePointCode = intent.getStringExtra("chargePointCode")
        // The non-null cast throws if the caller did not put an UpdateDetail extra, so the screen
        // cannot open without one.
        mUpdateDetail = intent.getSerializableExtra("UpdateDetail") as UpdateDetail
    }

    override fun initListener() {
        // 选择日期
        binding.selectData.setOnNoMultiClick {
            onMultiClick { selectDate() }
        }

        // 选择时间
        binding.selectTime.setOnNoMultiClick {
            onMultiClick { selectTime() }
        }

        // 提交预约
        binding.bottomBtn.setOnNoMultiClick { onMultiClick {
            // Both fields are filled only by the pickers, so an empty field means that picker was
            // never confirmed.
            if (binding.tvDate.text.isNullOrEmpty() || binding.tvTime.text.isNullOrEmpty()) {
                ToastUtils.showShort(com.ralvolor.zdjczb.R.string.Time_and_date_cannot_be_empty)
            } else {
                showSureUpdate()
            }
        } }
    }

    override fun onWidgetClick(view: View?) {

    }

    fun selectDate() {
        // Each call builds a fresh picker that replaces the previous one, so no wheel state
        // carries over between openings.
        mTimePickerBuilder = TimePickerBuilder(this@ScheduleUpdateActivity) { time, v ->
            // 触发回调
            binding.tvDate.text = Utils.getTime("yyyy-MM-dd", time)
        }
        // The flags are year, month, day, hour, minute, second, so only the three date wheels are
        // shown.
        mTimePickerBuilder
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelColor(resources.getColor(com.ralvolor.zdjczb.R.color.white_0_5))
                .setCancelText(resources.getString((com.ralvolor.zdjczb.R.string.cancel)))
                .setSubmitColor(resources.getColor(com.ralvolor.zdjczb.R.color.white))
                .setSubmitText(resources.getString(com.ralvolor.zdjczb.R.string.Confirm))
                .setBgColor(resources.getColor(com.ralvolor.zdjczb.R.color._055681))
                .setTitleBgColor(resources.getColor(com.ralvolor.zdjczb.R.color._0C3C5D))
                .setTextColorOut(Color.WHITE)
                .setTextColorCenter(Color.WHITE)
                .build()
                .show()
    }

    fun selectTime() {
        // HH:mm is zero-padded 24-hour time, so picking 9:05 PM writes "21:05".
        mTimePickerBuilder = TimePickerBuilder(this@ScheduleUpdateActivity) { time, v ->
            // 触发回调
            binding.tvTime.text = Utils.getTime("HH:mm", time)

        }
        // Only the hour and minute wheels are shown; seconds are fixed to ":00" later when the
        // text is used.
        mTimePickerBuilder
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setCancelColor(resources.getColor(com.ralvolor.zdjczb.R.color.white_0_5))
                .setCancelText(resources.getString((com.ralvolor.zdjczb.R.string.cancel)))
                .setSubmitColor(resources.getColor(com.ralvolor.zdjczb.R.color.white))
                .setSubmitText(resources.getString(com.ralvolor.zdjczb.R.string.Confirm))
                .setBgColor(resources.getColor(com.ralvolor.zdjczb.R.color._055681))
                .setTitleBgColor(resources.getColor(com.ralvolor.zdjczb.R.color._0C3C5D))
                .setTextColorOut(Color.WHITE)
                .setTextColorCenter(Color.WHITE)
                .build()
                .show()
    }

    /**
     * 确认安排该升级任务（最终）
     */
    fun showSureUpdate() {
        HintDialog.showHintDialog(this)
        // Shows the date and time joined by a tab, with ":00" appended as the seconds.
        HintDialog.binding.tvContent.text = getString(com.ralvolor.zdjczb.R.string.update_time_hint, "${binding.tvDate.text}\t${binding.tvTime.text}:00")
        HintDialog.binding.tvTitle.text = getString(com.ralvolor.zdjczb.R.string.Comfirm_the_update_time)
        HintDialog.binding.tvSure.text = getString(com.ralvolor.zdjczb.R.string.Confirm)
        HintDialog.binding.tvCancel.setOnNoMultiClick {
            onMultiClick { HintDialog.dismiss() }
        }

        HintDialog.binding.tvSure.setOnNoMultiClick { onMultiClick {
            // The dialog is closed before the request goes out, so a second tap cannot reach this
            // listener again.
            HintDialog.dismiss()
            addUpdateTime()
        } }
    }

    fun addUpdateTime() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("chargePointCode", mChargePointCode)
        jsonObject.addProperty("downloadPath", mUpdateDetail.downloadPath)
        jsonObject.addProperty("newFirmwareVersionCode", mUpdateDetail.latestFirmwareVersionCode)
        jsonObject.addProperty("newFirmwareVersionId", mUpdateDetail.latestFirmwareVersionId)
        jsonObject.addProperty("oldFirmwareVersionCode", mUpdateDetail.currentFirmwareVersionCode)
        jsonObject.addProperty("reservationUserId", presenter.getUserId())
        // The pattern matches the "yyyy-MM-dd" + space + "HH:mm" + ":00" text built on the next
        // line, and parsing uses the device's default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val parse = format.parse("${binding.tvDate.text} ${binding.tvTime.text}:00")
        // The epoch milliseconds are sent as a string, not as a JSON number.
        jsonObject.addProperty("reservationTime", parse.time.toString())
        // The request goes through the base class's presenter; the reply is handled by the
        // ScheduleView callbacks below.
        presenter?.submitReservation(jsonObject)
    }

    override fun showError(msg: String?) {
        ToastUtils.showShort(msg)
    }

    override fun submitReservation(data: Any?) {
        // 提交成功了
        ToastUtils.showShort(com.ralvolor.zdjczb.R.string.Successful)
        val intent = Intent()
        // The caller receives the same moment as text, with a space here instead of the tab used
        // in the dialog.
        intent.putExtra("reservationTime", "${binding.tvDate.text} ${binding.tvTime.text}:00")
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

}
