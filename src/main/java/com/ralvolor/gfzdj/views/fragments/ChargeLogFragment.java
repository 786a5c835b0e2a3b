/*
 * Lists the user's charging records ten to a page. doBusiness shows the loading dialog and
 * requests page pageNum through getList. The presenter answers through chargeLogCallback or
 * showError, and both close the dialog and the running refresh or load-more. setData replaces the
 * list for page 0 and appends later pages, and it advances pageNum only when a full page arrives.
 * Pull-to-refresh therefore starts again at page 0, and load-more continues from the next page.
 * Tapping a row opens ChargeLogDetailFragment for that record.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralvolor.gfzdj.adapter.ChargeRecordAdapter;
import com.ralvolor.gfzdj.dagger.component.DaggerChargeLogComponent;
import com.ralvolor.gfzdj.dagger.module.ChargeLogModule;
import com.ralvolor.gfzdj.dagger.present.ChargeLogPresent;
import com.ralvolor.gfzdj.dagger.view.ChargeLogView;
import com.ralvolor.gfzdj.global.Page;
import com.ralvolor.gfzdj.global.base.BaseFragment;
import com.ralvolor.gfzdj.global.utils.HttpBody;
import com.ralvolor.gfzdj.model.ChargeLogBean;
import com.ralvolor.gfzdj.model.ChargeLogBeanItem;
import com.ralvolor.zdjczb.R;

import javax.inject.Inject;

import org.json.JSONException;

public class ChargeLogFragment extends BaseFragment<ChargeLogPresent> implements ChargeLogView, OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    @Inject
    ChargeLogPresent mChargeLogPresent;
    /**
     * Index of the next page to request. It is 0 for the first page and rises by one after each
     * page of at least ten items.
     */
    private int pageNum = 0;
    private ChargeRecordAdapter mChargeRecordAdapter;

    @Override
    protected void injectComponent() {
        // Builds the Dagger component with this fragment as the view given to ChargeLogModule,
        // then injects mChargeLogPresent.
        DaggerChargeLogComponent.builder()
                .appComponent(getAppComponent())
                .chargeLogModule(new ChargeLogModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mChargeRecordAdapter = new ChargeRecordAdapter();
        mRecyclerView.setAdapter(mChargeRecordAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum stays 0 until a full first page has arrived. Until then, and while
                // offline, load-more only stops its spinner and sends no request.
                if (pageNum > 0) {
                    if (NetworkUtils.isConnected()) {
                        getList();
                    } else {
                        mRefresh.finishLoadMore();
                    }
                } else {
                    mRefresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes setData replace the list instead of appending to it.
                pageNum = 0;
                getList();
            }
        });
        mChargeRecordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    private void getList() {
        try {
            new HttpBody().addParams("pageNum", pageNum)
                    .addParams("pageSize", 10)
                    .addParams("pileType", "01")
                    .addParams("custPhone", presenter.getCustPhone())
                    .toBody();
            JsonObject body = new JsonObject();
            String userId = presenter.getUserId();
            body.addProperty("uid", userId);
            // The Page uses the same page number and the same size 10 that setData compares the
            // result against.
            presenter.getChargeLog(body, new Page(pageNum, 10));
        } catch (JSONException e) {
            // On a JSON error only the stack trace is logged and the loading dialog closed, and no
            // request is sent.
            e.printStackTrace();
            dismissLoadingDialog();
        }
    }

    @Override
    public void doBusiness() {
        showLoadingDialog();
        getList();
    }

    @Override
    public int bindLayoutID() {
        return R.layout.fragment_charge_log;
    }

    @Override
    public void chargeLogCallback(ChargeLogBean t) {
        finishRefresh();
        dismissLoadingDialog();
        // A null result still ends the dialog and the gesture, but it leaves the list and pageNum
        // unchanged.
        if (t == null) {
            return;
        }
        setData(t);
    }

    private void setData(ChargeLogBean t) {
        if (pageNum == 0) {
            mChargeRecordAdapter.setNewData(t);
        } else {
            mChargeRecordAdapter.addData(t);
        }
        // Ten or more items on page 0 turn load-more on and set pageNum to 1. Seven items turn it
        // off, so that page is treated as the last one.
        if (t != null && t.size() >= 10) {
            mRefresh.setEnableLoadMore(true);
            pageNum++;
        } else {
            mRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void showError(String message) {
        dismissLoadingDialog();
        finishRefresh();
        ToastUtils.showShort(message);
    }

    public void finishRefresh() {
        // Both callbacks come through here. Any state other than Refreshing is finished as a
        // load-more, which also covers the first load started by doBusiness.
        if (mRefresh.getState() == RefreshState.Refreshing) {
            mRefresh.finishRefresh();
        } else {
            mRefresh.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, and the cast expects each element to be a
        // ChargeLogBeanItem.
        start(ChargeLogDetailFragment.newInstance((ChargeLogBeanItem) mChargeRecordAdapter.getData().get(position)));
    }
}
