/*
 * Shows related books in a RecyclerView on top of AbsRVAdapter. onCreateViewHolder hands off to
 * newViewHolder, which inflates item_related_book_white. ButterKnife then binds the cover, title
 * and description views. onBindViewHolder casts the holder, runs the base binding and calls
 * bindBook, which cleans the title and description text with StringUtils2 and passes the cover to
 * ImageLoader.
 */
package com.milebex.android.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.entity.Book;
import com.milebex.android.image.ImageLoader;
import com.milebex.android.util.StringUtils2;

import java.util.List;

public class RelatedAdapter extends AbsRVAdapter {

    public RelatedAdapter(Context context, List data) {
        super(context, data);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // False keeps the row unattached during inflation; RecyclerView attaches it later.
        return new ViewHolder(layoutInflater, parent, false);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each element of the untyped list must be a Book, or this cast throws ClassCastException.
        holder.bindBook((Book) data.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_iv_cover) ImageView itemIvCover;
        @BindView(R.id.item_tv_title) TextView itemTvTitle;
        @BindView(R.id.item_tv_desc) TextView itemTvDesc;

        public ViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
            super(layoutInflater.inflate(R.layout.item_related_book_white, viewGroup, attachToParent));
            // Binding runs after super so itemView exists; the @BindView fields stay null until
            // this call.
            ButterKnife.bind(this, itemView);
        }

        public void bindBook(Book book) {
            // The title is trimmed before normalize; a null title throws NullPointerException at
            // trim.
            itemTvTitle.setText(StringUtils2.normalize(book.getTitle().trim()));
            // Order is trim, then stripTags, then normalize, so normalize works on text with the
            // markup already removed; a null description throws at trim.
            itemTvDesc.setText(StringUtils2.normalize(StringUtils2.stripTags(book.getDescription().trim())));

            // The icon_place_holder drawable id is passed to the loader with the cover value and
            // the target view.
            ImageLoader.getInstance().load(book.getCover(), R.drawable.icon_place_holder, itemIvCover);
        }
    }
}
