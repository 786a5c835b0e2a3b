/*
 * Shows a searchable list of time zone entries received under the "area_time" extra, lets the user
 * tick one, and returns that entry to the caller. initData gives TimeZoneAdapter two separate
 * copies of the same child items: originalList, used to restore the list after a search, and the
 * displayed data, which the adapter's filter replaces. Item clicks move a single check mark and
 * store the chosen item in mChildItem, which the app bar's save button then sends back as the
 * result before closing. binding is assigned in initBindingView and must exist before initView and
 * initListener use it.
 */
package com.ralvolor.gfzdj.views.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.example.gfzdj.databinding.ActivityTimeZoneBinding
import com.ralvolor.gfzdj.adapter.TimeZoneAdapter
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.global.base.BasePresenter
import com.ralvolor.gfzdj.model.AdditionalProp
import com.ralvolor.gfzdj.model.ChildItem
import com.ralvolor.gfzdj.utils.ScreenUtil
import com.ralvolor.gfzdj.utils.roundRectSolid
import com.ralvolor.zdjczb.R

class TimeZoneActivity : BaseActivity<BasePresenter>() {
    private lateinit var binding: ActivityTimeZoneBinding
    private var additionalProp: AdditionalProp? = null
    private val mTimeZoneAdapter = TimeZoneAdapter()
    /**
     * Position of the last tapped row, -1 until the first tap; it only decides whether a previous
     * check mark has to be cleared.
     */
    private var mOdlPosition = -1

    override fun bindLayoutID(): Int = R.layout.activity_time_zone

    override fun initBindingView() {
        binding = ActivityTimeZoneBinding.inflate(layoutInflater)
        mContentView = binding.root
    }

    override fun initData(bundle: Bundle?) {
        additionalProp = intent.extras?.getSerializable("area_time") as AdditionalProp?
        mTimeZoneAdapter.originalList = additionalProp?.childItems?.toMutableList()
        // toMutableList makes a new list on each call, so filtering the displayed list leaves
        // originalList intact, while the ChildItem objects inside are the same in both.
        mTimeZoneAdapter.setNewInstance(additionalProp?.childItems?.toMutableList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.time_zone))
        // The app bar's icon_wifi view is shown as a text "save" button, and onWidgetClick handles
        // its taps.
        findViewById<TextView>(com.example.gfzdj.R.id.icon_wifi).text = getResString(R.string.save)
        findViewById<TextView>(com.example.gfzdj.R.id.icon_wifi).visibility = View.VISIBLE
        binding.clSearch.background =
            roundRectSolid(ScreenUtil.dp2px(this, 25), 255, Color.parseColor("#253959"))
        binding.clArea.background =
            roundRectSolid(ScreenUtil.dp2px(this, 13), 255, Color.parseColor("#055681"))

        mTimeZoneAdapter.setOnItemClickListener { adapter, view, position ->
            if (mOdlPosition != -1) {
                // Clears the flag on the previously chosen object itself, so that item is unmarked
                // even if the list has been filtered since and its position has changed.
                mChildItem?.isCheck = false
            }

            val bean = adapter.data[position] as ChildItem
            bean.isCheck = true
            mChildItem = bean
            mOdlPosition = position
            // Full refresh so both the old and the new row redraw their check state.
            mTimeZoneAdapter.notifyDataSetChanged()
        }
        binding.rvList.adapter = mTimeZoneAdapter
        binding.rvList.layoutManager = LinearLayoutManager(this)
    }


    private var mChildItem: ChildItem? = null

    override fun onWidgetClick(v: View?) {
        when (v?.id) {
            R.id.icon_wifi -> {
                if (mChildItem == null) {
                    ToastUtils.showShort(R.string.select_time_zone)
                    return
                }
                val intent = Intent()
                val bundle = Bundle()
                bundle.putSerializable("area_time", mChildItem)
                intent.putExtras(bundle)
                // Result code 1001, with the chosen ChildItem under the same "area_time" key used
                // for the incoming extra.
                setResult(1001, intent)
                onBackPressed()
            }

            R.id.tv_delete -> {
                binding.etSearch.text = null
            }
        }
    }

    override fun initListener() {
        findViewById<TextView>(com.example.gfzdj.R.id.icon_wifi).setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                if (text.isEmpty()) {
                    binding.tvDelete.visibility = View.INVISIBLE
                    // Empty text restores the full list instead of running the filter.
                    mTimeZoneAdapter.setNewInstance(mTimeZoneAdapter.originalList)
                } else {
                    binding.tvDelete.visibility = View.VISIBLE
                    mTimeZoneAdapter.filter.filter(text)
                }
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
    }
}
