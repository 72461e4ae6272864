/*
 * Fills ListView rows for main menu entries, showing a title and an icon. A selected entry gets
 * the highlight colour and its iconSelected drawable, and any other entry gets the description
 * colour and its normal icon. Rows are recycled through a ViewHolder stored in the view tag.
 */
package com.milebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milebex.android.R;
import com.milebex.android.adapters.base.BaseListAdapter;
import com.milebex.android.entity.MainMenuItem;

import java.util.List;

public class MainMenuAdapter extends BaseListAdapter<MainMenuItem> {

	private ViewHolder holder;
	
	public MainMenuAdapter(Context context, List<MainMenuItem> items) {
		this.items = items;
		this.context = context;
	}
	
	@Override
	public View getView(int position, View v, ViewGroup group) {
		// A new row is inflated and its title and icon views cached only when there is no view to
		// recycle.
		if (v == null) {
			holder = new ViewHolder();
			v = LayoutInflater.from(context).inflate(
					R.layout.item_main_menu, null);
			holder.title = v.findViewById(R.id.item_tv_title);
			holder.icon = v.findViewById(R.id.item_iv_icon);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
	
		MainMenuItem menu = items.get(position);
		
		if (menu != null) {
			holder.title.setText(menu.title);
			// Colour and icon are both switched on the same flag, and both are set on every call
			// so that a recycled row never keeps the state of the entry it showed before.
			if (menu.selected) {
				holder.title.setTextColor(context.getResources()
						.getColor(R.color.main_dress_color));
				holder.icon.setBackgroundResource(menu.iconSelected);
			} else {
				holder.title.setTextColor(context.getResources().getColor(
						R.color.tv_desc_color));
				holder.icon.setBackgroundResource(menu.icon);
			}
		}
		
		return v;
	}
	
	public class ViewHolder {
		public TextView title;
		public ImageView icon;
	}

}
