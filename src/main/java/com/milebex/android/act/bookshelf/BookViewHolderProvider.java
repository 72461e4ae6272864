/*
 * Declares a recycler adapter over Book items whose row holder has a cover image plus title,
 * author and description text views. The annotated fields are filled by the view binding class in
 * this package, not by the holder's constructor.
 */
package com.milebex.android.act.bookshelf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.milebex.android.R;
import com.milebex.android.entity.Book;
import com.milebex.android.ui.recycler.BaseRecyclerAdapter;

public class BookViewHolderProvider
        extends BaseRecyclerAdapter<Book, BookViewHolderProvider.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_iv_cover)
        ImageView itemIvCover;

        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;

        @BindView(R.id.item_tv_author)
        TextView itemTvAuthor;

        @BindView(R.id.item_tv_desc)
        TextView itemTvDesc;

        /**
         * Only passes the row view up; the fields stay null until the binding runs.
         */
        protected ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
