/*
 * Lists charging schedules, each as a "start to end" time range plus a repeat description chosen
 * by repeat code.
 */
package com.ralvolor.gfzdj.adapter;

import android.content.Context;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.gfzdj.model.SubscrbeItem;
import com.ralvolor.zdjczb.R;

public class SubscribeAdapter extends BaseQuickAdapter<SubscrbeItem, BaseViewHolder> {


    /**
     * Used for dimension sizes and strings in convert and getRepeatName.
     */
    private Context context;

    public SubscribeAdapter(Context context) {
        super(R.layout.subscribe_adapter_layout);
        this.context = context;
        addChildClickViewIds(R.id.tv_delete);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubscrbeItem item) {
        // The 4 dp spaces come from dimension resources; setFontSize applies to the "to" text just
        // appended before it.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(item.getStartChargeTime())
                .appendSpace(context.getResources().getDimensionPixelSize(R.dimen.dp_4))
                .append(context.getString(R.string.to))
                .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_14))
                .appendSpace(context.getResources().getDimensionPixelSize(R.dimen.dp_4))
                .append(item.getEndChargeTime());
        holder.setText(R.id.time_from, spanUtils.create());
        // The repeat code is mapped to display text by getRepeatName.
        holder.setText(R.id.repeat, getRepeatName(item.getRepeatTypeCode()));
    }

    // 01 "Never", 02 "Once", 03 "Everyday", 05 "Workday", 06 "Weekend", 10 "Customize"
    private String getRepeatName(String repeat) {
        String repeatName = "";
        // A null code throws NullPointerException in the string switch; any code not listed, such
        // as "04", gives the undefined text.
        switch (repeat) {
            case "01":
                repeatName = StringUtils.getString(R.string.never);
                break;
            case "02":
                repeatName = StringUtils.getString(R.string.once);
                break;
            case "03":
                repeatName = StringUtils.getString(R.string.everyday);
                break;
            case "05":
                repeatName = StringUtils.getString(R.string.workday);
                break;
            case "06":
                repeatName = StringUtils.getString(R.string.weekend);
                break;
            case "10":
                repeatName = context.getString(R.string.customize);
                break;
            default:
                repeatName = context.getString(R.string.undefined);
                break;
        }
        return repeatName;
    }
}
