/*
 * Settings screen with no presenter. Two rows open the profile editor and the password change
 * screen, and the bottom button logs out. Logging out wipes stored preferences except the privacy
 * flag, the phone number and any applied language. It then posts a logout event and goes to the
 * login screen.
 */
package com.ralvolor.gfzdj.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.zdjczb.R;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_person)
    TextView mTvPerson;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.bottom_btn)
    TextView mBottomBtn;

    @Override
    public int bindLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAppBar(getString(R.string.setting));
        //跳转 个人信息
        mTvPerson.setOnClickListener(view -> startActivity(PersonInfoEditActivity.class));

        //跳转 修改密码
        mTvChange.setOnClickListener(view -> startActivity(ChangePasswordActivity.class));
        mBottomBtn.setText(R.string.exitApp);

    }

    @Override
    public void initListener() {
        mBottomBtn.setOnClickListener(this);

    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_btn://退出登录
                // The phone number is read before clear() so it can be written back. The privacy
                // flag is written as true so it is kept after the wipe.
                String phone = SPUtils.getInstance().getString("phone");
                SPUtils.getInstance().clear();
                SPUtils.getInstance().put("privacy_agreed", true);
                SPUtils.getInstance().put("phone", phone);
                // Language is saved only when the app has applied one; otherwise no language key
                // remains after the clear.
                if (LanguageUtils.isAppliedLanguage()){
                    SPUtils.getInstance().put("language", LanguageUtils.getAppliedLanguage().toString());

                }
                LanguageUtils.getContextLanguage(this);
                BusUtils.post("login_out");
                startActivity(LoginActivity.class);
                finish();
                break;
        }
    }
}
