/*
 * Fills ListView rows for offline menu entries with only a title. It reuses recycled rows through
 * a ViewHolder kept in the view tag, so findViewById runs only when a row is first inflated.
 */
package com.milebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milebex.android.R;
import com.milebex.android.adapters.base.BaseListAdapter;
import com.milebex.android.entity.OfflineMenuItem;

import java.util.List;

public class OfflineAdapter extends BaseListAdapter<OfflineMenuItem> {

	private ViewHolder holder;

	public OfflineAdapter(Context context, List<OfflineMenuItem> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public View getView(int position, View v, ViewGroup group) {
		if (v == null) {
			holder = new ViewHolder();
			v = LayoutInflater.from(context).inflate(
					R.layout.item_offline, null);
			holder.title = v.findViewById(R.id.item_tv_title);
			// The holder is stored on the view so the else branch can recover it when this row is
			// recycled.
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		OfflineMenuItem menuItem = items.get(position);

		if (menuItem != null) {
			// A null entry skips the text update and returns the row as it is.
			holder.title.setText(menuItem.title);
		}

		return v;
	}


	public class ViewHolder {
		public TextView title;
	}
}
