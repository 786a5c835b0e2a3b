/*
 * Shows a charger's current and latest firmware versions and the upgrade notes, all read from the
 * UpdateDetail passed in the launching intent. The bottom button is enabled only when that detail
 * reports an upgrade. It shows the reservation time when a reservation exists. Tapping it sends
 * the charge point code and the same UpdateDetail to ScheduleUpdateActivity under request code 12.
 * A successful result writes the returned reservation time back into mUpdateDetail and the button
 * label.
 */
package com.ralvolor.gfzdj.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.gfzdj.databinding.ActivityChargeVersionBinding
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.global.base.BasePresenter
import com.ralvolor.gfzdj.model.UpdateDetail
import com.ralvolor.gfzdj.utils.setOnNoMultiClick
import com.ralvolor.zdjczb.R

/**
 * @desc ***充电器版本Activity***
 */
class ChargeVersionActivity : BaseActivity<BasePresenter>() {

    lateinit var mUpdateDetail: UpdateDetail
    var mChargePointCode: String? = null
    private lateinit var binding: ActivityChargeVersionBinding

    override fun initBindingView() {
        binding = ActivityChargeVersionBinding.inflate(layoutInflater)
        mContentView = binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.The_version_of_the_charger))
        mChargePointCode = intent.getStringExtra("chargePointCode")
        // The non-null cast throws if the intent carries no UpdateDetail extra, so callers must
        // always supply it.
        mUpdateDetail = intent.getSerializableExtra("UpdateDetail") as UpdateDetail
        binding.tvOldContent.text = "v\t${mUpdateDetail.currentFirmwareVersionCode}"
        binding.tvNewContent.text = "v\t${mUpdateDetail.latestFirmwareVersionCode}"
        binding.tvDescContent.text = mUpdateDetail.upgradeContent
        binding.bottomBtn.isEnabled = mUpdateDetail.upgrade
        // Selected is the inverse of enabled, so a button without an available upgrade is both
        // disabled and selected.
        binding.bottomBtn.isSelected = !binding.bottomBtn.isEnabled

        if (mUpdateDetail.reservation) {
            binding.bottomBtn.text = getString(R.string.update, mUpdateDetail.reservationTime)
        }
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initListener() {
        binding.bottomBtn.setOnNoMultiClick {
            onMultiClick {
                val bundle = Bundle()
                bundle.putString("chargePointCode", mChargePointCode)
                bundle.putSerializable("UpdateDetail", mUpdateDetail)
                startActivityForResult(ScheduleUpdateActivity::class.java, bundle, 12)
            }
        }
    }

    override fun bindLayoutID(): Int = R.layout.activity_charge_version

    override fun onWidgetClick(view: View?) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 12 && resultCode == RESULT_OK) {
            // If the result intent or its extra is missing, this becomes an empty string, and the
            // label is then formatted with an empty time.
            mUpdateDetail.reservationTime = data?.getStringExtra("reservationTime") ?: ""
            binding.bottomBtn.text = getString(R.string.update, mUpdateDetail.reservationTime)
        }
    }
}
