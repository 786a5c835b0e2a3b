/*
 * Main screen after login: it swaps between a pile page and a person page inside main_container
 * and tracks the visible tab in mLastClick. It also keeps a cached time-zone list: onResume loads
 * it from the "area_time" preference and, while it is still empty, asks AreaPresent to fetch it.
 * areaCallback then appends the result and writes it back to the same preference. The presenter is
 * injected through Dagger in injectComponent, and a "login_out" bus event closes the screen.
 */
package com.ralvolor.gfzdj.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.heaton.blelibrary.ble.BleLog;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.ralvolor.gfzdj.dagger.component.DaggerAreaComponent;
import com.ralvolor.gfzdj.dagger.module.AreaModule;
import com.ralvolor.gfzdj.dagger.present.AreaPresent;
import com.ralvolor.gfzdj.dagger.view.AreaView;
import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.gfzdj.global.utils.CommonUtils;
import com.ralvolor.gfzdj.model.AdditionalProp;
import com.ralvolor.gfzdj.model.TimeZoneBean;
import com.ralvolor.gfzdj.views.fragments.PersonFragment;
import com.ralvolor.gfzdj.views.fragments.PileFragment;
import com.ralvolor.zdjczb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends BaseActivity<AreaPresent> implements AreaView {
    /**
     * Indexes into mFragments: FIRST is the pile page and SECOND is the person page.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    private static final String CLICK_ID_PILE = "PILE";
    private static final String CLICK_ID_PERSON = "PERSON";

    @BindView(R.id.tv_pile)
    ImageView mTvPile;
    @BindView(R.id.tv_person)
    ImageView mTvPerson;
    @BindView(R.id.tv_add)
    ImageView mTvAdd;
    @BindView(R.id.tv_logo)
    TextView mTvLogo;
    @BindView(R.id.main_container)
    FrameLayout mMainContainer;

    private SupportFragment[] mFragments = new SupportFragment[2];
    /**
     * Tracks which tab is showing. It starts on the pile tab because loadMultipleRootFragment
     * shows index 0 first.
     */
    private String mLastClick = CLICK_ID_PILE;
    @Inject
    AreaPresent mAreaPresent;
    /**
     * Time-zone entries shared by onResume, which loads them from preferences, and areaCallback,
     * which appends the presenter's reply.
     */
    private List<TimeZoneBean> dataList = new ArrayList<>();

    /**
     * 注册dagger
     */
    @Override
    protected void injectComponent() {
        super.injectComponent();
        // Builds the AreaComponent on top of the app component and fills mAreaPresent; AreaModule
        // receives this activity as its AreaView.
        DaggerAreaComponent.builder()
                .appComponent(getAppComponent())
                .areaModule(new AreaModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBackgroundResource(R.color.themeColor);
        // Finding an existing PileFragment tells first launch apart from recreation. On first
        // launch both pages are created and index 0 is shown.
        PileFragment firstFragment = findFragment(PileFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = PileFragment.newInstance();
            mFragments[SECOND] = PersonFragment.newInstance();
            loadMultipleRootFragment(R.id.main_container, 0,
                    mFragments[FIRST], mFragments[SECOND]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题
            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(PersonFragment.class);
        }
    }

    @Override
    public void initListener() {
        mTvPile.setOnClickListener(this);
        mTvPerson.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
    }

    @Override
    public int bindLayoutID() {
        return R.layout.activity_main;
    }


    @Override
    public void onResume() {
        super.onResume();
        String area_time = SPUtils.getInstance().getString("area_time");
        if (!StringUtils.isEmpty(area_time)) {
            // A non-empty stored string replaces dataList with the parsed list; an empty one
            // leaves the current list in place.
            dataList = GsonUtils.fromJson(area_time, new TypeToken<ArrayList<TimeZoneBean>>() {
            }.getType());
        }
        // Only an empty list triggers a fetch, so once the preference holds entries, later resumes
        // make no request.
        if (dataList.size() == 0) {
            mAreaPresent.listTimeZone();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_pile:
                // Re-tapping the tab already shown returns early and skips the fragment switch and
                // the status-bar change.
                if (mLastClick.equals(CLICK_ID_PILE)) {
                    return;
                }
                mLastClick = CLICK_ID_PILE;
                // showHideFragment shows its first argument and hides the second.
                showHideFragment(mFragments[FIRST], mFragments[SECOND]);
                changeIcon();
                setStatusBackgroundResource(R.color.themeColor);
                break;
            case R.id.tv_person:
                if (mLastClick.equals(CLICK_ID_PERSON)) {
                    return;
                }
                mLastClick = CLICK_ID_PERSON;
                showHideFragment(mFragments[SECOND], mFragments[FIRST]);
                changeIcon();
                setStatusBackgroundResource(R.color.blue_01);
                break;
            default:
                break;
        }
    }

    @Override
    public void onWidgetClick(View view) {
        int id = view.getId();
        // The add button acts only on the pile tab; on the person tab clickAdd does nothing.
        if (id == R.id.tv_add) {
            clickAdd();
        }
    }

    private void clickAdd() {
        if (StringUtils.equals(mLastClick, CLICK_ID_PILE)) {
            startActivity(NoticeActivity.class);
        }
    }

    /**
     * On the pile tab it shows the add icon and hides the logo text; on the person tab the logo2
     * image replaces the add icon.
     */
    private void changeIcon() {
        if (StringUtils.equals(mLastClick, CLICK_ID_PILE)) {
            mTvAdd.setImageResource(R.drawable.ic_add);
            mTvLogo.setVisibility(View.GONE);
        } else {
            mTvAdd.setImageResource(R.drawable.logo2);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers for bus events such as "login_out" each time the screen starts.
        BusUtils.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BleLog.e("sfy", "activity::::onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /*
     * 退出
     */
    @BusUtils.Bus(tag = "login_out")
    public void onLoginOut() {
        LogUtils.e("收到TAG_LOGIN_OUT");
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // Back on this screen leaves the app through CommonUtils.exitApp instead of returning to
        // login.
        CommonUtils.exitApp(this);
    }

    @Override
    public void areaCallback(Object o) {

    }

    @Override
    public void areaCallback(Map<String, List<AdditionalProp>> map) {
        // Each map key becomes a TimeZoneBean name paired with its prop list and is appended to
        // dataList. The whole list is then re-serialized into "area_time" for onResume to read
        // later. A null map changes nothing. Example: a map with keys A and B adds two entries.
        if (map != null) {
            for (Map.Entry<String, List<AdditionalProp>> entry : map.entrySet()) {
                String name = entry.getKey();
                List<AdditionalProp> values = entry.getValue();
                dataList.add(new TimeZoneBean(name, values));
            }
            String json = GsonUtils.toJson(dataList);
            SPUtils.getInstance().put("area_time", json);
        }
    }
}
