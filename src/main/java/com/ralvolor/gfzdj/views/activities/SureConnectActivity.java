/*
 * Shows a chooser of three connection modes; onClick routes each tile to a different screen. When
 * the build flag useBle is false, the Bluetooth tile and its tip are hidden. The Bluetooth screen
 * is started for a result so that a matching reply can close this chooser too.
 */
package com.ralvolor.gfzdj.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.gfzdj.BuildConfig;
import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.zdjczb.R;

public class SureConnectActivity extends BaseActivity {
    @BindView(R.id.four_connect)
    RelativeLayout mFourConnect;
    @BindView(R.id.wifi_connect)
    RelativeLayout mWifiConnect;
    @BindView(R.id.ble_connect)
    RelativeLayout mBleConnect;

    @BindView(R.id.tv_ble_tips)
    TextView mTvBleTips;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayoutID() {
        return R.layout.sure_connect;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        initAppBar(getString(R.string.choose_connect_modle));
        if (!BuildConfig.useBle) {
            mBleConnect.setVisibility(View.GONE);
            mTvBleTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    @OnClick({R.id.four_connect, R.id.wifi_connect, R.id.ble_connect})
    public void onClick(View view) {
        // Cases are keyed by view id, so a click from any other view falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.four_connect:
                startActivity(AddPileActivity.class);
                break;
            case R.id.wifi_connect:
                startActivity(BleListActivity.class);
                break;
            case R.id.ble_connect:
                // Request code 110 ties the reply in onActivityResult to this launch.
                startActivityForResult(new Intent(this,BleActivity.class),110);

                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 110 with result 111 closes the chooser. Any other result, including the
        // cancelled result from a back press, leaves the user here to pick again.
        if (requestCode == 110) {
            if (resultCode == 111) {
                finish();
            }
        }
    }
}
