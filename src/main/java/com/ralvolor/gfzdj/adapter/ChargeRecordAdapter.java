/*
 * Renders a charge history row: owner icon, friend account, start time, station code, area,
 * duration and energy. The area text starts from the names the server sent and, when the locally
 * stored time-zone list has matching codes, is replaced by that list's names. Duration in seconds
 * is turned into whole hours and rounded-up minutes.
 */
package com.ralvolor.gfzdj.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.internal.$Gson$Types;
import com.ralvolor.gfzdj.model.AdditionalProp;
import com.ralvolor.gfzdj.model.ChargeLogBeanItem;
import com.ralvolor.gfzdj.model.ChildItem;
import com.ralvolor.gfzdj.model.TimeZoneBean;
import com.ralvolor.zdjczb.R;

import java.util.ArrayList;
import java.util.List;

public class ChargeRecordAdapter extends BaseQuickAdapter<ChargeLogBeanItem, BaseViewHolder> {

    /**
     * Replaced whenever the stored list is non-empty; if it is empty, the list parsed on an
     * earlier bind is used again.
     */
    private List<TimeZoneBean> dataList = new ArrayList<>();

    public ChargeRecordAdapter() {
        super(R.layout.item_charge_log);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargeLogBeanItem item) {
        // Owner flag 1 shows the master icon; any other value shows the share icon.
        holder.setImageResource(R.id.tv_owner,item.isOwner() == 1 ? R.drawable.ic_owner_master : R.drawable.ic_owner_share);
        // The friend account line is visible only on rows the user does not own.
        holder.setText(R.id.tv_friends_account,getContext().getString(R.string.friends_account,item.getUser().getAccount())).setVisible(R.id.tv_friends_account,item.isOwner() != 1);
        holder.setText(R.id.tv_time, item.getShowBeginTimeStamp());
        holder.setText(R.id.tv_imei, getContext().getString(R.string.Station_number,item.getChargePoint().getChargePointCode()));

        if (item.getChargePointUser() != null ) {
            String timeZoneAreaName = item.getChargePointUser().getTimeZoneAreaName();
            String timeZoneName = item.getChargePointUser().getTimeZoneName();
            // The stored time-zone list is read and parsed as JSON on every bind of a row that has
            // a charge point user.
            String areas = SPUtils.getInstance().getString("area_time");
            AdditionalProp additionalProp1 = null;
            if (!StringUtils.isEmpty(areas)) {
                dataList = GsonUtils.fromJson(areas, $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, TimeZoneBean.class));
            }
            // The break leaves only the inner loop, so the outer loop keeps going and, if an area
            // code appears in several groups, the last match is the one kept.
            for (TimeZoneBean timeZoneBean : dataList) {
                for (AdditionalProp additionalProp : timeZoneBean.getValue()) {
                    if (additionalProp.getParentItem().getCode().equals(item.getChargePointUser().getTimeZoneAreaCode())) {
                        additionalProp1 = additionalProp;
                        break;
                    }
                }
            }
            // With a matching area, its name replaces the server's area name and its child items
            // are searched by time-zone code; with no match, the server's names stay.
            if (null != additionalProp1) {
                timeZoneAreaName = additionalProp1.getParentItem().getValue();
                for (ChildItem childItem : additionalProp1.getChildItems()) {
                    if (childItem.getCode().equals(item.getChargePointUser().getTimeZoneCode())) {
                        timeZoneName = childItem.getValue();
                        break;
                    }
                }
            }
            // Area and zone names are joined with no separator.
            holder.setText(R.id.tv_area, timeZoneAreaName + timeZoneName);

        } else {
            holder.setText(R.id.tv_area, "");
        }

        // The duration is in seconds; a part minute left over rounds up. 3725 s gives hour 1 and
        // minute 2, which becomes 3. 3660 s gives minute 1, which stays 1.
        int hour = item.getChargeDuration() / 3600;

        // Minutes come from what is left after whole hours, before the round-up below.
        int minute = (item.getChargeDuration() - hour * 3600) / 60;

        if (item.getChargeDuration() % 60 != 0) {
            minute++;
        }
        // Rounding up can reach 60: 3599 s gives hour 0 and minute 59, rounded to 60, which
        // carries to hour 1 and minute 0.
        if (minute == 60) {
            hour++;
            minute = 0;
        }
        TextView tv_2 = holder.getView(R.id.tv_2);
        // Builds "hour h minute m" as spans with 5 dp gaps between numbers and unit words.
        SpanUtils.with(tv_2).append("" + hour)
                .appendSpace(ConvertUtils.dp2px(5))
                .append(StringUtils.getString(R.string.hour))
                .appendSpace(ConvertUtils.dp2px(5))
                .append("" + minute)
                .appendSpace(ConvertUtils.dp2px(5))
                .append(StringUtils.getString(R.string.minute))
                .create();

        TextView tv_4 = holder.getView(R.id.tv_4);
        // Energy value followed by its unit string, spaced by 5 dp.
        SpanUtils.with(tv_4).append("" + item.getChargingEnergyValue())
                .appendSpace(ConvertUtils.dp2px(5))
                .append(StringUtils.getString(R.string.degree))
                .create();
        holder.setText(R.id.tv_name, item.getChargePoint().getChargePointName());
    }
}
