/*
 * Tells the user whether Bluetooth is on before binding a pile. The state text and button label
 * are set once in initView and refreshed by the Bluetooth status callback afterwards. When
 * Bluetooth is enabled the button opens BindPileActivity; otherwise it asks the Ble instance to
 * turn Bluetooth on.
 */
package com.ralvolor.gfzdj.views.activities

import android.os.Bundle
import android.view.View
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.example.gfzdj.databinding.ActivityNoticeBinding
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.global.base.BasePresenter
import com.ralvolor.gfzdj.utils.setOnNoMultiClick
import com.ralvolor.zdjczb.R

class NoticeActivity : BaseActivity<BasePresenter>() {
    private lateinit var binding: ActivityNoticeBinding
    /**
     * The instance returned by Ble.getInstance, used here for the state checks, the turn-on
     * request and the status callback.
     */
    val mBle:Ble<BleDevice> = Ble.getInstance<BleDevice>()
    override fun initBindingView() {
        binding = ActivityNoticeBinding.inflate(layoutInflater)
        mContentView = binding.root
    }
    override fun bindLayoutID() = R.layout.activity_notice

    override fun initData(bundle: Bundle?) {
    }

    override fun onWidgetClick(view: View?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.notice_content))
        binding.tvBleStatus.text = if (mBle.isBleEnable) getString(R.string.open) else getString(R.string.close)
        binding.bottomBtn.text = if (mBle.isBleEnable) getString(R.string.next) else getString(R.string.Open_the_BT)
    }

    override fun initListener() {
        binding.bottomBtn.setOnNoMultiClick {
            onMultiClick {
                if (mBle.isBleEnable){
                    startActivity(BindPileActivity::class.java)
                }else{
                    mBle.turnOnBlueTooth(this@NoticeActivity)
                }
            }
        }
        // Re-reads isBleEnable on each status change, repeating initView's two assignments, so
        // both places must change together.
        mBle.setBleStatusCallback {
            binding.tvBleStatus.text = if (mBle.isBleEnable) getString(R.string.open) else getString(R.string.close)
            binding.bottomBtn.text = if (mBle.isBleEnable) getString(R.string.next) else getString(R.string.Open_the_BT)

        }
    }
    }
