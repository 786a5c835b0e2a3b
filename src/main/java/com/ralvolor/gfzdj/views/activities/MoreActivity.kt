/*
 * Shows the "more" options for one charge pile, taking its ids, network mode and charging flag
 * from the launching intent and labelling the network row once in initData. Every onResume asks
 * the presenter for charge detail. ChargeDetailCallback then shows the firmware version and asks
 * mMorePresent for an upgrade notification, and the UpdateDetail callback stores that answer and
 * toggles a badge beside the version. onClick sends the five bound rows to the delete, network
 * setting, pile setting, sharing and firmware screens, and refuses all but sharing while isCharge
 * is true. A finished delete arrives in deletePileback, which posts "update_list" and opens
 * MainActivity.
 */
package com.ralvolor.gfzdj.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import cn.com.heaton.blelibrary.ble.Ble
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import com.ralvolor.gfzdj.dagger.component.DaggerMoreComponent
import com.ralvolor.gfzdj.dagger.module.MoreModule
import com.ralvolor.gfzdj.dagger.present.MorePresent
import com.ralvolor.gfzdj.dagger.view.MoreView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.global.utils.HttpBody
import com.ralvolor.gfzdj.model.ChargeDetailNewBean
import com.ralvolor.gfzdj.model.UpdateDetail
import com.ralvolor.gfzdj.utils.LogUtil
import com.ralvolor.zdjczb.R
import javax.inject.Inject

class MoreActivity : BaseActivity<MorePresent>(), MoreView {

    /**
     * Filled by injectComponent and read only in ChargeDetailCallback for the upgrade request,
     * while the rest of the class calls presenter; the safe call skips the request while this is
     * still null.
     */
    @Inject
    @JvmField
    var mMorePresent: MorePresent? = null

    @JvmField
    @BindView(R.id.tv_version)
    var tvVersion: TextView? = null

    @JvmField
    @BindView(R.id.tv_net_name)
    var tvNetName: TextView? = null

    @JvmField
    @BindView(R.id.icon_wifi)
    var iconWifi: TextView? = null

    @JvmField
    @BindView(R.id.appBar)
    var appBar: AppBarLayout? = null

    @JvmField
    @BindView(R.id.four_connect)
    var fourConnect: RelativeLayout? = null

    @JvmField
    @BindView(R.id.rl_setting)
    var rlSetting: RelativeLayout? = null

    /**
     * The -1 default matches the getIntExtra fallback in initData, so a launch without this extra
     * sends -1 to chargeDetail.
     */
    private var mChargePointId: Int = -1
    private var mChargePointCode: String? = null
    /**
     * Falls back to -1 the same way, and that value is what deletePile and the share screen
     * receive.
     */
    private var pileId: Int = -1
    private var mIsSupport4G: Boolean = false
    /**
     * True while the pile is charging: the delete, network setting, pile setting and version rows
     * then show an error toast and return, while the share row still opens.
     */
    private var isCharge: Boolean = false
    private var wifiName: String? = ""
    private var networkingMode: String? = ""
    /**
     * Assigned only from a non-null UpdateDetail callback; onClick and UpdateDetail check
     * isInitialized before reading it.
     */
    private lateinit var mUpdateDetail: UpdateDetail

    override fun bindLayoutID(): Int = R.layout.activity_more
    override fun initListener() {

    }
    override fun onWidgetClick(view: View) {

    }

    override fun initData(bundle: Bundle?) {
        mChargePointId = intent.getIntExtra("chargePointId",-1)
        pileId = intent.getIntExtra("pileId",-1)
        mChargePointCode = intent.getStringExtra("chargePointCode")
        mIsSupport4G = intent.getBooleanExtra("isSupport4G",false)
        isCharge = intent.getBooleanExtra("isCharge",false)
        wifiName = intent.getStringExtra("wifiName")
        networkingMode = intent.getStringExtra("networkingMode")
        // The compare ignores case, so "4g" also counts, and a null or missing mode falls to the
        // WiFi label. With wifiName "Home" the label is "WiFi" with "Home" on a second line; with
        // a null or empty name it is just "WiFi".
        if (networkingMode.equals("4G",true)){
            tvNetName?.text = "4G"
        }else{
            tvNetName?.text = "WiFi"+(if (wifiName.isNullOrEmpty()) "" else "\n${wifiName}")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, not only the first, so the version row is re-read
        // after the firmware or setting screens; it starts the ChargeDetailCallback then
        // UpdateDetail chain.
        presenter?.chargeDetail(mChargePointId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.more))
    }
    override fun injectComponent() {
        DaggerMoreComponent.builder().appComponent(getAppComponent()).moreModule(MoreModule(this))
            .build().inject(this)
    }

