/*
 * Third step of a password reset: it takes a new password, checks it, encrypts it and hands it to
 * the presenter together with the phone and SMS code from the earlier steps. newInstance stores
 * those two values as arguments, and initView reads them back, so the keys in both places must
 * match. toReset opens a loading dialog before calling presenter.resetPwd. The presenter then
 * answers through resetCallback or showError, and each of these closes that dialog. A successful
 * reset posts "reset_success" on the bus and moves on to Forget4Fragment.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.ralvolor.gfzdj.dagger.component.DaggerForget3FragmentComponent;
import com.ralvolor.gfzdj.dagger.module.Forget3FragmentModule;
import com.ralvolor.gfzdj.dagger.present.Forget3FragmentPresent;
import com.ralvolor.gfzdj.dagger.view.Forget3FragmentView;
import com.ralvolor.gfzdj.global.base.BaseFragment;
import com.ralvolor.gfzdj.global.utils.AesUtil;
import com.ralvolor.gfzdj.utils.Utils;
import com.ralvolor.zdjczb.R;

import javax.inject.Inject;

public class Forget3Fragment extends BaseFragment<Forget3FragmentPresent> implements
        Forget3FragmentView {
    @BindView(R.id.et_account)
    EditText mEtPwd;
    @BindView(R.id.bottom_btn)
    TextView mBottomBtn;
    @BindView(R.id.tv_tips)
    TextView mTv_tips;

    /**
     * Both values stay null when the fragment was built without arguments, and they are then sent
     * as null properties.
     */
    String mPhone;
    private String mSmsCode;
    @Inject
    Forget3FragmentPresent mForget3FragmentPresent;

    @Override
    protected void injectComponent() {
        DaggerForget3FragmentComponent.builder()
                .appComponent(getAppComponent())
                .forget3FragmentModule(new Forget3FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public int bindLayoutID() {
        // Reuses the fragment_forget1 layout, so initView relabels its button and tip and turns
        // its account field into a password field.
        return R.layout.fragment_forget1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mBottomBtn.setText(R.string.next);
        mTv_tips.setText(R.string.input_pwd);
        // Combining TYPE_CLASS_TEXT with the password variation masks what the user types.
        mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Bundle arguments = getArguments();
        if(arguments != null){
            mPhone = arguments.getString("phone");
            mSmsCode = arguments.getString("sms_code");
        }
    }

    @Override
    public void doBusiness() {

    }

    /**
     * The keys "phone" and "sms_code" must match the ones initView reads back.
     */
    public static Forget3Fragment newInstance(String phone,String smsCode) {
        Bundle args = new Bundle();
        args.putString("phone",phone);
        args.putString("sms_code",smsCode);
        Forget3Fragment fragment = new Forget3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {
        mBottomBtn.setOnClickListener(this::onWidgetClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.bottom_btn) {
            toReset();
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: first an empty or blank
     * password, then one that Utils.validatePassword rejects.
     */
    private void toReset() {
        String pwd = mEtPwd.getText().toString().trim();
        if (StringUtils.isTrimEmpty(pwd)) {
            ToastUtils.showShort(R.string.input_pwd);
            return;
        }
        if (!Utils.validatePassword(pwd)){
            ToastUtils.showShort(R.string.The_password_is_illegal);
            return;
        }
        // Only the encrypted form of the password leaves the fragment; the plain text is never put
        // into the request.
        String code = AesUtil.encrypt(pwd, "PLACEHOLDER_CODE", "PLACEHOLDER_AESK");
        JsonObject object = new JsonObject();
        object.addProperty("code",mSmsCode);
        // The phone value received as an argument is sent under the "email" key.
        object.addProperty("email",mPhone);
        object.addProperty("password",code);

        // The dialog shown here stays up until resetCallback or showError dismisses it.
        showLoadingDialog();
        presenter.resetPwd(object);
    }

    @Override
    public void resetCallback(String response) {
        dismissLoadingDialog();
        // The "reset_success" post is sent before the step changes, so any subscriber hears about
        // it before Forget4Fragment is shown.
        BusUtils.post("reset_success");
        start(new Forget4Fragment());
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        ToastUtils.showShort(msg);
    }
}
