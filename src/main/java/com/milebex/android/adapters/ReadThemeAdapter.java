/*
 * Fills ListView rows for the reading theme picker. A language-setting entry shows only a text
 * title. Any other entry shows an icon whose background ReaderTheme paints for the entry's theme,
 * plus a selection mark when it is selected. Rows are recycled through a ViewHolder kept in the
 * view tag.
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
import com.milebex.android.entity.ReadTheme;
import com.milebex.android.util.ReaderTheme;

import java.util.List;

/*
* 阅读页面主题适配器
* */

public class ReadThemeAdapter extends BaseListAdapter<ReadTheme> {
    private ViewHolder holder;

    public ReadThemeAdapter(Context context, List<ReadTheme> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View v, ViewGroup group) {
        if (v == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(context).inflate(
                    R.layout.item_read_theme, null);
            holder.icon = v.findViewById(R.id.item_iv_icon);
            holder.selectedIcon = v.findViewById(R.id.item_iv_selected);
            holder.title = v.findViewById(R.id.tv_title);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        ReadTheme theme = items.get(position);

        if (theme != null) {

            // A language entry hides both image views, shows the title, and returns early, so no
            // theme background or selection mark is applied.
            if (theme.isLanguageSetting) {
                holder.icon.setVisibility(View.GONE);
                holder.selectedIcon.setVisibility(View.GONE);
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(theme.title);
                return v;
            }

            // Visibility is reset explicitly because a recycled row may have been a language entry
            // last time, with the title shown and the icon hidden.
            holder.title.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);

            // The icon's look comes from the theme value through ReaderTheme rather than from a
            // drawable stored on the entry.
            ReaderTheme.applyThemeBackground(theme.theme, holder.icon);

            // Set in both branches so that a recycled row does not keep the previous entry's
            // selection mark.
            if (theme.selected) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }
        }

        return v;
    }

    public class ViewHolder {
        public TextView title;
        public ImageView icon;
        public ImageView selectedIcon;
    }

}
