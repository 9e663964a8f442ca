/*
 * Holds the full list and the shown list, which start as the same object. The Filter builds a new
 * list in performFiltering, off the UI thread, and swaps it in through publishResults. After that,
 * getItemCount and onBindViewHolder read from the new list.
 */
package com.zennora.analyzer.test.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.wifitest.nettools.wifi.R;
import com.zennora.analyzer.test.model.WifiPassword;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists saved Wi-Fi networks with their keys; its filter keeps the networks whose SSID contains
 * the query, ignoring case (an empty query keeps all).
 */
public class PasswordAdapter extends RecyclerView.Adapter<PasswordAdapter.PasswordHolder> implements Filterable {
    private Context context;
    private ArrayList<WifiPassword> allList;
    private List<WifiPassword> showList;
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both sides are lowercased, so the match ignores case. For example, query "Home"
            // becomes "home" and matches the SSID "MyHOME_5G".
            String query = constraint.toString().toLowerCase();
            ArrayList<WifiPassword> result = new ArrayList<>();
            for (WifiPassword item : allList) {
                // Every item needs a non-null SSID here. An empty query is contained in every
                // SSID, so all items stay.
                if (item.SSID.toLowerCase().contains(query)) {
                    result.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filtering only replaces which list is shown; allList itself is never changed.
            showList = (List<WifiPassword>) results.values;
            notifyDataSetChanged();
        }
    };

    public PasswordAdapter(Context context, ArrayList<WifiPassword> list) {
        this.context = context;
        // Both fields hold the caller's list until the first filter result arrives.
        this.allList = list;
        this.showList = list;
    }

    @Override
    public PasswordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PasswordHolder(LayoutInflater.from(context).inflate(R.layout.item_password, parent, false));
    }

    @Override
    public void onBindViewHolder(PasswordHolder holder, int position) {
        WifiPassword item = showList.get(position);
        holder.ssidText.setText(item.SSID);
        holder.passwordText.setText(item.password);
    }

    @Override
    public int getItemCount() {
        return showList.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    static class PasswordHolder extends RecyclerView.ViewHolder {
        TextView ssidText;
        TextView passwordText;

        PasswordHolder(View itemView) {
            super(itemView);
            // These ids come from item_password, the layout inflated in onCreateViewHolder.
            ssidText = (TextView) itemView.findViewById(R.id.tv_item_ssid);
            passwordText = (TextView) itemView.findViewById(R.id.tv_item_password);
        }
    }
}
