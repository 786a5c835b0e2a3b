/*
 * Screen with an empty app bar title whose layout holds a pile name view and two buttons, submit
 * and add. Clicks on both buttons are bound to onClick.
 */
package com.ralvolor.gfzdj.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.zdjczb.R;

/**
 * 绑定桩成功之后
 */
public class AddSuccessActivity extends BaseActivity {

    @BindView(R.id.pile_name)
    TextView mPileName;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.add)
    TextView mAdd;

    /**
     * 布局文件
     */
    @Override
    public int bindLayoutID() {
        // This layout must contain pile_name, submit and add, because the view binding treats all
        // three as required.
        return R.layout.add_success_layout;
    }

    /**
     * 页面初始化执行
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initAppBar("");

    }

    /**
     * 数据初始化执行
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 设置监听
     */
    @Override
    public void initListener() {

    }

    /**
     * 点击事件处理
     */
    @Override
    public void onWidgetClick(View view) {

    }

    @OnClick({R.id.submit,R.id.add})
    @Override
    public void onClick(View view) {
        view.getId();
    }
}
