/*
 * Fills ListView rows for the reading page menu, each with a title and an icon drawable. Recycled
 * rows keep their child views in a ViewHolder stored in the view tag, so views are looked up only
 * when a row is first inflated.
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
import com.milebex.android.entity.ReadMenu;

import java.util.List;

/*
* 阅读页面菜单适配器
* */

public class ReadMenuAdapter extends BaseListAdapter<ReadMenu> {
    private ViewHolder holder;

    public ReadMenuAdapter(Context context, List<ReadMenu> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View v, ViewGroup group) {
        if (v == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(context).inflate(
                    R.layout.item_read_menu, null);
            holder.title = v.findViewById(R.id.item_tv_title);
            holder.icon = v.findViewById(R.id.item_iv_icon);
            v.setTag(holder);
        } else {
            // Reuses the holder stored when this recycled row was first inflated.
            holder = (ViewHolder) v.getTag();
        }

        ReadMenu menu = items.get(position);

        if (menu != null) {
            holder.title.setText(menu.title);
            // menu.icon is a drawable resource id and is set as the background of the ImageView,
            // not as its source image.
            holder.icon.setBackgroundResource(menu.icon);
        }

        return v;
    }

    public class ViewHolder {
        public TextView title;
        public ImageView icon;
    }
}
