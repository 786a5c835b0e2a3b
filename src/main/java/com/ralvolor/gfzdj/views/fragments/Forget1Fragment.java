/*
 * First step of the password reset flow. The user enters an email address, and getSmsCode checks
 * that it is neither blank nor malformed, then shows the loading dialog and asks the presenter for
 * a code. The presenter answers through getSmsCode(String), which opens Forget2Fragment with the
 * same address, or through showError, which shows the message; both close the dialog. mPhone
 * carries the address from the request to the success callback.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvolor.gfzdj.dagger.component.DaggerForget1FragmentComponent;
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

public class Forget1Fragment extends BaseFragment<RegisterFragment1Present> implements RegisterFragment1View {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.bottom_btn)
    TextView mBottomBtn;
    @Inject
    RegisterFragment1Present mRegisterFragment1Present;
    /**
     * Holds the trimmed address from the last click. The success callback reads it again to pass
     * it to Forget2Fragment.
     */
    private String mPhone;

    @Override
    protected void injectComponent() {
        DaggerForget1FragmentComponent.builder()
                .appComponent(getAppComponent())
                .registerFragment1Module(new RegisterFragment1Module(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mBottomBtn.setText(getString(R.string.next));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        mBottomBtn.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn: {
                //获取验证码
                getSmsCode();
            }
            break;
        }
    }

    private void getSmsCode() {
        mPhone = mEtAccount.getText().toString().trim();
        // Blank input stops here with a toast, before any dialog or request.
        if (StringUtils.isTrimEmpty(mPhone)) {
            //请输入邮箱号
            ToastUtils.showShort(R.string.Please_enter_your_mail_number);
            return;
        }

        // The malformed-address check runs only after the blank check, so each case shows its own
        // message.
        if (!Utils.isEmail(mPhone)) {
            // 邮箱地址不合法
            ToastUtils.showShort(R.string.The_email_address_is_illegal);
            return;
        }

        // If building the body throws JSONException, the loading dialog and the request are both
        // skipped, and only the stack trace is logged.
        try {
            new HttpBody().addParams("mobile", AesUtil.encrypt(mPhone, "<AES_KEY>", "<AES_IV>"))
                    .addParams("opttype", "02")
                    .addParams("sysId", presenter.getSysId())
                    .toBody();
            //加载提示
            showLoadingDialog();

            // The presenter receives the plain trimmed address.
            presenter.getRestSmsCode(mPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayoutID() {
        return R.layout.fragment_forget1;
    }

    /**
     * 获取验证码请求回调
     */
    @Override
    public void getSmsCode(String t) {
        //停止加载提示
        dismissLoadingDialog();

        //跳转第二个
        start(Forget2Fragment.newInstance(mPhone));
    }

    @Override
    public void showError(String message) {
        // The toast comes first, then the dialog closes, so the user stays on this step to try
        // again.
        ToastUtils.showShort(message);
        //停止加载提示
        dismissLoadingDialog();
    }
}
