/*
 * Adapter for reader pages, one row per Page element, each shown in a TextView inflated from
 * item_reader. Every position uses the same holder and layout. bindHolder casts the element to
 * Page and calls bindPage, which sets the text and then applies ReaderTheme's night text color.
 */
package com.milebex.android.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.entity.Page;
import com.milebex.android.util.ReaderTheme;
import com.milebex.android.util.StringUtils2;

public class PagerAdapter extends AbsRVAdapter {

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater, parent, false);
    }

    public void bindHolder(ViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);

        // Every element is cast to Page, so the data list must hold only Page objects.
        Page item = (Page) data.get(position);
        vh.bindPage(item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_reader)
        TextView textView;

        /**
         * Always inflates item_reader, and does not attach it to the parent because RecyclerView
         * adds the item view itself.
         */
        public ViewHolder(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
            super(inflater.inflate(R.layout.item_reader, parent, attachToRoot));
            ButterKnife.bind(this, itemView);
        }

        public void bindPage(Page page) {
            // keepOriginal is read at bind time. Changing it affects only rows bound afterwards, and
            // when it is set the content is shown unformatted.
            if(StringUtils2.keepOriginal)
                textView.setText(page.content);
            else
                textView.setText(StringUtils2.formatText(page.content));


            // Runs on every bind, so a recycled row has its text color applied again each time it
            // shows a page.
            ReaderTheme.applyNightTextColor(textView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        bindHolder((ViewHolder) h, position);
    }

    protected PagerAdapter() {
        super(null, null);
    }
}
