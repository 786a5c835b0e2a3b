/*
 * Renders one area row in the nested list, showing its name and marking the checked area with
 * extra left indent and a background.
 */
package com.ralvolor.gfzdj.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.gfzdj.model.AdditionalProp;
import com.ralvolor.gfzdj.utils.ScreenUtil;
import com.ralvolor.zdjczb.R;

public class AreaChildAdapter extends BaseQuickAdapter<AdditionalProp, BaseViewHolder> {


    public AreaChildAdapter() {
        super(R.layout.item_area_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, AdditionalProp item) {
        holder.setText(R.id.mTvLetter, item.getParentItem().getValue());
        TextView mTvLetter = holder.getView(R.id.mTvLetter);
        // Both branches set all four paddings and the background, so a recycled row never keeps
        // the checked look: checked gets 25 dp left indent and the item background, unchecked gets
        // 0 and background resource 0, which clears it.
        if (item.isCheck()) {
            mTvLetter.setPadding(ScreenUtil.INSTANCE.dp2px(getContext(), 25), ScreenUtil.INSTANCE.dp2px(getContext(), 15), 0, ScreenUtil.INSTANCE.dp2px(getContext(), 15));
            holder.setBackgroundResource(R.id.mTvLetter, R.drawable.shape_item_bg);
        } else {
            mTvLetter.setPadding(0, ScreenUtil.INSTANCE.dp2px(getContext(), 15), 0, ScreenUtil.INSTANCE.dp2px(getContext(), 15));
            holder.setBackgroundResource(R.id.mTvLetter, 0);
        }
    }
}
