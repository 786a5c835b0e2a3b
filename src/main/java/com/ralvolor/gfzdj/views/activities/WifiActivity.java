/*
 * Lists nearby Wi-Fi networks from HotPotHelper and lets the user send a chosen network and its
 * password to a charging pile over Bluetooth through BleUtil. A row tap opens a password dialog,
 * and save checks the input. requestPermission then checks the pile code from the intent and the
 * location permission, and toStartChargeByBle passes everything to BleUtil. pileCode is read once
 * in initData and used as the device identifier for every send.
 */
package com.ralvolor.gfzdj.views.activities;

import android.Manifest;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvolor.gfzdj.adapter.WifiAdapter;
import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.gfzdj.utils.BleUtil;
import com.ralvolor.gfzdj.utils.helper.HotPotHelper;
import com.ralvolor.gfzdj.views.customview.CustomDialog;
import com.ralvolor.zdjczb.R;

public class WifiActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private WifiAdapter wifiAdapter;
    private HotPotHelper hotPotHelper;
    private String pileCode;

    /**
     * Created on the first send and reused afterwards, so it stays bound to the first identifier
     * passed in.
     */
    private BleUtil mBleUtil;
    @BindView(R.id.connected)
    TextView mConnected;

    @Override
    public void initData(Bundle savedInstanceState) {
        // May be null when the extra is absent; requestPermission then stops with a toast instead
        // of sending.
        pileCode = getIntent().getStringExtra("pileCode");
        hotPotHelper = new HotPotHelper(this);
        wifiAdapter = new WifiAdapter();
        mRecyclerView.setAdapter(wifiAdapter);
        // The list is loaded once here and again below once location access is granted, because
        // Android needs location permission to return Wi-Fi scan results.
        wifiAdapter.setNewInstance(hotPotHelper.getWifiList());
        wifiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CustomDialog dialog = new CustomDialog(WifiActivity.this);
                View contentView = LayoutInflater.from(WifiActivity.this).inflate(R.layout.edit_wifi_psw, null);
                EditText mEditText = contentView.findViewById(R.id.et_name);
                TextView mTvsave = contentView.findViewById(R.id.tv_save);
                TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);
                // The network is taken at tap time, so the save lambda sends the row that was
                // tapped even if the list is refreshed later.
                ScanResult scanResult = wifiAdapter.getItem(position);
                mTvsave.setOnClickListener(v -> save(mEditText, dialog, scanResult));
                mTvCancel.setOnClickListener(v -> dialog.cancel());
                dialog.setContentView(contentView);
                dialog.show();

            }
        });
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            wifiAdapter.setNewInstance(hotPotHelper.getWifiList());
        } else {
            PermissionUtils.permission("LOCATION")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            wifiAdapter.setNewInstance(hotPotHelper.getWifiList());
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort(R.string.permission_deny);
                        }
                    })
                    .rationale((activity, shouldRequest) -> {
                        // use shouldRequest.again(true) to request permissions again
                        shouldRequest.again(true);
                    }).request();
        }
    }

    @Override
    public int bindLayoutID() {
        return R.layout.wifi_layout;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        initAppBar(getString(R.string.wifi));
    }

    @Override
    public void initListener() {

    }

    private void save(EditText mEditText, CustomDialog dialog, ScanResult scanResult) {
        // The password is trimmed before the check, so one made only of spaces counts as empty,
        // and the dialog stays open with a prompt.
        String wifiPsw = mEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(wifiPsw)) {
            dialog.dismiss();
            // The dialog closes only on valid input. The encryption mode is always this fixed
            // string, whatever the network reports.
            requestPermission(pileCode, scanResult, wifiPsw, "不加密");
        } else {
            ToastUtils.showShort(R.string.input_wifi_psw);
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    private void requestPermission(String imei, ScanResult scanResult, String pwd, String encrypt) {
        // A null or empty pile code ends the flow with a toast, before any permission prompt.
        if (StringUtils.isEmpty(imei)) {
            ToastUtils.showShort(R.string.imei_null);
            return;
        }
        // With location already granted, the send happens at once. Otherwise it runs only from
        // onGranted, and a denial just shows a toast.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            toStartChargeByBle(imei, scanResult, pwd, encrypt);
        } else {

            PermissionUtils.permission("LOCATION")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            toStartChargeByBle(imei, scanResult, pwd, encrypt);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort(R.string.permission_deny);
                        }
                    })
                    .rationale((activity, shouldRequest) -> {
                        // use shouldRequest.again(true) to request permissions again
                        shouldRequest.again(true);
                    }).request();

        }

    }

    private void toStartChargeByBle(String imei, ScanResult scanResult, String pwd, String encrypt) {
        if (mBleUtil == null) {
            mBleUtil = new BleUtil(WifiActivity.this, imei);
        }
        mBleUtil.sendWifi(scanResult, pwd, encrypt);
    }

    @Override
    @OnClick(R.id.connected)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.connected:

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("ZDJCZB", "requestCode:" + requestCode);
        // For request code 1, scanning starts only if mBleUtil reports Bluetooth as enabled;
        // otherwise a log line is written and nothing else happens.
        if (requestCode == 1) {
            LogUtils.e("ZDJCZB", "onActivityResult");
            if (mBleUtil.isBleEnabled()) {
                mBleUtil.scanBle();
            } else {
                LogUtils.e("用户拒绝了打开蓝牙");
            }
        }

    }

}
