/*
 * Lets a user register a charge pile. The form takes a pile code and a name, an area picked in
 * AreaActivity and a time zone picked in TimeZoneActivity, and sends them as a JSON body through
 * the presenter. Both pickers hand their choice back through onActivityResult, which stores it in
 * additionalProp or mChildItem. bindPile reads those two fields later and uses fixed codes for any
 * that is still null. When the is_config extra is true, the pile code comes from the ble_name
 * extra and its input is hidden. On success, a BusUtils message is posted and MainActivity is
 * opened.
 */
package com.ralvolor.gfzdj.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.ralvolor.gfzdj.dagger.component.DaggerBindPileComponent;
import com.ralvolor.gfzdj.dagger.module.BindPileModule;
import com.ralvolor.gfzdj.dagger.present.BindPilePresent;
import com.ralvolor.gfzdj.dagger.view.BindPileView;
import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.gfzdj.global.utils.HttpBody;
import com.ralvolor.gfzdj.model.AdditionalProp;
import com.ralvolor.gfzdj.model.ChildItem;
import com.ralvolor.gfzdj.utils.LogUtil;
import com.ralvolor.zdjczb.R;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * 绑定桩入口界面
 */
public class AddPileActivity extends BaseActivity<BindPilePresent> implements BindPileView {

    /**
     * Filled by the Dagger component in injectComponent. The bind request itself goes through the
     * presenter field inherited from BaseActivity.
     */
    @Inject
    BindPilePresent mBindPilePresent;

