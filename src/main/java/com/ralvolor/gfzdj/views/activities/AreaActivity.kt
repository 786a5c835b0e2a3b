/*
 * Shows a searchable, letter-indexed list of time zone areas grouped under keys, lets the user
 * pick one entry and returns it to the calling screen. Each onResume first reads the grouped list
 * as JSON from SharedPreferences under "area_time". Only when that yields nothing does it show a
 * loading dialog and ask the presenter for the list. The list then arrives in areaCallback, which
 * rebuilds dataList, writes it back to the same key and feeds the adapter. The chosen entry lives
 * in mAdditionalProp, and the save button sends it back with result code 1000.
 */
package com.ralvolor.gfzdj.views.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gfzdj.databinding.ActivityAreaBinding
import com.google.gson.internal.`$Gson$Types`
import com.ralvolor.gfzdj.adapter.AreaAdapter
import com.ralvolor.gfzdj.adapter.LetterIndexAdapter
import com.ralvolor.gfzdj.dagger.component.DaggerAreaComponent
import com.ralvolor.gfzdj.dagger.module.AreaModule
import com.ralvolor.gfzdj.dagger.present.AreaPresent
import com.ralvolor.gfzdj.dagger.view.AreaView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.model.AdditionalProp
import com.ralvolor.gfzdj.model.TimeZoneBean
import com.ralvolor.gfzdj.utils.ScreenUtil
import com.ralvolor.gfzdj.utils.roundRectSolid
import com.ralvolor.zdjczb.R
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * 所在区域
 */
class AreaActivity : BaseActivity<AreaPresent>(), AreaView {
    /**
     * Assigned in initBindingView; Kotlin throws UninitializedPropertyAccessException on any read
     * before that.
     */
    private lateinit var binding: ActivityAreaBinding

    /**
     * Filled by the Dagger component built in injectComponent; calls go through ?. so nothing is
     * requested while it is still null.
     */
    @Inject
    @JvmField
    var mAreaPresent: AreaPresent? = null
    /**
     * The adapter keeps the unfiltered list in originalList, which search restores when the query
     * is cleared.
     */
    private val mAreaAdapter: AreaAdapter = AreaAdapter()
    private var mLetterAdapter: LetterIndexAdapter? = LetterIndexAdapter()
    /**
     * -1 means no row has been tapped yet; otherwise it holds the last tapped position.
     */
    private var mOdlPosition: Int = -1
    /**
     * The selected entry; the save button only returns a result while this is non-null.
     */
    private var mAdditionalProp: AdditionalProp? = null

    /**
     * Grouped areas, replaced by the cached list in onResume or rebuilt in areaCallback.
     */
    private var dataList = mutableListOf<TimeZoneBean>()

    override fun initBindingView() {
        binding = ActivityAreaBinding.inflate(layoutInflater)
        mContentView = binding.root
    }

    override fun bindLayoutID(): Int = R.layout.activity_area

    override fun onResume() {
        super.onResume()
        val oldData = SPUtils.getInstance().getString("area_time")
        if (!oldData.isNullOrEmpty()) {
            // Builds the runtime type ArrayList<TimeZoneBean> so Gson creates TimeZoneBean
            // elements instead of generic maps.
            val objectData: Type =
                `$Gson$Types`.newParameterizedTypeWithOwner(
                    null,
                    ArrayList::class.java,
                    TimeZoneBean::class.java
                )
            val dataOld: Any = GsonUtils.fromJson(oldData, objectData)
            dataList = dataOld as MutableList<TimeZoneBean>
        }
        // An empty dataList, with no cache and no earlier load, triggers the network request; a
        // non-empty one is shown directly.
        if (dataList.size > 0) {
            // originalList and the shown list are the same list, so clearing the search shows
            // exactly what was loaded.
            mAreaAdapter.originalList = dataList
            mAreaAdapter.setNewInstance(dataList)
        } else {
            this.showLoadingDialog()
            mAreaPresent?.listTimeZone()
        }
    }

