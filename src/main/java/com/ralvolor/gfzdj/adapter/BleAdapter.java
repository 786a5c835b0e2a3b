/*
 * Lists scanned Bluetooth devices, showing each device's name and an optional second line.
 */
package com.ralvolor.gfzdj.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.gfzdj.model.MyBluetoothDevice;
import com.ralvolor.zdjczb.R;

/**
 * 扫描到的蓝牙设备列表
 */
public class BleAdapter extends BaseQuickAdapter<MyBluetoothDevice, BaseViewHolder> {

    public BleAdapter() {
        super(R.layout.ble_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBluetoothDevice item) {
        // Devices with an empty name fall back to their address, so no row shows a blank title.
        holder.setText(R.id.name, TextUtils.isEmpty(item.getName()) ? item.getAddress() : item.getName());
        TextView status = holder.getView(R.id.status);
        // The second line is hidden when empty and shown otherwise, covering both states for
        // recycled rows.
        if (TextUtils.isEmpty(item.getSecondName())) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
            status.setText(item.getSecondName());
        }
    }
}
