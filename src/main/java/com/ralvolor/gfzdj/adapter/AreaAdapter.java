/*
 * Lists time-zone groups, each row showing a group title and a nested list of its areas, and
 * filters them by area name. convert builds a child adapter per row and hands it the caller's
 * click listener, so taps on nested areas reach the caller. getFilter searches originalList, which
 * the caller must set first, and publishes either a full copy or one flattened group of matches as
 * the adapter's new data.
 */
package com.ralvolor.gfzdj.adapter;

import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.gfzdj.model.AdditionalProp;
import com.ralvolor.gfzdj.model.TimeZoneBean;
import com.ralvolor.zdjczb.R;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<TimeZoneBean, BaseViewHolder> implements Filterable {

    /**
     * Source list for filtering; never changed by the filter, so clearing the search restores
     * every group.
     */
    private List<TimeZoneBean> originalList;
    /**
     * Last list published by the filter, which is also what the adapter is showing.
     */
    private List<TimeZoneBean> filteredList;
    /**
     * Overwritten on each row bind, so it only refers to the child adapter of the most recently
     * bound row.
     */
    private AreaChildAdapter mAreaChildAdapter;

    public AreaAdapter() {
        super(R.layout.item_area);
    }

    public void setOriginalList(List<TimeZoneBean> originalList) {
        this.originalList = originalList;
    }

    public List<TimeZoneBean> getOriginalList() {
        return originalList;
    }

    /**
     * Passed to every child adapter in convert; a listener set after rows are bound only reaches
     * rows bound afterwards.
     */
    private OnItemClickListener mActivityOnItemClickListener;

    public OnItemClickListener getActivityOnItemClickListener() {
        return mActivityOnItemClickListener;
    }

    public void setActivityOnItemClickListener(OnItemClickListener activityOnItemClickListener) {
        mActivityOnItemClickListener = activityOnItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeZoneBean item) {
        holder.setText(R.id.tv_title, item.getKey());
        RecyclerView rv = holder.getView(R.id.rv_child);
        // Groups with no areas hide their nested list instead of showing an empty one.
        if (item.getValue().size() > 0) {
            // A fresh child adapter per bind keeps recycled rows from sharing data with each
            // other.
            mAreaChildAdapter = new AreaChildAdapter();
            rv.setAdapter(mAreaChildAdapter);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            mAreaChildAdapter.setNewInstance(item.getValue());
            rv.setVisibility(View.VISIBLE);
            mAreaChildAdapter.setOnItemClickListener(mActivityOnItemClickListener);
        } else {
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<TimeZoneBean> result = new ArrayList<>();
                // A null or empty search returns a copy of every group unchanged.
                if (constraint == null || constraint.length() == 0) {
                    result.addAll(originalList);
                } else {
                    // Matching is a case-insensitive substring test on each area's display value,
                    // so "ban " becomes "ban" and matches "Bangkok".
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    TimeZoneBean resultBean = new TimeZoneBean();
                    List<AdditionalProp> filterData = new ArrayList<>();
                    for (TimeZoneBean timeZoneBean : originalList) {
                        for (AdditionalProp additionalProp : timeZoneBean.getValue()) {
                            if (additionalProp.getParentItem().getValue().toLowerCase().contains(filterPattern)) {
                                filterData.add(additionalProp);
                            }
                        }
                    }
                    // Matches from all groups are merged into one group with a blank key, so a
                    // search shows a single header-less row holding every hit.
                    resultBean.setKey("");
                    resultBean.setValue(filterData);
                    result.add(resultBean);
                }
                results.values = result;
                results.count = result.size();
                return results;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the adapter's data with the result; originalList is left as is.
                filteredList = (List<TimeZoneBean>) results.values;
                setNewInstance(filteredList);
            }
        };
    }
}
