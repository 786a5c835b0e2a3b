/*
 * Shows a searchable list of ChildItem values in the item_area_child row layout and narrows it
 * through the Android Filter API. Callers hand in the full list with setOriginalList. Each filter
 * pass reads only that original list, builds a new list of matches, and swaps it in as the
 * adapter's data. Because the original list is never changed, a shorter query after a longer one
 * widens the results again. A checked item is drawn indented with a background shape.
 */
package com.ralvolor.gfzdj.adapter;

import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.gfzdj.model.ChildItem;
import com.ralvolor.gfzdj.utils.ScreenUtil;
import com.ralvolor.zdjczb.R;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneAdapter extends BaseQuickAdapter<ChildItem,BaseViewHolder> implements Filterable {
    /**
     * 过滤搜索结果
     */
    private List<ChildItem> filteredList;
    /**
     * 原始时区信息集合
     */
    private   List<ChildItem> originalList;

    /**
     * Must be called before the filter runs, because performFiltering reads this list on every
     * pass.
     */
    public void setOriginalList(List<ChildItem> originalList) {
        this.originalList = originalList;
    }

    public List<ChildItem> getOriginalList() {
        return originalList;
    }

    public TimeZoneAdapter() {
        super(R.layout.item_area_child);
    }

    /**
     * Both branches set all four paddings and the background, because rows are recycled and would
     * otherwise keep the look of the item they showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChildItem item) {
        helper.setText(R.id.mTvLetter, item.getValue());
        TextView mTv = helper.getView(R.id.mTvLetter);
        if (item.isCheck()) {//勾选中
            mTv.setPadding(ScreenUtil.INSTANCE.dp2px(getContext(), 25), ScreenUtil.INSTANCE.dp2px(getContext(), 15), 0,
                    ScreenUtil.INSTANCE.dp2px(getContext(), 15));
            helper.setBackgroundResource(R.id.mTvLetter, R.drawable.shape_item_bg);
        } else {
            mTv.setPadding(0, ScreenUtil.INSTANCE.dp2px(getContext(), 15), 0,
                    ScreenUtil.INSTANCE.dp2px(getContext(), 15));
            helper.setBackgroundResource(R.id.mTvLetter, 0);
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call. performFiltering runs off the UI thread and
        // publishResults runs back on it, as the Android Filter class does.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                List<ChildItem> filterList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(originalList);
                } else {
                    // The empty check above runs before trimming, so a query of only spaces
                    // becomes "", which every value contains, and all items are kept. For "  PAR "
                    // the needle is "par", which matches a value "Paris" after lowercasing.
                    String str = constraint.toString().toLowerCase().trim();
                    for (ChildItem info:originalList){
                        if (info.getValue().toLowerCase().contains(str)){
                            filterList.add(info);
                        }
                    }
                }
                results.values = filterList;
                results.count =  filterList.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Passes the fresh match list to the adapter as its new data; originalList itself
                // is left as it was.
                filteredList = (List<ChildItem>) results.values;
                setNewInstance(filteredList);
            }
        };
    }
}
