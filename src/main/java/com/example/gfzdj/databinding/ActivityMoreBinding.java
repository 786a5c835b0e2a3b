/*
 * Wraps activity_more, a LinearLayout root holding five RelativeLayout rows, an ImageView and two
 * TextViews. bind checks the eight ids in a fixed order and builds the object only once all are
 * found, so callers may read any field without null checks; the first missing id is reported in a
 * NullPointerException. Both inflate methods create the tree and call bind, so inflated views and
 * views passed in go through one check.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ActivityMoreBinding implements ViewBinding {

    /**
     * bind casts the root to LinearLayout, so a layout whose root is another type throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * fourConnect, rlNetSetting, rlSetting, rlShare and rlVersion all hold RelativeLayouts; bind
     * casts each to RelativeLayout, so swapping the container type in the layout requires changing
     * these fields too.
     */
    public final RelativeLayout fourConnect;

    public final ImageView ivEnter;

    public final RelativeLayout rlNetSetting;

    public final RelativeLayout rlSetting;

    public final RelativeLayout rlShare;

    public final RelativeLayout rlVersion;

    public final TextView tvNetName;

    public final TextView tvVersion;

    private ActivityMoreBinding(LinearLayout rootView, RelativeLayout fourConnect, ImageView ivEnter,
            RelativeLayout rlNetSetting, RelativeLayout rlSetting, RelativeLayout rlShare,
            RelativeLayout rlVersion, TextView tvNetName, TextView tvVersion) {
        this.rootView = rootView;
        this.fourConnect = fourConnect;
        this.ivEnter = ivEnter;
        this.rlNetSetting = rlNetSetting;
        this.rlSetting = rlSetting;
        this.rlShare = rlShare;
        this.rlVersion = rlVersion;
        this.tvNetName = tvNetName;
        this.tvVersion = tvVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets layout params; attaching happens below and
        // requires a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMoreBinding bind(View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            // Lookup order follows the fields, with four_connect first and tv_version last, and it
            // decides which id is named when several are missing.
            id = R.id.four_connect;
            RelativeLayout fourConnect = (RelativeLayout) rootView.findViewById(id);
            if (fourConnect == null) {
                break missingId;
            }

            id = R.id.iv_enter;
            ImageView ivEnter = (ImageView) rootView.findViewById(id);
            if (ivEnter == null) {
                break missingId;
            }

            id = R.id.rl_net_setting;
            RelativeLayout rlNetSetting = (RelativeLayout) rootView.findViewById(id);
            if (rlNetSetting == null) {
                break missingId;
            }

            id = R.id.rl_setting;
            RelativeLayout rlSetting = (RelativeLayout) rootView.findViewById(id);
            if (rlSetting == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = (RelativeLayout) rootView.findViewById(id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.rl_version;
            RelativeLayout rlVersion = (RelativeLayout) rootView.findViewById(id);
            if (rlVersion == null) {
                break missingId;
            }

            // For example, if both tv_net_name and tv_version are absent, the break happens here,
            // so only tv_net_name appears in the message.
            id = R.id.tv_net_name;
            TextView tvNetName = (TextView) rootView.findViewById(id);
            if (tvNetName == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = (TextView) rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            return new ActivityMoreBinding((LinearLayout) rootView, fourConnect, ivEnter,
                    rlNetSetting, rlSetting, rlShare, rlVersion, tvNetName, tvVersion);
        }
        // Converts the stored id to its full resource name; an id unknown to the resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