    @OnClick(R.id.rl_net_setting, R.id.rl_setting, R.id.rl_version, R.id.four_connect, R.id.rl_share)
    override fun onClick(view: View) {
        when (view.id) {
            R.id.four_connect -> {
                if (isCharge){
                    LogUtil.toastError(getString(R.string.unBind_charge))
                    return
                }

            // Confirmation built from a custom layout; the 22 dp corner radius is converted to
            // pixels first.
            val dialog = MaterialDialog(this)
            dialog.setContentView(R.layout.dialog_charge_sure)
                dialog.cornerRadius(ConvertUtils.dp2px(22f).toFloat())
            dialog.findViewById<TextView>(R.id.tv_dialog_sure_title).text = getString(R.string.tv_sure_del)

            val mSure = dialog.findViewById<TextView>(R.id.tv_dialog_sure)
            val mCancel = dialog.findViewById<TextView>(R.id.tv_dialog_cancel)
            mSure.text = getString(R.string.Yes)
            mCancel.text = getString(R.string.NO)
            mSure.setOnClickListener {
                val body = HttpBody()
                // The dialog closes and a loading dialog shows before the request; deletePileback
                // or showError is what later dismisses that loading dialog.
                dialog.dismiss()
                showLoadingDialog()
                presenter?.deletePile(pileId)
            }
            mCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
        R.id.rl_net_setting -> {
            if (isCharge){
                LogUtil.toastError(getString(R.string.unChange_charge))
                return
            }
            // With Bluetooth off the row only asks to turn it on and does not navigate, so the
            // user must tap again once it is on.
            if (Ble.getInstance().isBleEnable()) {

                val bundle = Bundle()
                bundle.putString("chargePointCode", mChargePointCode)
                bundle.putBoolean("isSupport4G", mIsSupport4G)
                bundle.putString("wifiName", wifiName)
                bundle.putString("networkingMode", networkingMode)
                startActivity(PileNetWorkSetActivity::class.java, bundle)
            } else {
                Ble.getInstance().turnOnBlueTooth(this)
            }

        }
            R.id.rl_setting -> {
                if (isCharge){
                    LogUtil.toastError(getString(R.string.unChange_charge))
                    return
                }
                // isCharge is always false at this point because a true value returned above.
                val bundle = Bundle()
                bundle.putInt("chargePointId", mChargePointId)
                bundle.putBoolean("isCharge", isCharge)
                startActivity(PileSettingActivity::class.java, bundle)
            }
            R.id.rl_share ->{
                val bundle = Bundle()
                bundle.putString("chargePointCode", mChargePointCode)
                bundle.putInt("pileId", pileId)
                startActivity(FriendsShareActivity::class.java, bundle)
            }
            R.id.rl_version -> {
                if (isCharge){
                    LogUtil.toastError(getString(R.string.unChange_charge))
                    return
                }
                // mUpdateDetail exists only after a non-null UpdateDetail callback, so a tap
                // before that, or while upgrade is false, does nothing; an upgradeStatus of 1 also
                // returns without feedback.
                if (::mUpdateDetail.isInitialized && mUpdateDetail.upgrade){
                    if (mUpdateDetail.upgradeStatus == 1){
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("chargePointCode", mChargePointCode)
                    bundle.putSerializable("UpdateDetail", mUpdateDetail)
                    startActivity(ChargeVersionActivity::class.java, bundle)
                }
            }

        }
    }

    /**
     * Clears the loading dialog, tells "update_list" subscribers to reload, then starts
     * MainActivity without finishing this activity.
     */
    override fun deletePileback(data: Any?) {
        dismissLoadingDialog()
        BusUtils.post("update_list")
        startActivity(Intent(this,MainActivity::class.java))
    }

    /**
     * Also dismisses the loading dialog, because the delete flow can end here instead of in
     * deletePileback.
     */
    override fun showError(msg: String?) {
        dismissLoadingDialog()
        ToastUtils.showShort(msg)
    }

    override fun ChargeDetailCallback(data: ChargeDetailNewBean?) {

        // For firmware version "1.2" the row reads "v", a tab, then "1.2".
        tvVersion?.text = "v\t${data?.firmwareVersion}"
        val jsonObject = JsonObject()
        jsonObject.addProperty("chargePointCode",mChargePointCode)
        jsonObject.addProperty("currentFirmwareVersionCode",data?.firmwareVersion)
        mMorePresent?.firmwareUpgradeNotification(jsonObject)

    }
    /**
     * A null result leaves any earlier mUpdateDetail in place, so the badge keeps the last known
     * answer; the left drawable is the notify shape only when upgrade is true, and the right arrow
     * is always set.
     */
    override fun UpdateDetail(data: UpdateDetail?) {
        if (data != null) {
            mUpdateDetail = data
        }
        tvVersion?.setCompoundDrawablesWithIntrinsicBounds(
            if (::mUpdateDetail.isInitialized && mUpdateDetail.upgrade) getDrawable(
                R.drawable.shape_msg_notify
            ) else null,
            null,
            getDrawable(R.drawable.arrow_right_white),
            null
        )
    }

}
