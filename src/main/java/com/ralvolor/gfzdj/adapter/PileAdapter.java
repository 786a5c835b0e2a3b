/*
 * Renders the user's charge stations with an owner icon, name, code, status, connection label and
 * a start/stop button. A row whose IMEI equals the connected Bluetooth device's name shows live
 * status from the PileDataBean set by the caller; every other row shows the first connector status
 * from the server. The setters only store values and the live status is kept in a field shared by
 * all rows, so what a row shows depends on the order of set calls and binds.
 */
package com.ralvolor.gfzdj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.gfzdj.model.ChargePointUserBeanItem;
import com.ralvolor.gfzdj.model.PileDataBean;
import com.ralvolor.zdjczb.R;

public class PileAdapter extends BaseQuickAdapter<ChargePointUserBeanItem, BaseViewHolder> {

    private Context context;
    /**
     * Connected Bluetooth device; while null, every row takes the server-status path.
     */
    private BleDevice mDevice;
    /**
     * Live data from the connected device; applies only to the row whose IMEI matches the device's
     * name.
     */
    private PileDataBean mPileDataBean;
    /**
     * Shared by all rows and updated only when the matched row binds with live data; -1 until
     * then, which falls into the disabled-button case, and getPileStatus returns whatever was last
     * read.
     */
    private int mPileStatus = -1;

