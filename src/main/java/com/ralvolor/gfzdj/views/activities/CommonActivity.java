/*
 * Opens one host screen whose app bar title and contained fragment are both chosen by a single
 * string extra. startCommonActivity puts the extra in, and initView reads it back, sets the title
 * and picks the fragment by comparing the extra with localized resource strings.
 */
package com.ralvolor.gfzdj.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.gfzdj.views.fragments.AboutUsFragment;
import com.ralvolor.gfzdj.views.fragments.ChargeLogFragment;
import com.ralvolor.zdjczb.R;

/**
 * 通用页面，按标题加载关于我们或充电记录
 */
public class CommonActivity extends BaseActivity {
    /**
     * Intent extra key shared by startCommonActivity and initView.
     */
    public static String TYPE = "type";

    public static void startCommonActivity(Context context, String type) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int bindLayoutID() {
        return R.layout.activity_common;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(TYPE);
        if (StringUtils.isEmpty(title)) {
            // An empty or missing extra ends the activity with an exception before the app bar or
            // fragment is set up.
            throw new NullPointerException("title is need, please see enum CommonType  ");
        }
        initAppBar(title);
        loadFragment(title);
    }


    private void loadFragment(String title) {
        // Matching goes by the current locale's text of about_us or charge_log, so the caller must
        // pass that same localized string; any other title leaves the container empty.
        if (StringUtils.equals(title, StringUtils.getString(R.string.about_us))) {
            loadRootFragment(R.id.common_container, new AboutUsFragment());
        } else if (StringUtils.equals(title, StringUtils.getString(R.string.charge_log))) {
            loadRootFragment(R.id.common_container, new ChargeLogFragment());
        }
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
}
