/*
 * Profile screen: it loads the user's info and shows the name, a sex icon and the phone line. Its
 * rows open the edit, charge log, about, language, Wi-Fi, settings and notification screens.
 * doBusiness opens a loading dialog and calls presenter.getPersonInfo. The answer arrives in
 * personInfoCallback or showError, and both dismiss that dialog. A bus post of "update_info"
 * triggers a new load. After a successful load the fragment stores the user and org ids and posts
 * "update_list". The fragment registers on the bus in initData and unregisters in onDestroyView.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvolor.gfzdj.dagger.component.DaggerPersonInfoComponent;
import com.ralvolor.gfzdj.dagger.module.PersonInfoModule;
import com.ralvolor.gfzdj.dagger.present.PersonInfoPresent;
import com.ralvolor.gfzdj.dagger.view.PersonView;
import com.ralvolor.gfzdj.global.base.BaseFragment;
import com.ralvolor.gfzdj.model.UserInfo;
import com.ralvolor.gfzdj.views.activities.CommonActivity;
import com.ralvolor.gfzdj.views.activities.LanguagesActivity;
import com.ralvolor.gfzdj.views.activities.MsgNotifyActivity;
import com.ralvolor.gfzdj.views.activities.PersonInfoEditActivity;
import com.ralvolor.gfzdj.views.activities.SettingActivity;
import com.ralvolor.gfzdj.views.activities.WifiActivity;
import com.ralvolor.zdjczb.R;

import java.util.Locale;

import javax.inject.Inject;

public class PersonFragment extends BaseFragment<PersonInfoPresent> implements PersonView {

    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.cl_charge_log)
    ConstraintLayout mClChargeLog;
    @BindView(R.id.cl_about_us)
    ConstraintLayout mClAboutUs;
    @BindView(R.id.cl_notify)
    ConstraintLayout mClNotify;

    /**
     * The Dagger component sets this field in injectComponent, but the requests in this class go
     * through presenter.
     */
    @Inject
    PersonInfoPresent mPersonInfoPresent;

    @BindView(R.id.wifi)
    ConstraintLayout wifi;
    @BindView(R.id.tv_language)
    TextView mLanguage;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;

    public static PersonFragment newInstance() {
        Bundle args = new Bundle();

        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayoutID() {
        return R.layout.fragment_person;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @Override
    protected void injectComponent() {
        DaggerPersonInfoComponent.builder()
                .appComponent(getAppComponent())
                .personInfoModule(new PersonInfoModule(this))
                .build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering here lets onUpdateInfo receive "update_info" posts until onDestroyView
        // unregisters.
        BusUtils.register(this);
    }

    @Override
    public void initListener() {
        mTvInfo.setOnClickListener(this);
        mClChargeLog.setOnClickListener(this);
        mClAboutUs.setOnClickListener(this);
        mLanguage.setOnClickListener(this);
        wifi.setOnClickListener(this);
        mTvSetting.setOnClickListener(this);
        mClNotify.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // The dialog opened here is dismissed in personInfoCallback or showError. A reload started
        // by onUpdateInfo opens no dialog.
        showLoadingDialog();
        presenter.getPersonInfo();
    }

    @Override
    public void onWidgetClick(View view) {
        // Each row opens its own screen. The charge log and about rows share CommonActivity and
        // differ only in the title string they pass.
        switch (view.getId()){
            case R.id.tv_info:
                startActivity(PersonInfoEditActivity.class);
                break;
            case R.id.cl_charge_log:
                CommonActivity.startCommonActivity(_mActivity, StringUtils.getString(R.string.charge_log));
                break;
            case R.id.cl_about_us:
                CommonActivity.startCommonActivity(_mActivity, StringUtils.getString(R.string.about_us));
                break;
            case R.id.tv_language:
                startActivity(LanguagesActivity.class);
                break;
            case R.id.wifi:
                startActivity(WifiActivity.class);
                break;
            case R.id.tv_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.cl_notify:
                startActivity(MsgNotifyActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Item positions map to locales: 0 is Simplified Chinese, 1 is Germany, 2 is US and 3 goes
     * back to the system language. The array order must match this switch.
     */
    private void showLanguages() {

        final String [] languages= {getString(R.string.chinese), getString(R.string.Deutsche),getString(R.string.english),getString(R.string.system_language) };
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle(R.string.select_language);
        builder.setItems(languages, (dialog, which) -> {
            switch (which) {
                case 0:
                    LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE);
                    break;

                case 1:
                    LanguageUtils.applyLanguage(Locale.GERMANY);
                    break;
                case 2:
                    LanguageUtils.applyLanguage(Locale.US);
                    break;
                case 3:
                    LanguageUtils.applySystemLanguage();
                    break;
            }
        });
        builder.show();
    }

    @Override
    public void personInfoCallback(UserInfo info) {
        dismissLoadingDialog();
        // A null info only closes the dialog; the fields keep their old text, and nothing is
        // stored or posted.
        if(info == null){
            return;
        }
        mTvName.setText(info.getUserName());
        // Only "M" and "F" choose an icon. Any other value, null included, clears the background,
        // so no stale icon is left from an earlier load.
        if(StringUtils.equals("M",info.getSex())){
            mTvSex.setBackgroundResource(R.drawable.ic_boy);
        }else if(StringUtils.equals("F",info.getSex())){
            mTvSex.setBackgroundResource(R.drawable.ic_girl);
        }else{
            mTvSex.setBackgroundColor(Color.TRANSPARENT);
        }
        // The account id is passed into the tel format string.
        mTvTel.setText(getString(R.string.tel,info.getAccountId()));

        // These ids are written on every load, so they follow whatever the latest profile reply
        // holds.
        SPUtils.getInstance().put("user_id", info.getUserId());
        SPUtils.getInstance().put("org_id", info.getOrgId());

        // The "update_list" post is sent only after the ids are stored, so its subscribers can
        // read the new values.
        BusUtils.post("update_list");
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusUtils.unregister(this);
    }

    @BusUtils.Bus(tag = "update_info")
    public void onUpdateInfo(){
        // This reload opens no loading dialog, but personInfoCallback still calls
        // dismissLoadingDialog when it returns.
        presenter.getPersonInfo();
    }
}