    public PileAdapter(Context context) {
        super(R.layout.pile_adapter_layout);
        this.context = context;
        // Registers the charge button and delete view so taps on them reach the adapter's child
        // click listener.
        addChildClickViewIds(R.id.charge, R.id.tv_delete);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Only stores the device; rows change on their next bind.
     */
    public void setConnectDevice(BleDevice mDevice) {
        this.mDevice = mDevice;
    }

    /**
     * Only stores the live data; rows change on their next bind.
     */
    public void setPileDataBean(PileDataBean mPileDataBean) {
        this.mPileDataBean = mPileDataBean;
    }

    public int getPileStatus() {
        return mPileStatus;
    }


    @Override
    protected void convert(BaseViewHolder holder, ChargePointUserBeanItem item) {
        holder.setImageResource(R.id.tv_owner,item.isOwner() == 1 ? R.drawable.ic_owner_master : R.drawable.ic_owner_share);
        holder.setText(R.id.name, item.getChargePointName());

        // Station code label, then a full-width colon, then the code.
        holder.setText(R.id.imei, StringUtils.getString(R.string.station_code)+"："+item.getChargePointVO().getChargePointCode());
        // Server status uses the first connector only: status 8 is drawn red, any other blue; with
        // no connectors the text is cleared.
        if (item.getChargePointVO().getConnectorStatus() != null && item.getChargePointVO().getConnectorStatus().size() > 0) {
            holder.setText(R.id.current_status, item.getChargePointVO().getConnectorStatus().get(0).getConnectorStatusName())
                    .setTextColor(R.id.current_status, item.getChargePointVO().getConnectorStatus().get(0).getConnectorStatus() == 8 ? Color.parseColor("#FD6C6C") : Color.parseColor("#80BCDC"));
        } else {
            holder.setText(R.id.current_status, "");
            holder.getView(R.id.current_status).setSelected(false);
        }

        TextView tvCurrentStatus = holder.getView(R.id.current_status);
        TextView tvConnectWay = holder.getView(R.id.connect_way);
        tvConnectWay.setText(item.getChargePointVO().getTimeZoneAreaName());
        TextView tvStopCharge = holder.getView(R.id.charge);
        tvStopCharge.setClickable(true);

        // Live path is taken only with a connected device whose Bluetooth name equals this row's
        // IMEI.
        if (mDevice != null && item.getChargePointVO().getImei().equals(mDevice.getBleName())) {
            if (mPileDataBean != null) {
                // 已通过蓝牙连接，显示桩的实时状态
                mPileStatus = mPileDataBean.getStatus();
                Log.d("zd==", "mPileStatus: " + mPileStatus);
                holder.setText(R.id.current_status, mPileDataBean.getStatusCodeName());
                tvConnectWay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_pile_ble, 0, 0, 0);
                //无感充电
                if (mPileDataBean.getNoSense()) {
                    tvConnectWay.setText(R.string.nosenseopen);
                } else {
                    tvConnectWay.setText("");
                }
                tvCurrentStatus.setSelected(true);

                // Live status 10 or above is drawn red, below 10 blue.
                if (mPileStatus >= 10) {
                    tvCurrentStatus.setTextColor(Color.parseColor("#FD6C6C"));
                } else {
                    tvCurrentStatus.setTextColor(Color.parseColor("#80BCDC"));
                }
            } else {
                // Device matched but no live data yet: the connect icon is shown with no text.
                tvConnectWay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.connect_ble, 0, 0, 0);
                tvConnectWay.setText("");
                tvCurrentStatus.setSelected(false);
            }

            // Without live data mPileStatus keeps its earlier value, so the button follows the
            // last status read: 0 or 3 shows start, 4 or 5 shows stop, anything else, including
            // -1, shows a start label dimmed.
            if (mPileStatus == 0 || mPileStatus == 3) {
                tvStopCharge.setEnabled(true);
                tvStopCharge.setAlpha(1f);
                tvStopCharge.setSelected(true);
                SpanUtils.with(tvStopCharge).appendImage(R.drawable.start_charge_image, 2).appendSpace(ConvertUtils.dp2px(3)).append(StringUtils.getString(R.string.charge_start)).create();
                tvCurrentStatus.setSelected(true);
            } else if (mPileStatus == 4 || mPileStatus == 5) {
                tvStopCharge.setEnabled(true);
                tvStopCharge.setAlpha(1f);
                tvStopCharge.setSelected(false);
                SpanUtils.with(tvStopCharge).appendImage(R.drawable.end_charge_image, 2).appendSpace(ConvertUtils.dp2px(3)).append(StringUtils.getString(R.string.charge_stop)).create();
                tvCurrentStatus.setSelected(true);
            } else {
                // Ends disabled at half opacity, since the later setEnabled(false) wins.
                tvStopCharge.setEnabled(true);
                tvStopCharge.setAlpha(0.5f);
                tvStopCharge.setEnabled(false);
                SpanUtils.with(tvStopCharge).appendImage(R.drawable.end_charge_image, 2).appendSpace(ConvertUtils.dp2px(3)).append(StringUtils.getString(R.string.charge_start)).create();
                tvCurrentStatus.setSelected(false);
            }

        } else {
            // Server path: the Bluetooth icon is removed and the button follows the first
            // connector's status; with no connectors the button is not updated here.
            tvConnectWay.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            if (item.getChargePointVO().getConnectorStatus() != null && item.getChargePointVO().getConnectorStatus().size() > 0) {
                // Connector status 2 shows the stop label; any other status shows the start label.
                Boolean start = item.getChargePointVO().getConnectorStatus().get(0).getConnectorStatus() == 2;
                if (start != null) {
                    tvStopCharge.setEnabled(true);
                    tvStopCharge.setAlpha(1f);
                    tvCurrentStatus.setSelected(true);
                    // The button is marked selected only when the start label is shown.
                    tvStopCharge.setSelected(!start);

                    if (start) {
                        SpanUtils.with(tvStopCharge).appendImage(R.drawable.end_charge_image, 2).appendSpace(ConvertUtils.dp2px(3)).append(StringUtils.getString(R.string.charge_stop)).create();
                    } else {
                        SpanUtils.with(tvStopCharge).appendImage(R.drawable.start_charge_image, 2).appendSpace(ConvertUtils.dp2px(3)).append(StringUtils.getString(R.string.charge_start)).create();
                    }
                } else {
                    tvCurrentStatus.setSelected(false);
                    tvStopCharge.setAlpha(0.5f);
                    tvStopCharge.setEnabled(false);
                    SpanUtils.with(tvStopCharge).appendImage(R.drawable.end_charge_image, 2).appendSpace(ConvertUtils.dp2px(3)).append(StringUtils.getString(R.string.charge_start)).create();
                }
            }
        }
    }
}
