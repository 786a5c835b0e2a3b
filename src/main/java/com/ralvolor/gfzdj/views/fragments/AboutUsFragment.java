/*
 * Shows the app's about screen. initView fills the version label from the installed app version
 * name. initListener sends taps on the two agreement labels to onWidgetClick, which opens the
 * matching agreement page in H5Activity. No presenter or injection is used, so injectComponent,
 * initData and doBusiness stay empty.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.ralvolor.gfzdj.global.base.BaseFragment;
import com.ralvolor.gfzdj.views.activities.H5Activity;
import com.ralvolor.zdjczb.R;

public class AboutUsFragment extends BaseFragment {

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_protocol_user)
    TextView mTvProtocolUser;
    @BindView(R.id.tv_protocol_privacy)
    TextView mTvProtocolPrivacy;

    @Override
    protected void injectComponent() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // R.string.version is a format string, and the version name fills its placeholder.
        mTvVersion.setText(getString(R.string.version, AppUtils.getAppVersionName()));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        mTvProtocolPrivacy.setOnClickListener(this::onWidgetClick);
        mTvProtocolUser.setOnClickListener(this::onWidgetClick);
    }

    @Override
    public void onWidgetClick(View view) {
        // Both labels share this handler, so the view id picks which page opens; any other id does
        // nothing.
        switch (view.getId()) {
            // Both cases pass an empty title, and only the page address differs between them.
            case R.id.tv_protocol_privacy: {
                // 隐私协议
                H5Activity.startH5Activity(_mActivity, "", "https://app-host.example/private-policy-thai.html");
            }
            break;

            case R.id.tv_protocol_user: {
                // 用户协议
                H5Activity.startH5Activity(_mActivity, "", "https://app-host.example/terms-of-use-thai.html");
            }
            break;
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayoutID() {
        return R.layout.fragment_about_us;
    }
}
