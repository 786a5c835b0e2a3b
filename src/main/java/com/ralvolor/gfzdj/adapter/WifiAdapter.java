/*
 * Lists Wi-Fi ScanResult entries by SSID and highlights at most one row. The chosen row is the
 * index kept in pos, set through setSelectPos.
 */
package com.ralvolor.gfzdj.adapter;

import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvolor.zdjczb.R;

public class WifiAdapter extends BaseQuickAdapter<ScanResult,BaseViewHolder> {
    /**
     * Index of the highlighted row; -1 matches no row, so nothing is highlighted until
     * setSelectPos is called.
     */
    private int pos = -1;

    public WifiAdapter( ) {
        super(R.layout.wifi_adapter);

    }
    public  void setSelectPos(int pos){
        this.pos = pos;
        // Refreshes every row so the previously highlighted row loses its highlight and the new
        // one gains it.
        notifyDataSetChanged();
    }

    public int getPos() {
        return pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanResult item) {
        View view = helper.getView(R.id.linear);
        ImageView imageView = helper.getView(R.id.right_icon);
        // The item's index in the adapter data is compared with pos, so the highlight follows a
        // list position, not a particular network.
        if(getItemPosition(item) == pos) {
            view.setSelected(true);
            imageView.setImageResource(R.drawable.right_icon_2);
        }
        else {
            view.setSelected(false);
            imageView.setImageResource(R.drawable.wifi_icon);
        }
        helper.setText(R.id.connected_item, item.SSID);
    }


}
