/*
 * RecyclerView adapter for book details, where related books, sections, ranks and comments share
 * one data list. getItemViewType maps each element's class to a number, and createHolder picks the
 * layout for that number. bindHolder casts the element back and calls the matching ViewHolder bind
 * method. All four layouts use one ViewHolder whose fields are optional, so each bind method uses
 * only the views its layout is expected to contain.
 */
package com.milebex.android.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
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
import com.milebex.android.entity.Comment;
import com.milebex.android.entity.Rank;
import com.milebex.android.entity.Section;
import com.milebex.android.image.ImageLoader;
import com.milebex.android.util.StringUtils2;

import java.util.List;

public class BookDetailsAdapter extends AbsRVAdapter {

    public BookDetailsAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        bindHolder((ViewHolder) h, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Type 1, which getItemViewType gives comments, has no branch of its own and takes the
        // last branch, as would any other number.
        if (viewType == 0) {
            return new ViewHolder(R.layout.item_related_book, layoutInflater, parent, false);
        } else if (viewType == 2) {
            return new ViewHolder(R.layout.item_section, layoutInflater, parent, false);
        } else if (viewType == 3) {
            return new ViewHolder(R.layout.item_related_rank, layoutInflater, parent, false);
        } else {
            return new ViewHolder(R.layout.item_book_comment, layoutInflater, parent, false);
        }
    }

    public void bindHolder(ViewHolder vh, int position) {
        // The base adapter's bind runs first, then the row-specific binding below.
        super.onBindViewHolder(vh, position);

        // The branches must match getItemViewType's numbers. For example, a Section has type 2, so
        // it is cast to Section and bound with bindSection.
        if (getItemViewType(position) == 0) {
            Book item = (Book) data.get(position);
            vh.bindBook(item);
        } else if (getItemViewType(position) == 2) {
            Section section = (Section) data.get(position);
            vh.bindSection(section);
        } else if (getItemViewType(position) == 3) {
            Rank rank = (Rank) data.get(position);
            vh.bindRank(rank);
        } else {
            // Any element that is not a Book, Section or Rank is cast to Comment here, and any
            // other class would throw ClassCastException.
            Comment comment = (Comment) data.get(position);
            vh.bindComment(comment);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in the order Book, Section, Rank; an element that matches none of them gets
        // type 1 and is treated as a comment.
        if (data.get(position) instanceof Book) {
            //推荐
            return 0;
        } else if (data.get(position) instanceof Section) {
            //章节
            return 2;
        } else if (data.get(position) instanceof Rank) {
            //排行
            return 3;
        } else {
            //评论
            return 1;
        }
    }

    /**
     * One holder for every row layout. Its fields are nullable because each layout has only some
     * of these ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.item_iv_cover)
        ImageView itemIvCover;
        @Nullable
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @Nullable
        @BindView(R.id.item_tv_desc)
        TextView itemTvDesc;

        @Nullable
        @BindView(R.id.item_iv_avatar)
        ImageView itemIvAvatar;
        @Nullable
        @BindView(R.id.item_tv_username)
        TextView itemTvUsername;

        /**
         * Inflates without attaching to the parent, since RecyclerView adds the item view itself.
         */
        public ViewHolder(int layoutId, LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
            super(inflater.inflate(layoutId, parent, attachToRoot));
            ButterKnife.bind(this, itemView);
        }

        public void bindBook(Book item) {
            itemTvTitle.setText(StringUtils2.formatText(item.realmGet$title()));
            // The description is formatted first and then summarized, so the summary works on
            // formatted text.
            itemTvDesc.setText(StringUtils2.summarize(StringUtils2.formatText(item.realmGet$description())));

            ImageLoader.getInstance().load(item.realmGet$cover(), itemIvCover);
        }

        /**
         * Comment rows set only the title and content text.
         */
        public void bindComment(Comment item) {
            itemTvTitle.setText(StringUtils2.formatText(item.title));
            itemTvDesc.setText(StringUtils2.formatText(item.content));
        }

        public void bindRank(Rank item) {
            itemTvTitle.setText(StringUtils2.formatText(item.realmGet$title()));
            itemTvDesc.setText(StringUtils2.summarize(StringUtils2.formatText(item.realmGet$description())));

            ImageLoader.getInstance().load(item.realmGet$thumb(), itemIvCover);
        }

        /**
         * Section rows set only the title.
         */
        public void bindSection(Section section) {
            itemTvTitle.setText(StringUtils2.formatText(section.title));
        }
    }
}
