/*
 * Wraps the activity_charge_version layout so its views are reached through typed final fields
 * instead of repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which end in bind, or pass an existing root to bind directly. bind looks up each child
 * by id in a fixed order and builds the object only once all twelve are found. The nested header
 * is wrapped by HeadBinding.bind, so include exposes that sub-layout's own fields.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ActivityChargeVersionBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; bind casts the given root to ConstraintLayout, so
     * a root of another type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView bottomBtn;

    public final ConstraintLayout constraintLayout;

    /**
     * Built by HeadBinding.bind from the view found under R.id.include; it is not the raw view
     * itself.
     */
    public final HeadBinding include;

    public final TextView tvDesc;

    public final TextView tvDescContent;

    public final TextView tvNew;

    public final TextView tvNewContent;

    public final TextView tvNote;

    public final TextView tvOld;

    public final TextView tvOldContent;

    public final TextView tvSize;

    public final TextView tvSizeContent;

    private ActivityChargeVersionBinding(ConstraintLayout rootView, TextView bottomBtn,
            ConstraintLayout constraintLayout, HeadBinding include, TextView tvDesc,
            TextView tvDescContent, TextView tvNew, TextView tvNewContent, TextView tvNote,
            TextView tvOld, TextView tvOldContent, TextView tvSize, TextView tvSizeContent) {
        this.rootView = rootView;
        this.bottomBtn = bottomBtn;
        this.constraintLayout = constraintLayout;
        this.include = include;
        this.tvDesc = tvDesc;
        this.tvDescContent = tvDescContent;
        this.tvNew = tvNew;
        this.tvNewContent = tvNewContent;
        this.tvNote = tvNote;
        this.tvOld = tvOld;
        this.tvOldContent = tvOldContent;
        this.tvSize = tvSize;
        this.tvSizeContent = tvSizeContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityChargeVersionBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    public static ActivityChargeVersionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false here even when attaching, so the parent is only used to build layout
        // params, and the view is then added by hand below. If attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_charge_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChargeVersionBinding bind(View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the throw
        // below; only a run in which every lookup succeeds reaches the return.
        missingId: {
            id = com.ralvolor.zdjczb.R.id.bottom_btn;
            TextView bottomBtn = (TextView) rootView.findViewById(id);
            if (bottomBtn == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.include;
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            // Runs as soon as the include view is found, before the later ids are checked.
            HeadBinding binding_include = HeadBinding.bind(include);

            // For example, if tv_desc is absent, the three earlier lookups succeeded, id holds
            // R.id.tv_desc, and the exception message ends with that resource's full name.
            id = R.id.tv_desc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_desc_content;
            TextView tvDescContent = (TextView) rootView.findViewById(id);
            if (tvDescContent == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = (TextView) rootView.findViewById(id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tv_new_content;
            TextView tvNewContent = (TextView) rootView.findViewById(id);
            if (tvNewContent == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = (TextView) rootView.findViewById(id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_old;
            TextView tvOld = (TextView) rootView.findViewById(id);
            if (tvOld == null) {
                break missingId;
            }

            id = R.id.tv_old_content;
            TextView tvOldContent = (TextView) rootView.findViewById(id);
            if (tvOldContent == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = (TextView) rootView.findViewById(id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_size_content;
            TextView tvSizeContent = (TextView) rootView.findViewById(id);
            if (tvSizeContent == null) {
                break missingId;
            }

            return new ActivityChargeVersionBinding((ConstraintLayout) rootView, bottomBtn,
                    constraintLayout, binding_include, tvDesc, tvDescContent, tvNew, tvNewContent,
                    tvNote, tvOld, tvOldContent, tvSize, tvSizeContent);
        }
        // getResourceName turns the integer id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
