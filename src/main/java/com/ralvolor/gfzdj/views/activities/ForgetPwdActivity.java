/*
 * Hosts the password recovery flow, starting with Forget1Fragment in fl_container under the
 * forget_pwd1 title. It is registered with BusUtils from initView until onDestroy, so a post
 * tagged "finish" closes the screen, and it ignores the back button while Forget4Fragment is
 * present.
 */
package com.ralvolor.gfzdj.views.activities;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.gfzdj.views.fragments.Forget1Fragment;
import com.ralvolor.gfzdj.views.fragments.Forget4Fragment;
import com.ralvolor.zdjczb.R;

public class ForgetPwdActivity extends BaseActivity {

    @Override
    public int bindLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAppBar(getString(R.string.forget_pwd1));
        loadRootFragment(R.id.fl_container,new Forget1Fragment());
        BusUtils.register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * Replaces the app bar title with the reset_pwd string; mTitle is the title view set up by
     * BaseActivity.
     */
    public void changeTitle(){
        mTitle.setText(R.string.reset_pwd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @BusUtils.Bus(tag = "finish")
    public void finishPage(){
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // findFragment returns null when no Forget4Fragment is present, and only then does back
        // proceed normally; otherwise the press is swallowed.
        Forget4Fragment fragment = findFragment(Forget4Fragment.class);
        if(fragment == null){
            super.onBackPressedSupport();
        }
    }
}