    /**
     * Holds the pile code sent as chargePointCode. In configuration mode it is hidden and
     * prefilled from the ble_name extra.
     */
    @BindView(R.id.input_imei)
    EditText mInputImei;
    @BindView(R.id.input_name)
    EditText mInputName;
    @BindView(R.id.tv_imei)
    TextView mTvImei;
    @BindView(R.id.submit)
    TextView mSubmit;
    /**
     * Shows the picked area's value. While its trimmed text is blank, the time zone picker will
     * not open.
     */
    @BindView(R.id.input_area)
    TextView mInputArea;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.input_time_zone)
    TextView mInputTimeZone;
    /**
     * Area returned by AreaActivity, null until one is picked. Its parent item's code is sent as
     * timeZoneArea.
     */
    private AdditionalProp additionalProp;
    /**
     * Time zone returned by TimeZoneActivity. It is reset to null whenever a new area arrives, and
     * its code is sent as timeZone.
     */
    private ChildItem mChildItem;

    /**
     * 布局文件
     */
    @Override
    public int bindLayoutID() {
        return R.layout.add_layout;
    }

    /**
     * 页面初始化执行
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initAppBar(getString(R.string.my_pile));
        // Paired with the unregister call in onDestroy, so this activity receives BusUtils
        // messages only while it is alive.
        BusUtils.register(this);
        final boolean isConfig = getIntent().getBooleanExtra("is_config", false);
        // Configuration mode replaces the title and fills the pile code from the ble_name extra
        // instead of from the user. It then hides that input, its label and the description.
        if (isConfig) {
            initAppBar(getString(R.string.Basic_configuration));
            LogUtil.INSTANCE.e("BLE_NAME" + getIntent().getStringExtra("ble_name"));
            // If the ble_name extra is absent, the field ends up with empty text, so bindPile
            // later stops at the null_pileCode toast.
            mInputImei.setText(getIntent().getStringExtra("ble_name"));
            LogUtil.INSTANCE.e("mInputImei" + mInputImei.getText().toString());
            mInputImei.setVisibility(View.GONE);
            mTvImei.setVisibility(View.GONE);
            mTvDesc.setVisibility(View.GONE);
        }
    }

    /**
     * 数据初始化执行
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 设置监听
     */
    @Override
    public void initListener() {

    }

    /**
     * dagger注入
     */
    @Override
    protected void injectComponent() {
        super.injectComponent();
        // The component is built from the app-level component plus a module that holds this view,
        // and it then fills mBindPilePresent.
        DaggerBindPileComponent.builder()
                .appComponent(getAppComponent())
                .bindPileModule(new BindPileModule(this))
                .build()
                .inject(this);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onWidgetClick(View view) {

    }

    @OnClick({R.id.submit, R.id.input_area, R.id.input_time_zone})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_area:
                // Request code 1000 is matched in onActivityResult, which also requires result
                // code 1000 before reading the area.
                startActivityForResult(new Intent(this, AreaActivity.class), 1000);
                break;
            case R.id.input_time_zone:
                // The time zone list depends on the chosen area, so this picker only opens after
                // an area is set. The area object is passed on under the area_time key.
                if (TextUtils.isEmpty(mInputArea.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.null_area);
                    return;
                }

                Intent intent = new Intent(this, TimeZoneActivity.class);
                final Bundle bundle = new Bundle();
                bundle.putSerializable("area_time", additionalProp);
                intent.putExtras(bundle);

                // Request code 1001 pairs with result code 1001 in onActivityResult.
                startActivityForResult(intent, 1001);
                break;
            case R.id.submit:
                bindPile();
                break;
        }
    }

    /*
    绑定桩
     */
    private void bindPile() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String pileCode = mInputImei.getText().toString().trim();
        String pileName = mInputName.getText().toString().trim();
        mInputArea.getText().toString().trim();
        mInputTimeZone.getText().toString().trim();

        if (TextUtils.isEmpty(pileCode)) {
            ToastUtils.showShort(R.string.null_pileCode);
            return;
        }
        if (TextUtils.isEmpty(pileName)) {
            ToastUtils.showShort(R.string.null_pileName);
            return;
        }

        try {
            new HttpBody()
                    .addParams("custPhone", SPUtils.getInstance().getString("phone"))
                    .addParams("connectWay", "01")
                    .addParams("connectWayName", "4G")
                    .addParams("pileCode", pileCode)
                    .addParams("pileName", pileName)
                    .toBody();


            // userId and orgId come from the presenter, and the code and name are the trimmed form
            // values.
            JsonObject body = new JsonObject();
            body.addProperty("userId", presenter.getUserId());
            body.addProperty("orgId", presenter.getOrgId());
            body.addProperty("chargePointCode", pileCode);
            body.addProperty("chargePointName", pileName);
            // When nothing was picked, the area and zone codes fall back to a fixed pair, chosen
            // by whether the Retrofit base URL contains a certain host. Each field falls back on
            // its own, so an area picked with no zone still sends the default zone.
            body.addProperty("timeZoneArea", additionalProp == null ?
                    (getAppComponent().getRetrofit().baseUrl().toString().contains("iot.vendor.example") ? "156"
                            : "1519") : additionalProp.getParentItem().getCode());

            body.addProperty("timeZone", mChildItem == null ?
                    (getAppComponent().getRetrofit().baseUrl().toString().contains("iot.vendor.example") ?
                            "15601_156" : "151901_1519") : mChildItem.getCode());


            // The loading dialog is shown only after validation passes, and either
            // BindPileCallback or error dismisses it.
            showLoadingDialog();
            presenter.bindPile(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定桩成功回调
     */
    @Override
    public void BindPileCallback(Object result) {
        dismissLoadingDialog();
        ToastUtils.showShort(R.string.add_success);
        // Subscribers registered for the update_list tag are notified before MainActivity is
        // started.
        BusUtils.post("update_list");
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * 绑定桩错误信息
     */
    @Override
    public void error(String message) {
        dismissLoadingDialog();
        ToastUtils.showShort(message);
    }

    @Override
    public void addSaleOrderCallback(Object result) {

    }

    @Override
    public void networkingMode(Object list) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match. Any other result, such as a
        // cancelled picker, leaves the current selection as it is.
        if (requestCode == 1000 && resultCode == 1000) {
            Bundle bundle = data.getExtras();
            additionalProp = (AdditionalProp) bundle.getSerializable("area_time");
            mInputArea.setText(additionalProp.getParentItem().getValue());
            // A new area clears the time zone, shown and sent, so the user picks a zone that
            // belongs to this area.
            mInputTimeZone.setText(null);
            mChildItem = null;
        }
        if (requestCode == 1001 && resultCode == 1001) {
            Bundle bundle = data.getExtras();
            // The time zone picker returns its choice under the same area_time key, but as a
            // ChildItem rather than an AdditionalProp.
            mChildItem = (ChildItem) bundle.getSerializable("area_time");
            mInputTimeZone.setText(mChildItem.getValue());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
