/*
 * Supplies the rows of the navigation drawer list, where each position is one DrawerItem drawn
 * with its icon, its title and an optional counter. Row views are inflated only when convertView
 * is null and reused otherwise, so each call rebinds every part of the row.
 */
package com.selvator.menshairstyle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvator.menshairstyle.R;
import com.selvator.menshairstyle.model.DrawerItem;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is a raw list, and getView casts each element to DrawerItem, so it must hold only
     * DrawerItem objects.
     */
    private ArrayList items;

    public DrawerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated without a parent, so its root layout parameters from XML are not
            // applied.
            convertView = inflater.inflate(R.layout.drawer_list_item, null);
        }

        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
        TextView txtCount = (TextView) convertView.findViewById(R.id.counter);

        imgIcon.setImageResource(((DrawerItem) items.get(position)).getIcon());
        txtTitle.setText(((DrawerItem) items.get(position)).getTitle());

        // displaying count
        // check whether it set visible or not
        if (((DrawerItem) items.get(position)).isCounterVisible()) {
            // Visibility is set in both branches because a reused row may still show the counter
            // of the item it last held.
            txtCount.setText(((DrawerItem) items.get(position)).getCount());
            txtCount.setVisibility(View.VISIBLE);
        } else {
            // hide the counter view
            txtCount.setVisibility(View.GONE);
        }

        return convertView;
    }

}
