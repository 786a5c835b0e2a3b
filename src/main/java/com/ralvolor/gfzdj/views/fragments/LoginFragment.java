/*
 * Login screen. toLogin checks that CB_CHECK is set and that both fields are filled, encrypts the
 * password and asks the presenter to log in. The answer then passes through two calls in a row.
 * loginCallback saves the phone and token and requests the profile, and personInfoCallback saves
 * the user and org ids, opens MainActivity and finishes the host activity. While registered, the
 * fragment also listens for "register_success" so it can fill in the account field.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.ralvolor.gfzdj.dagger.component.DaggerLoginComponent;
import com.ralvolor.gfzdj.dagger.module.LoginModule;
import com.ralvolor.gfzdj.dagger.present.LoginPresent;
import com.ralvolor.gfzdj.dagger.view.LoginView;
import com.ralvolor.gfzdj.global.base.BaseFragment;
import com.ralvolor.gfzdj.global.utils.AesUtil;
import com.ralvolor.gfzdj.model.LoginBean;
import com.ralvolor.gfzdj.model.UserInfo;
import com.ralvolor.gfzdj.views.activities.ForgetPwdActivity;
import com.ralvolor.gfzdj.views.activities.MainActivity;
import com.ralvolor.zdjczb.R;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment<LoginPresent> implements LoginView {

    @BindView(R.id.tv_forget)
    TextView mTvForget;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    @Inject
    LoginPresent mLoginPresent;

    /**
     * mPhone and mPwd are set in toLogin and read later in loginCallback, so the saved phone is
     * the value sent with the request and not the current text of the field.
     */
    private String mPhone;
    private String mPwd;

    @Override
    protected void injectComponent() {
        DaggerLoginComponent.builder()
                .appComponent(getAppComponent())
                .loginModule(new LoginModule(this))
                .build().inject(this);
    }

    @Override
    public int bindLayoutID() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Shows the phone saved by the last successful login; SPUtils returns an empty string when
        // nothing was saved yet.
        mEtAccount.setText(SPUtils.getInstance().getString("phone"));
    }

    @Override
    public void doBusiness() {

    }

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {
        mTvLogin.setOnClickListener(this);
        mTvForget.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onWidgetClick(View view) {
        int id = view.getId();
        switch (id) {
            // The forget-password link opens ForgetPwdActivity, while the login button runs
            // toLogin; other ids do nothing.
            case R.id.tv_forget:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_login:
                toLogin();
                break;
            default:
                break;
        }
    }

    private void toLogin() {
        // Login is blocked with a toast until the stored flag "CB_CHECK" is true. It defaults to
        // false, so on a fresh install nothing is sent.
        boolean aBoolean = SPUtils.getInstance().getBoolean("CB_CHECK", false);
        if(!aBoolean){
            ToastUtils.showShort(R.string.tv_login_toast);
            return;
        }

        mPhone = mEtAccount.getText().toString().trim();
        mPwd = mEtPwd.getText().toString().trim();

        // The account is checked before the password, so at most one toast appears per tap.
        if (StringUtils.isTrimEmpty(mPhone)) {
            ToastUtils.showShort(R.string.Please_enter_your_mail_number);
            return;
        }
        if (StringUtils.isTrimEmpty(mPwd)) {
            ToastUtils.showShort(R.string.Please_enter_login_password);
            return;
        }

        // Only the encrypted password is sent; it goes along with the account and a fixed
        // accountType of "email".
        String code = AesUtil.encrypt(mPwd, "PLACEHOLDER_CODE", "PLACEHOLDER_AESK");
        JsonObject object = new JsonObject();
        object.addProperty("account", mPhone);
        object.addProperty("accountType", "email");
        object.addProperty("password", code);

        showLoadingDialog();
        presenter.toLogin(object);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart and unregistration in onDestroyView, so the bus handler
        // can fire only between those two points.
        BusUtils.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusUtils.unregister(this);
    }

    /**
     * A "register_success" post carries the account that should be shown in the field.
     */
    @BusUtils.Bus(tag = "register_success")
    public void onRegisterSuccess(String phone){
        // Replaces any text typed so far with the posted account.
        mEtAccount.setText(phone);
    }

    @Override
    public void loginCallback(LoginBean loginBean) {
        dismissLoadingDialog();
        // The phone and token are saved before getPersonInfo is called.
        SPUtils.getInstance().put("phone", mPhone);
        SPUtils.getInstance().put("token", loginBean.getToken());
        // The loading dialog is already dismissed here, so the profile request runs without one.
        presenter.getPersonInfo();
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        ToastUtils.showShort(msg);
    }

    @Override
    public void personInfoCallback(UserInfo info) {
        // These ids are saved before MainActivity starts.
        SPUtils.getInstance().put("user_id", info.getUserId());
        SPUtils.getInstance().put("org_id", info.getOrgId());

        startActivity(MainActivity.class);
        // Posted after MainActivity has been started, so a subscriber registered there can reload
        // the user info.
        BusUtils.post("update_info");
        getActivity().finish();
    }
}
