/*
 * Inflates a section header layout, binds its title and action text views, and shows a Section's
 * title with an action label chosen by its hasMore flag.
 */
package com.milebex.android.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milebex.android.R;
import com.milebex.android.entity.Section;

public class SectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;

    public SectionViewHolder(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        super(inflater.inflate(R.layout.item_section_bookcity, container, attachToRoot));
        ButterKnife.bind(this, itemView);
    }

    public void bindSection(Section section) {
        tvTitle.setText(section.title);

        // When hasMore is true the action shows the "more" string resource. Otherwise it shows the
        // "change" string resource.
        tvMore.setText(section.hasMore ? R.string.action_more : R.string.action_change);
    }
}
