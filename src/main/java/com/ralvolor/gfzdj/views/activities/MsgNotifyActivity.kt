/*
 * Shows message notifications as a paged, pull-to-refresh list. initBindingView inflates the
 * layout, initView attaches the adapter, and initData registers the refresh and load-more
 * listeners and starts an automatic refresh. Each request sends the user id, the current page
 * index and a page size of 10, and MsgNotify merges the answer into the adapter using that same
 * index.
 */
package com.ralvolor.gfzdj.views.activities

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.example.gfzdj.databinding.ActivityMsgNotifyBinding
import com.google.gson.JsonObject
import com.ralvolor.gfzdj.adapter.MsgNotifyAdapter
import com.ralvolor.gfzdj.dagger.component.DaggerMsgNotifyComponent
import com.ralvolor.gfzdj.dagger.module.MsgNotifyModule
import com.ralvolor.gfzdj.dagger.present.MsgNotifyPresent
import com.ralvolor.gfzdj.dagger.view.MsgNotifyView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.model.MsgNotifyBean
import com.ralvolor.zdjczb.R
import javax.inject.Inject

class MsgNotifyActivity : BaseActivity<MsgNotifyPresent>(), MsgNotifyView {

    @Inject
    lateinit var mMsgNotifyPresent: MsgNotifyPresent
    private lateinit var binding: ActivityMsgNotifyBinding

    /**
     * Page numbers start at 1: a refresh resets to 1 and a load-more increments before requesting.
     */
    private var mPageIndex = 1

    private lateinit var mMsgNotifyAdapter: MsgNotifyAdapter
    override fun bindLayoutID(): Int = R.layout.activity_msg_notify

    override fun initListener() {

    }

    override fun initData(bundle: Bundle?) {
        binding.refresh.autoRefresh()
        binding.refresh.setOnRefreshListener { mPageIndex = 1; getMsgNotify() }
        binding.refresh.setOnLoadMoreListener {
            mPageIndex++
            getMsgNotify()
        }
    }

    private fun getMsgNotify() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("userId",presenter.userId)
        jsonObject.addProperty("pageIndex",mPageIndex)
        jsonObject.addProperty("pageSize",10)
        presenter?.messageNotification(jsonObject)
    }

    override fun onWidgetClick(view: View?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.msg_notify))
        mMsgNotifyAdapter = MsgNotifyAdapter()
        binding.rvList.adapter = mMsgNotifyAdapter

    }

    override fun injectComponent() {
        DaggerMsgNotifyComponent.builder().appComponent(getAppComponent()).msgNotifyModule(MsgNotifyModule(this))
            .build().inject(this)
    }

    override fun initBindingView() {
        binding = ActivityMsgNotifyBinding.inflate(layoutInflater)
        mContentView = binding.root
    }
    override fun MsgNotify(data: List<MsgNotifyBean>) {
        // Page 1 replaces the whole list, even with an empty result. A later empty page undoes the
        // increment, so after three loaded pages an empty fourth sets the index back to 3 and the
        // next load-more asks for page 4 again.
        if (mPageIndex == 1) mMsgNotifyAdapter.setNewInstance(data.toMutableList())
        else if (mPageIndex != 1 && data.isEmpty())
            mPageIndex--
        else mMsgNotifyAdapter.addData(data.toMutableList())
        // Both are finished whichever gesture started the request.
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
    }

    override fun showError(msg: String?) {
        ToastUtils.showShort(msg)
    }
}
