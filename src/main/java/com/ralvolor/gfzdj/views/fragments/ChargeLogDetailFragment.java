/*
 * Shows one charging record passed in the fragment's arguments. newInstance stores the
 * ChargeLogBeanItem under "charge_detail", and initView reads it back. showData writes the
 * duration, the start and end times, the charge point name and code, and the energy value into the
 * bound labels. The bottom button pops this fragment off the stack. If the argument is absent or
 * null, the labels keep their layout text.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ralvolor.gfzdj.global.base.BaseFragment;
import com.ralvolor.gfzdj.model.ChargeLogBeanItem;
import com.ralvolor.zdjczb.R;

public class ChargeLogDetailFragment extends BaseFragment {

    @BindView(R.id.tv_charge_time)
    TextView mTvChargeTime;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_pile_name)
    TextView mTvPileName;
    @BindView(R.id.tv_imei)
    TextView mTvImei;
    @BindView(R.id.bottom_btn)
    TextView mBottomBtn;
    @BindView(R.id.tv_degree)
    TextView mTvDegree;

    @Override
    protected void injectComponent() {

    }

    @Override
    public void initView(Bundle bundle) {
        Bundle arguments = getArguments();
        // Arguments are absent when the fragment is built without newInstance; these checks then
        // leave the screen unfilled rather than failing.
        if (arguments != null) {
            ChargeLogBeanItem charge_detail = (ChargeLogBeanItem) arguments.getSerializable("charge_detail");
            if (charge_detail != null) {
                showData(charge_detail);
            }
        }
    }

    private void showData(ChargeLogBeanItem charge_detail) {
        // The duration is in seconds; a part minute left over rounds up: 3725 gives hour 1, minute 3.
        int hour = charge_detail.getChargeDuration() / 3600;
        int minute = (charge_detail.getChargeDuration() - (hour * 3600)) / 60;
        if (charge_detail.getChargeDuration() % 60 != 0) {
            minute++;
            // Rounding up can reach a full hour. For 7199 seconds the hour is 1 and the minute 59,
            // and the 59 leftover seconds add one to make 60. That becomes hour 2, minute 0.
            if (minute == 60) {
                hour++;
                minute = 0;
            }
        }

        // Builds the hour number, the hour label, the minute number and the minute label, with 5
        // dp gaps on both sides of the hour label only.
        SpanUtils.with(mTvChargeTime)
                .append("" + hour)
                .appendSpace(ConvertUtils.dp2px(5))
                .append(StringUtils.getString(R.string.hour))
                .appendSpace(ConvertUtils.dp2px(5))
                .append("" + minute)
                .append(StringUtils.getString(R.string.minute))
                .create();
        mTvBeginTime.setText(charge_detail.getShowBeginTimeStamp());
        // TextUtils.isEmpty also covers null, so a null or empty end time shows as an empty label.
        mTvEndTime.setText(TextUtils.isEmpty(charge_detail.getShowEndTimeStamp()) ? "" : charge_detail.getShowEndTimeStamp());
        // getChargePoint() must not return null here, or this line and the next one throw.
        mTvPileName.setText(charge_detail.getChargePoint().getChargePointName());
        mTvImei.setText(charge_detail.getChargePoint().getChargePointCode());
        // The energy value is drawn at 28 dp, because the second argument of setFontSize selects
        // dp. It is followed by a 20-pixel space.
        SpanUtils.with(mTvDegree)
                .append("" + charge_detail.getChargingEnergyValue())
                .setFontSize(28, true)
                .appendSpace(20)
                .create();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * This is the way to open the detail screen, because initView only finds the record under the
     * "charge_detail" key set here.
     */
    public static ChargeLogDetailFragment newInstance(ChargeLogBeanItem beanItem) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("charge_detail", beanItem);
        ChargeLogDetailFragment chargeLogDetailFragment = new ChargeLogDetailFragment();
        chargeLogDetailFragment.setArguments(bundle);
        return chargeLogDetailFragment;
    }

    @Override
    public void initListener() {
        mBottomBtn.setOnClickListener(this::onWidgetClick);
    }

    @Override
    public void onWidgetClick(View v) {
        if (v.getId() == R.id.bottom_btn) {
            pop();
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayoutID() {
        return R.layout.fragment_charge_log_detail;
    }
}
