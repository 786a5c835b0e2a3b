/*
 * Renders each language name as plain text in one row.
 */
package com.ralvolor.gfzdj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.zdjczb.R;

public class LanguageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LanguageAdapter(){
        super(R.layout.item_language);
    }
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.getView(R.id.linear);
        holder.setText(R.id.connected_item,item);
    }
}
