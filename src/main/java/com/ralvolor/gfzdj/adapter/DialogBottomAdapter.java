/*
 * Renders a choice in a bottom dialog list, highlighting the checked one.
 */
package com.ralvolor.gfzdj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.gfzdj.model.SelectBean;
import com.ralvolor.zdjczb.R;

public class DialogBottomAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

    public DialogBottomAdapter() {
        super(R.layout.item_bottom_charge_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectBean item) {
        holder.setText(R.id.tv_data,item.getData());
        // Checked items get a rounded background; unchecked ones have it cleared with resource 0,
        // so recycled rows drop the highlight.
        if (item.isCheck()) {
            holder.setBackgroundResource(R.id.tv_data,R.drawable.shape_blue1a_solid_corner7);
        } else {
            holder.setBackgroundResource(R.id.tv_data,0);
        }
    }
}
