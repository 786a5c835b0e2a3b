/*
 * Second step of the reset flow. It gets the address from Forget1Fragment through the "phone"
 * argument set in newInstance, and lets the user type the code into a SeparatedEditText. The
 * bottom button then passes the address and code on to Forget3Fragment. Here the code is only
 * required to be non-empty after trimming.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvolor.gfzdj.global.base.BaseFragment;
import com.ralvolor.gfzdj.views.customview.SeparatedEditText;
import com.ralvolor.zdjczb.R;

public class Forget2Fragment extends BaseFragment {


    @BindView(R.id.et_account)
    SeparatedEditText mEtAccount;
    @BindView(R.id.bottom_btn)
    TextView mBottomBtn;
    String mPhone;

    @Override
    protected void injectComponent() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mBottomBtn.setText(R.string.next);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // mPhone stays null when the fragment has no arguments, and it is then passed on as
            // null.
            mPhone = arguments.getString("phone");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public static Forget2Fragment newInstance(String phone) {

        Bundle args = new Bundle();
        args.putString("phone", phone);
        Forget2Fragment fragment = new Forget2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {
        mBottomBtn.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.bottom_btn) {
            //验证短信验证
            String text = mEtAccount.getText().toString().trim();
            // Trimming happens first, so input of only spaces counts as empty and stops here with
            // a toast.
            if (StringUtils.isEmpty(text)) {
                ToastUtils.showShort(R.string.tips_sms_code);
                return;
            }

            start(Forget3Fragment.newInstance(mPhone, text));
        }

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayoutID() {
        return R.layout.fragment_forget2;
    }
}