    override fun injectComponent() {
        DaggerAreaComponent.builder().appComponent(appComponent)
            .areaModule(AreaModule(this))
            .build().inject(this)
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.area))
        val text = this.findViewById<TextView>(com.example.gfzdj.R.id.icon_wifi)
        text.text = getResString(R.string.save)
        this.findViewById<TextView>(com.example.gfzdj.R.id.icon_wifi).visibility = View.VISIBLE
        binding.clSearch.background =
            ScreenUtil.dp2px(this, 25).roundRectSolid(255, Color.parseColor("#253959"))
        binding.clArea.background =
            ScreenUtil.dp2px(this, 13).roundRectSolid(255, Color.parseColor("#055681"))

        val mLinearLayoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = mAreaAdapter
        binding.rvList.layoutManager = mLinearLayoutManager
        // Clears the flag on the previous selection object, flags the tapped item and redraws
        // every row, so only one item shows as checked; position indexes the adapter's current,
        // possibly filtered, data.
        mAreaAdapter.setActivityOnItemClickListener { adapter, view, position ->
            if (mOdlPosition != -1) {
                mAdditionalProp?.isCheck = false
            }
            mAdditionalProp = adapter.data[position] as AdditionalProp
            mAdditionalProp?.isCheck = true
            mOdlPosition = position
            mAreaAdapter.notifyDataSetChanged()
        }

        //字母索引栏初始化
        val mLinearLayoutManager2 = LinearLayoutManager(this)
        binding.mRvAlphabet.layoutManager = mLinearLayoutManager2
        mLetterAdapter = LetterIndexAdapter()
        binding.mRvAlphabet.adapter = mLetterAdapter
        mLetterAdapter?.setData(binding.mRvAlphabet.alphabetArray)
        // A position of -1 has no matching row, so only the tip changes; e.g. position 5 puts row
        // 5 at the top with zero offset. An empty letter hides the tip.
        binding.mRvAlphabet.onMoveClickListener = { position, letter ->
            if (position != -1) {
                val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
            binding.mTvTip.visibility =
                if (TextUtils.isEmpty(letter)) View.GONE else View.VISIBLE
            binding.mTvTip.text = letter
        }
    }

    override fun initListener() {
        this.findViewById<TextView>(com.example.gfzdj.R.id.icon_wifi).setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty query shows originalList again instead of running the filter.
                if (s.isEmpty()) {
                    binding.tvDelete.visibility = View.INVISIBLE
                    //恢复原始数据
                    mAreaAdapter.setNewInstance(mAreaAdapter.originalList)
                } else {
                    binding.tvDelete.visibility = View.VISIBLE
                    mAreaAdapter.filter.filter(s)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }

    override fun onWidgetClick(view: View?) {
        when (view?.id) {
            // With no selection a toast asks for one; otherwise the entry goes back as a
            // Serializable extra under "area_time".
            R.id.icon_wifi -> {
                if (mAdditionalProp != null) {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("area_time", mAdditionalProp)
                    intent.putExtras(bundle)
                    setResult(1000, intent)
                    onBackPressed()
                } else {
                    ToastUtils.showShort(R.string.select_area)
                }
            }
            R.id.tv_delete -> {
                // Null text fires onTextChanged with an empty string, which hides the delete
                // button and restores the full list.
                binding.etSearch.setText(null)
            }
        }
    }

    /**
     * Each map entry becomes one TimeZoneBean in the map's iteration order, e.g. keys "A" and "B"
     * give two beans. The result is cached as JSON so the next onResume skips the request. Null
     * data leaves dataList unchanged but still refreshes the adapter and closes the dialog.
     */
    override fun areaCallback(data: Map<String, List<AdditionalProp>>?) {
        data?.let {
            dataList.clear()
            for ((key, value) in data) {
                dataList.add(TimeZoneBean(key, value))
            }
            val jsons = GsonUtils.toJson(dataList)
            SPUtils.getInstance().put("area_time", jsons)
        }
        mAreaAdapter.originalList = dataList
        mAreaAdapter.setNewInstance(dataList)
        this.dismissLoadingDialog()
    }

    override fun areaCallback(result: Any?) {

    }

    /**
     * Closes the loading dialog opened in onResume before showing the message.
     */
    override fun showError(msg: String?) {
        this.dismissLoadingDialog()
        ToastUtils.showShort(msg)
    }
}
