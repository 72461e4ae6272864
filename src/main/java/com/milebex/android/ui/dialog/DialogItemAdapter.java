/*
 * Supplies the rows for the builder's list dialog, showing one string per row in a simple text
 * layout. It stores the context and the list in fields inherited from the base list adapter.
 * getView reuses recycled rows through a holder kept in each view's tag, so findViewById runs only
 * when a row view is first inflated.
 */
package com.milebex.android.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milebex.android.R;
import com.milebex.android.adapters.base.BaseListAdapter;

import java.util.List;

public class DialogItemAdapter extends BaseListAdapter<String> {
    /**
     * Reassigned on every getView call, so it holds only the most recent row's holder and carries
     * no state between rows.
     */
    private ViewHolder holder;

    public DialogItemAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.items = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_simple, null);
            holder.titleView = convertView.findViewById(R.id.item_tv_title);
            // Stores the holder so that recycled views skip the lookup when they come back as
            // convertView.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Assumes the position lies within items; the list is read at that index with no bounds
        // check.
        holder.titleView.setText(items.get(position));

        return convertView;
    }

    private static class ViewHolder {
        TextView titleView;
    }

}
