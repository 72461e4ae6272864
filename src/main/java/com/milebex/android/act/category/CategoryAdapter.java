/*
 * Adapts a list of categories to a two-column grid of cards, each showing the category name, three
 * cover images and the titles of its first two books. onBindViewHolder hands the category and its
 * position to ViewHolder.bind, which fills the views and sets the card's margins from the position
 * and the list size. The padding used for those margins is read once in the constructor.
 */
package com.milebex.android.act.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milebex.android.R;
import com.milebex.android.entity.Category;
import com.milebex.android.image.ImageLoader;
import com.milebex.android.util.StringUtils2;

import java.util.List;

public class CategoryAdapter extends AbsRVAdapter<Category, CategoryAdapter.ViewHolder> {

    /**
     * The default_padding dimension in pixels: outer edges and the top of each card get all of it.
     */
    private int padding;

    public CategoryAdapter(Context context, List<Category> items) {
        super(context, items);
        padding = context.getResources().getDimensionPixelOffset(R.dimen.default_padding);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated but not attached, because RecyclerView attaches it itself.
        return new ViewHolder(layoutInflater,parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(data.get(position), position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.cover1)
        RoundedImageView cover1;
        @BindView(R.id.cover2)
        RoundedImageView cover2;
        @BindView(R.id.cover3)
        RoundedImageView cover3;
        @BindView(R.id.layoutContainer)
        LinearLayout layoutContainer;
        @BindView(R.id.tvBooks)
        TextView tvBooks;

        public ViewHolder(LayoutInflater inflater, ViewGroup parent, boolean attach) {
            super(inflater.inflate(R.layout.item_category, parent, attach));
            ButterKnife.bind(this, itemView);
        }

        public void bind(Category category, int position) {
            // The name is formatted through StringUtils2 before display.
            itemTvTitle.setText(StringUtils2.format(category.name));

            // Covers and the title line are set only when the category has at least three books;
            // otherwise they are cleared, so a recycled cell shows nothing of its last category.
            if (category.books.size() >= 3) {
                ImageLoader.getInstance().load(category.books.get(0).getCover(), cover1);
                ImageLoader.getInstance().load(category.books.get(1).getCover(), cover2);
                ImageLoader.getInstance().load(category.books.get(2).getCover(), cover3);

                // Only the first two titles are shown, separated by " / ", even though three
                // covers are loaded.
                tvBooks.setText(category.books.get(0).getTitle() + " / " + category.books.get(1).getTitle());
            } else {
                ImageLoader.getInstance().load(null, cover1);
                ImageLoader.getInstance().load(null, cover2);
                ImageLoader.getInstance().load(null, cover3);
                tvBooks.setText("");
            }

            // Two columns: inner edges get half the padding, the last row also gets a bottom margin.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutContainer.getLayoutParams();
            lp.topMargin = padding;
            // With padding 16, position 0 is in the left column and gets 16 left and 8 right;
            // position 1 gives (1 + 1) % 2 == 0, so it is in the right column with 8 left and 16
            // right.
            if ((position + 1) % 2 == 0) {
                lp.leftMargin = padding / 2;
                lp.rightMargin = padding;
            } else {
                lp.leftMargin = padding;
                lp.rightMargin = padding / 2;
            }

            // With 6 items the threshold is 6 - 2 = 4, so positions 4 and 5 get the bottom margin;
            // with 5 items it is 5 - 1 = 4, so only the lone last card does. Every other card is
            // reset to 0 because holders are reused.
            if (position >= data.size() - (data.size() % 2 == 0 ? 2 : 1)) {
                lp.bottomMargin = padding;
            } else {
                lp.bottomMargin = 0;
            }
        }
    }
}
