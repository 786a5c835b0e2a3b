/*
 * Looks up the charge detail screen's views by resource id, stores them in the activity's fields,
 * and clears them again on unbind. Every lookup here is optional, so a view missing from the
 * inflated layout leaves its field null instead of failing, and code that uses these fields must
 * allow for null. The base binding handles the views declared by the parent activity; it is called
 * first when binding and last when unbinding.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.gfzdj.views.customview.SlideRecyclerView;
import com.ralvolor.zdjczb.R;

public final class ChargeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity while bound; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private ChargeDetailActivity target;

    public ChargeDetailActivity_ViewBinding(ChargeDetailActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ChargeDetailActivity_ViewBinding(ChargeDetailActivity target,
                                            View source) {
        // Binds the fields declared by the base activity before this subclass's own.
        super(target, source);

        this.target = target;

        // findOptionalViewAsType returns null when the id is absent and casts the view to the
        // given class otherwise; the quoted field name only shows up in the error raised when the
        // found view has the wrong type.
        target.mChargeStatusName = Utils
                .findOptionalViewAsType(source, R.id.charge_status_name,
                        "field 'mChargeStatusName'", TextView.class);
        target.mVoltage = Utils.findOptionalViewAsType(source, R.id.voltage, "field 'mVoltage'", TextView.class);
        target.mCurrent = Utils.findOptionalViewAsType(source, R.id.current, "field 'mCurrent'", TextView.class);
        target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mTime = Utils.findOptionalViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mCharge = Utils.findOptionalViewAsType(source, R.id.charge, "field 'mCharge'", TextView.class);
        target.mAddTime = Utils.findOptionalViewAsType(source, R.id.iv_add_time, "field 'mAddTime'", ImageView.class);
        target.mRecycleView = Utils.findOptionalViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", SlideRecyclerView.class);

        // Each class given here must match the layout element with that id (for example,
        // sw_noSense must be a Switch), or the cast fails.
        target.iconWifi = Utils.findOptionalViewAsType(source, R.id.icon_wifi, "field 'iconWifi'", TextView.class);
        target.tvPoint = Utils.findOptionalViewAsType(source, R.id.tv_point, "field 'tvPoint'", ImageView.class);
        target.noSense = Utils.findOptionalViewAsType(source, R.id.sw_noSense, "field 'noSense'", Switch.class);
        target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvUpgrade = Utils.findOptionalViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
        target.pbUpgrade = Utils.findOptionalViewAsType(source, R.id.pb_upgrade, "field 'pbUpgrade'", ProgressBar.class);
        target.tvProgress = Utils.findOptionalViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.tvChargeMode = Utils.findOptionalViewAsType(source, R.id.tv_charge_mode, "field 'tvChargeMode'", TextView.class);
        target.tvChargeModeElectric = Utils.findOptionalViewAsType(source, R.id.tv_charge_electric, "field 'tvChargeModeElectric'", TextView.class);
        target.tvSelectorElectric = Utils.findOptionalViewAsType(source, R.id.tv_selector_electric, "field 'tvSelectorElectric'", TextView.class);
        target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);

        target.llCharge = Utils.findOptionalViewAsType(source, R.id.ll_charge, "field 'llCharge'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChargeDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference so the activity holds no views after unbinding.
        target.mChargeStatusName = null;
        target.mVoltage = null;
        target.mCurrent = null;
        target.mProgressBar = null;
        target.mTime = null;
        target.mCharge = null;
        target.mAddTime = null;
        target.mRecycleView = null;

        target.iconWifi = null;
        target.tvPoint = null;
        target.noSense = null;
        target.tvStatus = null;
        target.tvUpgrade = null;
        target.pbUpgrade = null;
        target.tvProgress = null;
        target.tvChargeMode = null;
        target.tvChargeModeElectric = null;
        target.tvSelectorElectric = null;
        target.tvTime = null;
        target.llCharge = null;
        // The base fields are released last, mirroring the order of binding.
        super.unbind();
    }
}
