/*
 * Hosts the login and registration screens as two pages of a ViewPager2 kept in step with a
 * TabLayout, and skips straight to MainActivity when a stored token exists. initData runs the
 * token check and registers for bus events. initView builds the pager, the tabs and the agreement
 * line with its two tappable spans. The "register_success" bus handler returns the pager to the
 * login page. On the register tab, a back press first unwinds the register container's child back
 * stack before leaving the app, and the CB_CHECK preference keeps the agreement checkbox state
 * across launches.
 */
package com.ralvolor.gfzdj.views.activities;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.gfzdj.global.utils.CommonUtils;
import com.ralvolor.gfzdj.utils.DialogHelp;
import com.ralvolor.gfzdj.views.fragments.LoginFragment;
import com.ralvolor.gfzdj.views.fragments.RegisterContainerFragment;
import com.ralvolor.zdjczb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPage)
    ViewPager2 viewPage;
    /**
     * Tab labels by pager position: 0 is login, 1 is register. They are filled in initView before
     * the tab mediator reads them.
     */
    String[] titles;
    @BindView(R.id.appName)
    ImageView mAppName;
    /**
     * Both pages in pager order; onBackPressedSupport treats index 1 as the register container.
     */
    List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;

    /**
     * Span for the privacy-policy words: it drops the default underline and opens the policy page
     * in H5Activity under the localized privacy title.
     */
    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            H5Activity.startH5Activity(mActivity, getString(R.string.tv_privacy), "https://app.example/private-policy-thai.html");
        }
    };
    /**
     * Works like privacySpan but for the terms-of-use words, titled with tv_user_title.
     */
    ClickableSpan serviceProtocol = new ClickableSpan() {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            H5Activity.startH5Activity(mActivity, getString(R.string.tv_user_title), "https://app.example/terms-of-use-thai.html");
        }
    };

    @Override
    public int bindLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration comes before the token check, so the unregister in onDestroy still has a
        // matching register when the activity finishes straight away.
        BusUtils.register(this);
        // A non-empty saved token means a session already exists, so the screen forwards to
        // MainActivity and closes itself.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titles = new String[]{getString(R.string.login), getString(R.string.register)};
        getWindow().setBackgroundDrawableResource(R.drawable.bg_login);
        mFragments.add(LoginFragment.newInstance());
        mFragments.add(RegisterContainerFragment.newInstance());
        // createFragment hands back the instances already held in mFragments rather than building
        // new ones, and getItemCount is 2 here.
        viewPage.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragments.size();
            }
        });
        // The true flag makes the mediator rebuild the tabs when the adapter reports data changes.
        // attach must run after setAdapter because it reads the adapter.
        TabLayoutMediator mTabLayoutMediator = new TabLayoutMediator(mTabLayout, viewPage, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        });
        mTabLayoutMediator.attach();

        // Restores the last agreement checkbox state, unchecked by default. The listener writes
        // each change back with commit set to true, so it is stored synchronously.
        boolean cb = SPUtils.getInstance().getBoolean("CB_CHECK", false);
        cbProtocol.setChecked(!cb ? false : true);
        cbProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put("CB_CHECK", isChecked, true));
        // Builds the agreement sentence: a white lead-in, the green clickable terms, a connector,
        // the green clickable privacy link, then a white tail. The connector is "&" only when the
        // context locale equals Locale.US and is the tv_and string otherwise. The tail appears
        // only for Locale.GERMANY and is empty for every other locale. Example: an en_US device
        // shows lead-in, terms, "&", privacy.
        SpanUtils.with(tvProtocol)
                .append(getString(R.string.tv_login_start)).setForegroundColor(ColorUtils.getColor(R.color.white))
                .append(getString(R.string.tv_user_protocol)).setForegroundColor(ColorUtils.getColor(R.color.green_10))
                .setClickSpan(serviceProtocol)
                .append(LanguageUtils.getContextLanguage(this).equals(Locale.US) ? "&" : getString(R.string.tv_and)).setForegroundColor(ColorUtils.getColor(R.color.white))
                .append(getString(R.string.tv_privacy_protocol)).setForegroundColor(ColorUtils.getColor(R.color.green_10))
                .setClickSpan(privacySpan)
                .append(LanguageUtils.getContextLanguage(this).equals(Locale.GERMANY) ? getString(R.string.tv_protocol_end) : "").setForegroundColor(ColorUtils.getColor(R.color.white))
                .create();
    }

    @Override
    public void initListener() {
        // Tapping the logo opens the host dialog only in debug builds; release builds ignore the
        // tap.
        mAppName.setOnClickListener(v -> {
            if (AppUtils.isAppDebug()) {
                DialogHelp.setHost(mActivity);
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {
        view.getId();
    }

    @Override
    public void onBackPressedSupport() {
        // Position 1 is the register tab. The loop prefers the RegisterContainerFragment the
        // FragmentManager actually holds and falls back to the list entry, because the pager
        // adapter can restore its own instances after recreation.
        if (mTabLayout.getSelectedTabPosition() == 1) {
            Fragment register = mFragments.get(1);
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof RegisterContainerFragment) {
                    register = f;
                }
            }
            // More than one back-stack entry means the container has pushed a deeper step, so that
            // step is popped; with one or zero entries, back leaves the app. Example: a count of 2
            // pops back to the first step, a count of 1 exits.
            if (register.getChildFragmentManager().getBackStackEntryCount() > 1) {
                register.getChildFragmentManager().popBackStack();
            } else {
                CommonUtils.exitApp(this);
            }
        } else {
            CommonUtils.exitApp(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * Handles the "register_success" bus tag; switching to page 0 puts the user on the login tab.
     * The data argument is not read.
     */
    @BusUtils.Bus(tag = "register_success")
    public void onRegisterSuccess(String data) {
        viewPage.setCurrentItem(0);
    }
}
