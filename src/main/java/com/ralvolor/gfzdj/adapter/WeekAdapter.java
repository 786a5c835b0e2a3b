/*
 * Binds WeekBean items to week_adapter_layout, showing each week text and marking chosen items
 * through the view's selected state.
 */
package com.ralvolor.gfzdj.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.gfzdj.model.WeekBean;
import com.ralvolor.zdjczb.R;

public class WeekAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {

    private Context context;

    public WeekAdapter(Context context) {
        super(R.layout.week_adapter_layout);
        this.context = context;
    }

    /**
     * Only delegates to the base class and adds no behaviour.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekBean item) {
        helper.setText(R.id.week, item.getWeek());//text
        TextView mTv = helper.getView(R.id.week);
        // Selected is set to true or false on every bind, so a recycled view never keeps the state
        // of its previous item.
        mTv.setSelected(item.isSelect());
    }
}
