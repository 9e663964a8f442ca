/*
 * Holds the views of one device-list row, and the int type from the adapter picks how it binds.
 * Types 1 and 2 only set the title text, so their view fields stay null. Any other type looks up
 * the container, icon, mark button, brand, IP and name views for the adapter to fill.
 */
package com.zennora.analyzer.test.view.adapter.device;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wifitest.nettools.wifi.R;

public class DeviceViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView icon;
    public AppCompatButton markButton;
    public TextView ip;
    public TextView brand;
    public TextView name;

    public DeviceViewHolder(View itemView, int type) {
        super(itemView);
        if (type == 1) {
            ((TextView) itemView.findViewById(R.id.tv_item_device_tittle)).setText(itemView.getContext().getString(R.string.check_device_tip));
        } else if (type == 2) {
            ((TextView) itemView.findViewById(R.id.tv_item_device_tittle)).setText(itemView.getContext().getString(R.string.check_device_tip));
        } else {
            // Only rows whose type is neither 1 nor 2 reach this branch, so callers must not use
            // these fields on title rows.
            container = (LinearLayout) itemView.findViewById(R.id.ll_listview_item);
            icon = (ImageView) itemView.findViewById(R.id.iv_device_icon);
            markButton = (AppCompatButton) itemView.findViewById(R.id.btn_sign);
            brand = (TextView) itemView.findViewById(R.id.tv_device_brand);
            ip = (TextView) itemView.findViewById(R.id.tv_item_ip);
            name = (TextView) itemView.findViewById(R.id.tv_item_device_name);
        }
    }

}
