/*
 * Grid adapter for a book list in which section header rows and book cells are all Book elements,
 * told apart by realmGet$isSection. getItemViewType returns 1 for a header and 0 for a book, and
 * createHolder inflates the section or grid layout to match. bindHolder fills the holder's views,
 * then rebuilds the item's layout params through com.tonicartos.superslim.a_2.a_3. It sets the
 * grid span and the item's section first position before applying the params to the view.
 */
package com.milebex.android.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.entity.Book;
import com.milebex.android.image.ImageLoader;
import com.milebex.android.util.Navigator;

public class BookListAdapter extends AbsRVAdapter {

    /**
     * Sizes read during binding: headerHeight for header rows, gridSpan for every row, and
     * itemHeight for the container of book cells.
     */
    private int headerHeight;
    private int gridSpan;
    private int itemHeight;

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(viewType == 1 ? R.layout.item_bookcity_section : R.layout.item_book_grid,
                layoutInflater, parent, false);
    }

    public void bindHolder(ViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);
        Book item = data.get(position);
        vh.bindBook(item, position, itemHeight);

        // Obtained from the view's current params on each bind and set back on the view once the
        // fields below have been assigned.
        com.tonicartos.superslim.a_2.a_3 layoutParams = com.tonicartos.superslim.a_2.a_3.a(vh.itemView.getLayoutParams());
        // These four assignments run only for header rows; book rows skip them.
        if (data.get(position).realmGet$isSection()) {
            layoutParams.b = headerHeight;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.j = true;
            layoutParams.i = true;
        }

        layoutParams.c(com.tonicartos.superslim.a_2.a);
        layoutParams.a(gridSpan);
        // Each row carries the position of the first element in its section, taken from the Book
        // itself.
        layoutParams.b(item.realmGet$sectionFirstPosition());

        vh.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with createHolder: 1 selects item_bookcity_section and 0 selects
        // item_book_grid.
        return data.get(position).realmGet$isSection() ? 1 : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.tv_more)
        TextView tvMore;
        @Nullable
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @Nullable
        @BindView(R.id.layout_container)
        LinearLayout layoutContainer;

        public ViewHolder(int layoutId, LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
            super(inflater.inflate(layoutId, parent, attachToRoot));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Changes the height on the container's existing params object to the adapter's
         * itemHeight.
         */
        private void bindItem(Book item, int itemHeight) {
            tvTitle.setText(item.realmGet$title());

            ViewGroup.LayoutParams lp = layoutContainer.getLayoutParams();
            lp.height = itemHeight;

            ImageLoader.getInstance().load(item.realmGet$cover(), ivAvatar);
        }

        public void bindBook(Book item, int position, int itemHeight) {
            if (item.realmGet$isSection()) {
                tvTitle.setText(item.realmGet$title());
                // A new listener is set on every bind, so a recycled header opens the list for the
                // section type and title of the item it now shows.
                tvMore.setOnClickListener(view -> {
                    Navigator.getInstance().openBookList(itemView.getContext(), item.realmGet$sectionType(), item.realmGet$title());
                });
            } else {
                // Book cells get title, container height and cover; the more link is left
                // untouched.
                bindItem(item, itemHeight);
            }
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

    protected BookListAdapter() {
        super(null, null);
    }
}
