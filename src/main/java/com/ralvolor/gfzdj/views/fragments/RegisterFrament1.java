/*
 * First registration step: it reads an email address and a password, validates them locally, and
 * then asks the presenter for a verification code. Dagger fills the presenter field in
 * injectComponent, a click on the next button runs the checks, and the view callbacks
 * getSmsCode(String) and showError close the loading dialog. On success, the entered email and
 * password are handed to RegisterFrament2 through its arguments.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvolor.gfzdj.dagger.component.DaggerRegeisterFragment1Component;
import com.ralvolor.gfzdj.dagger.module.RegisterFragment1Module;
import com.ralvolor.gfzdj.dagger.present.RegisterFragment1Present;
import com.ralvolor.gfzdj.dagger.view.RegisterFragment1View;
import com.ralvolor.gfzdj.global.base.BaseFragment;
import com.ralvolor.gfzdj.global.utils.AesUtil;
import com.ralvolor.gfzdj.global.utils.HttpBody;
import com.ralvolor.gfzdj.utils.Utils;
import com.ralvolor.zdjczb.R;

import javax.inject.Inject;

import org.json.JSONException;

public class RegisterFrament1 extends BaseFragment<RegisterFragment1Present> implements RegisterFragment1View {
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_next1)
    TextView mTvNext1;

    @Inject
    RegisterFragment1Present mRegisterFragment1Present;

    /**
     * Kept as fields because the success callback arrives later and must pass these same values to
     * the next step.
     */
    private String mPhone;
    private String mPwd;

    @Override
    protected void injectComponent() {
        // The module is built around this fragment, which implements RegisterFragment1View.
        DaggerRegeisterFragment1Component.builder().appComponent(getAppComponent())
                .registerFragment1Module(new RegisterFragment1Module(this))
                .build().inject(this);
    }

    public static RegisterFrament1 newInstance() {
        Bundle args = new Bundle();
        RegisterFrament1 fragment = new RegisterFrament1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayoutID() {
        return R.layout.fragment_register1;
    }

    @Override
    public void initListener() {
        mTvNext1.setOnClickListener(this::onWidgetClick);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.tv_next1) {
            getSmsCode();
        }
    }

    private void getSmsCode() {
        // Input is trimmed before checking, so an address typed with surrounding spaces is
        // accepted and sent without them.
        mPhone = mEtAccount.getText().toString().trim();
        mPwd = mEtPwd.getText().toString().trim();
        // Checks run in order and stop at the first failure with a single toast: empty email,
        // malformed email per Utils.isEmail, empty password, then a password rejected by
        // validatePassword.
        if (StringUtils.isTrimEmpty(mPhone)) {
            ToastUtils.showShort(R.string.Please_enter_your_mail_number);
            return;
        }
        if (!Utils.isEmail(mPhone)) {
            ToastUtils.showShort(R.string.The_email_address_is_illegal);
            return;
        }
        if (StringUtils.isTrimEmpty(mPwd)) {
            ToastUtils.showShort(getString(R.string.Please_enter_login_password));
            return;
        }
        if (!Utils.validatePassword(mPwd)) {
            ToastUtils.showShort(R.string.The_password_is_illegal);
            return;
        }
        try {
            HttpBody body = new HttpBody();
            body.addParams("mobile",
                    AesUtil.encrypt(mPhone, "AES_KEY_PLACEHLD", "AES_IV_PLACEHOLD"))
                    .addParams("opttype", "01")
                    .addParams("sysId", SPUtils.getInstance().getString("key_sysid"))
                    .toBody();
            // The dialog is shown before the request so that both callbacks below can dismiss it.
            showLoadingDialog();
            presenter.getSmsCode(mPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSmsCode(String result) {
        dismissLoadingDialog();
        // The values captured when the request was made, not the current text in the fields, go to
        // the next step.
        start(RegisterFrament2.newInstance(mPhone, mPwd));
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        ToastUtils.showShort(msg);
    }
}
