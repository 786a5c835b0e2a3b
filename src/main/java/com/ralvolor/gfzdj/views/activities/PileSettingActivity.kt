/*
 * Lets the user choose an area and then a time zone for one charge point, and sends both to the
 * server. Two picker activities are started for a result, with codes 1000 for the area and 1001
 * for the time zone. Their results fill the two text fields and keep the chosen objects, whose
 * codes later go into the request. Save checks the charging flag and both fields, then builds a
 * JSON body for the presenter. The result callbacks close the loading dialog that save opened.
 */
package com.ralvolor.gfzdj.views.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.example.gfzdj.databinding.ActivityPileSettingBinding
import com.google.gson.JsonObject
import com.ralvolor.gfzdj.dagger.component.DaggerAreaComponent
import com.ralvolor.gfzdj.dagger.module.AreaModule
import com.ralvolor.gfzdj.dagger.present.AreaPresent
import com.ralvolor.gfzdj.dagger.view.AreaView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.model.AdditionalProp
import com.ralvolor.gfzdj.model.ChildItem
import com.ralvolor.gfzdj.utils.LogUtil
import com.ralvolor.zdjczb.R
import javax.inject.Inject

class PileSettingActivity : BaseActivity<AreaPresent>(), AreaView {
    @Inject
    lateinit var mAreaPresent: AreaPresent
    private var mChildItem: ChildItem? = null
    private var additionalProp: AdditionalProp? = null
    /**
     * Stays -1 when the starting intent has no "chargePointId" extra, and is then sent unchanged.
     */
    private var mChargePointId: Int = -1
    /**
     * Read once from the starting intent; while true, every save is refused.
     */
    private var isCharge = false
    private lateinit var binding: ActivityPileSettingBinding
    override fun bindLayoutID(): Int = R.layout.activity_pile_setting

    override fun initBindingView() {
        binding = ActivityPileSettingBinding.inflate(layoutInflater)
        mContentView = binding.root
    }

    override fun initData(bundle: Bundle?) {
        mChargePointId = intent.getIntExtra("chargePointId", -1)
        isCharge = intent.getBooleanExtra("isCharge", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.setting))
    }

    override fun injectComponent() {
        DaggerAreaComponent.builder()
            .appComponent(appComponent)
            .areaModule(AreaModule(this))
            .build()
            .inject(this)
    }

    override fun initListener() {
        binding.inputArea.setOnClickListener(this)
        binding.inputTimeZone.setOnClickListener(this)
        binding.save.setOnClickListener(this)
    }

    override fun onWidgetClick(view: View) {
        when (view.id) {
            // Refused before any field check, so a charging point never reaches setTimeZone.
            R.id.save -> {//Determine whether charging is in progress
                if (isCharge) {
                    LogUtil.toastError(getString(R.string.unChange_charge))
                    return
                }
                setTimeZone()
            }

            R.id.input_area -> {//select area
                val intent = Intent(this, AreaActivity::class.java)
                startActivityForResult(intent, 1000)
            }

            // The time zone picker opens only once the area field has text.
            R.id.input_time_zone ->
                if (!TextUtils.isEmpty(binding.inputArea.text.toString())) {
                    val intent = Intent(this, TimeZoneActivity::class.java)
                    val bundle = Bundle()
                    // The chosen area object goes to the time zone picker under "area_time", the
                    // same key both pickers use to return their results.
                    bundle.putSerializable("area_time", additionalProp)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 1001)
                } else {
                    ToastUtils.showShort(R.string.null_area)
                }
            else -> {}
        }
    }

    private fun setTimeZone() {
        val area = binding.inputArea.text.toString()
        val timeZone = binding.inputTimeZone.text.toString()
        val chargePointId: Int = mChargePointId
        if (TextUtils.isEmpty(area)) {
            ToastUtils.showShort(R.string.null_area)
            return
        }
        if (TextUtils.isEmpty(timeZone)) {
            ToastUtils.showShort(R.string.null_timeZone)
            return
        }
        // The area and zone codes come from the objects the pickers returned, not from the shown
        // text; userId and orgId come from the presenter.
        val jsonObject = JsonObject()
        jsonObject.addProperty("chargePointId", chargePointId)
        jsonObject.addProperty("userId", presenter?.userId)
        jsonObject.addProperty("orgId", presenter?.orgId)
        jsonObject.addProperty("timeZoneArea", additionalProp?.parentItem?.code)
        jsonObject.addProperty("timeZone", mChildItem?.code)
        // Stays open until areaCallback or showError dismisses it.
        showLoadingDialog()
        presenter?.setTimeZone(jsonObject)
    }

    override fun areaCallback(result: Any?) {
        dismissLoadingDialog()
        ToastUtils.showShort(R.string.modify_success)
    }

    /**
     * This map-valued callback of AreaView does nothing on this screen.
     */
    override fun areaCallback(result: MutableMap<String, MutableList<AdditionalProp>>?) {
    }

    override fun showError(msg: String?) {
        dismissLoadingDialog()
        ToastUtils.showShort(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must be 1000; any other result, such as
        // RESULT_CANCELED after a back press, leaves the fields unchanged.
        if (requestCode == 1000 && resultCode == 1000) {
            val bundle = data!!.extras!!
            additionalProp = bundle.getSerializable("area_time") as AdditionalProp?
            binding.inputArea.text = additionalProp!!.parentItem.value
            // Clears the time zone text after a new area is picked, so a zone shown from the
            // earlier area has to be chosen again.
            binding.inputTimeZone.text = null
        }
        // Same match rule with 1001; the returned object is read as a ChildItem under the same
        // key.
        if (requestCode == 1001 && resultCode == 1001) {
            val bundle = data!!.extras!!
            mChildItem = bundle.getSerializable("area_time") as ChildItem?
            binding.inputTimeZone.text = mChildItem?.value
        }
    }
}
