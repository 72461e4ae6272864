/*
 * Fills ListView rows for chapters. Each row shows the title, coloured by whether the chapter is
 * selected, and a downloaded icon shown only when the Depot singleton has a cache entry for the
 * chapter id. Rows are recycled through a ViewHolder kept in the view tag.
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
import com.milebex.android.depot.Depot;
import com.milebex.android.entity.Chapter;

import java.util.List;

/**
 * 章节列表适配器
 * 
 */
public class ChapterAdapter extends BaseListAdapter<Chapter> {

	/**
	 * Reassigned on every getView call, so it only refers to the row currently being bound.
	 */
	private ViewHolder holder;
	private int colorNormal = 0;
	private int colorSelected = 0;
	
	public ChapterAdapter(Context context, List<Chapter> items) {
		this.items = items;
		this.context = context;

		// Both colours are resolved once here, so getView does not look up resources for each row.
		this.colorNormal = context.getResources().getColor(R.color.tv_title_color);
		this.colorSelected = context.getResources().getColor(R.color.main_dress_color);
	}
	
	@Override
	public View getView(int position, View v, ViewGroup group) {
		// A null convertView means there is no recycled row: inflate a new one and cache its child
		// views in the tag. Otherwise reuse the tag's holder and skip findViewById.
		if (v == null) {
			holder = new ViewHolder();
			v = LayoutInflater.from(context).inflate(
					R.layout.item_chapter, null);
			holder.title = v.findViewById(R.id.item_tv_title);
            holder.downloadedIcon = v.findViewById(R.id.iv_downloaded);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
	
		Chapter chapter = items.get(position);
		
		if (chapter != null) {
			holder.title.setText(chapter.title);

			holder.title.setTextColor(chapter.isSelected ? colorSelected : colorNormal);

            // Both branches set visibility, because a recycled row may still show the previous
            // chapter's icon state.
            if (Depot.getInstance().hasCache(chapter.getId())) {
                holder.downloadedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.downloadedIcon.setVisibility(View.GONE);
            }
		}

		return v;
	}
	
	public class ViewHolder {
		public ImageView downloadedIcon;
		public TextView title;
	}
}
