/*
 * Second registration step: it takes the email and password from its arguments, collects a
 * four-character verification code, and sends the email, encrypted password and code to the
 * presenter as a JSON object. The presenter answers through register on success or showError on
 * failure, and both close the loading dialog that toRegister opened. Success moves on to
 * RegisterFrament3 with the same email and password.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.ralvolor.gfzdj.dagger.component.DaggerRegeisterFragment2Component;
import com.ralvolor.gfzdj.dagger.module.RegisterFragment2Module;
import com.ralvolor.gfzdj.dagger.present.RegisterFragment2Present;
import com.ralvolor.gfzdj.dagger.view.RegisterFragment2View;
import com.ralvolor.gfzdj.global.base.BaseFragment;
import com.ralvolor.gfzdj.global.utils.AesUtil;
import com.ralvolor.gfzdj.views.customview.SeparatedEditText;
import com.ralvolor.zdjczb.R;

import javax.inject.Inject;

public class RegisterFrament2 extends BaseFragment<RegisterFragment2Present> implements RegisterFragment2View {
    @BindView(R.id.et_code)
    SeparatedEditText mEtCode;
    @BindView(R.id.tv_next2)
    TextView mTvNext2;

    private String mPhone;
    private String mPwd;
    @Inject
    RegisterFragment2Present mRegisterFragment2Present;

    /**
     * The argument keys phone and pwd must match the ones read in initView.
     */
    public static RegisterFrament2 newInstance(String phone, String pwd) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("pwd", pwd);
        RegisterFrament2 fragment = new RegisterFrament2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectComponent() {
        DaggerRegeisterFragment2Component.builder().appComponent(getAppComponent())
                .registerFragment2Module(new RegisterFragment2Module(this))
                .build().inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, both fields stay null.
            mPhone = bundle.getString("phone");
            mPwd = bundle.getString("pwd");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayoutID() {
        return R.layout.fragment_register2;
    }

    @Override
    public void initListener() {
        mTvNext2.setOnClickListener(this::onWidgetClick);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.tv_next2) {
            toRegister();
        }
    }

    private void toRegister() {
        String code = mEtCode.getText().toString().trim();
        // The length test uses the trimmed text. A code such as '12 34', with a space in the
        // middle, counts as five characters and is rejected, while ' 1234 ' passes as '1234'.
        if (StringUtils.isEmpty(code) || code.length() != 4) {
            ToastUtils.showShort(R.string.tips_sms_code);
            return;
        }
        // Only the password is encrypted; the email goes into the request as plain text under the
        // key email.
        String enc = AesUtil.encrypt(mPwd, "AES_KEY_PLACEHLD", "AES_IV_PLACEHOLD");
        JsonObject o = new JsonObject();
        o.addProperty("email", mPhone);
        o.addProperty("password", enc);
        o.addProperty("code", code);
        showLoadingDialog();
        presenter.register(o);
    }

    @Override
    public void register(String result) {
        dismissLoadingDialog();
        // startWithPop starts the result screen and pops this one, passing on the same email and
        // password.
        startWithPop(RegisterFrament3.newInstance(mPhone,mPwd));
    }

    @Override
    public void showError(String err) {
        ToastUtils.showShort(err);
        dismissLoadingDialog();
    }
}
