/*
 * Maps each Item in the book city list to one of four row kinds and binds it. getItemViewType
 * picks the kind from the item's class. onCreateViewHolder builds a SectionViewHolder, a
 * BookViewHolder, or a RowHolder around a horizontal LinearLayout, and onBindViewHolder fills the
 * matching holder. Rank strips sit inside a HorizontalScrollView and use fixed-width cells, while
 * book blocks share the row width equally. Both kinds of row are emptied and refilled on every
 * bind because holders are reused, and a tap on a cell goes to Navigator with the bound Rank or
 * Book.
 */
package com.milebex.android.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.Item;
import com.milebex.android.entity.Rank;
import com.milebex.android.entity.RankList;
import com.milebex.android.entity.Section;
import com.milebex.android.image.ImageLoader;
import com.milebex.android.util.Navigator;
import com.milebex.android.viewholder.BookViewHolder;
import com.milebex.android.viewholder.SectionViewHolder;

import java.util.List;

/**
 * Book city rows: section headers, single books, a strip of themed lists and blocks of four books.
 * Taps on the lists and books inside a strip or block are handled here.
 */
public class BookCityAdapter extends AbsRVAdapter<Item, RecyclerView.ViewHolder> {

    /**
     * These codes only need to differ from each other, since getItemViewType and
     * onCreateViewHolder are the only places that compare them.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_BOOK = 1;
    private static final int TYPE_RANKS = 2;
    private static final int TYPE_BOOKS = 3;

    public BookCityAdapter(Context context, List<Item> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Section, RankList or BookList falls back to TYPE_BOOK, and
        // onBindViewHolder then casts it to Book.
        Item item = data.get(position);
        if (item instanceof Section) {
            return TYPE_SECTION;
        } else if (item instanceof RankList) {
            return TYPE_RANKS;
        } else if (item instanceof BookList) {
            return TYPE_BOOKS;
        }
        return TYPE_BOOK;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_RANKS and TYPE_BOOKS share the default branch: both get a horizontal LinearLayout,
        // and only the rank strip is wrapped in a scroll view so its fixed-width cells can run
        // past the screen edge.
        switch (viewType) {
            case TYPE_SECTION:
                return new SectionViewHolder(layoutInflater, parent, false);
            case TYPE_BOOK:
                return new BookViewHolder(layoutInflater, parent, false);
            default:
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                View view = row;
                if (viewType == TYPE_RANKS) {
                    HorizontalScrollView scroll = new HorizontalScrollView(context);
                    scroll.addView(row);
                    view = scroll;
                }
                // The layout params go on the outermost view, the one RecyclerView holds; for
                // ranks that is the scroll view, not the row.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // RowHolder keeps the inner row so that binding can add cells without searching
                // inside the scroll view.
                return new RowHolder(view, row);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Item item = data.get(position);
        // The holder class decides the first two branches; the last two both use RowHolder, so
        // they are told apart by the item instead.
        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).bindSection((Section) item);
        } else if (holder instanceof BookViewHolder) {
            ((BookViewHolder) holder).bindBook((Book) item);
        } else if (item instanceof RankList) {
            LinearLayout row = ((RowHolder) holder).row;
            // Holders are recycled, so cells left over from the previous item are removed first;
            // without this a reused row would keep growing with every bind.
            row.removeAllViews();
            for (final Rank rank : ((RankList) item).result) {
                View cell = addCell(row, rank.getThumb(), rank.getTitle(), false);
                // The lambda captures this loop's rank, so each cell opens its own list.
                cell.setOnClickListener(v -> Navigator.getInstance().openRankList(context, rank));
            }
        } else {
            LinearLayout row = ((RowHolder) holder).row;
            row.removeAllViews();
            for (final Book book : ((BookList) item).result) {
                // fill is true here, so every book cell gets an equal share of the row width.
                View cell = addCell(row, book.getCover(), book.getTitle(), true);
                cell.setOnClickListener(v -> Navigator.getInstance().openBookDetail(context, book));
            }
        }
    }

    /**
     * Inflates one grid cell into row, loads image with the placeholder, sets the title and adds
     * the cell. With fill, width 0 and weight 1 split the row evenly, so four cells each take a
     * quarter. Without fill, the cell is one and a half cover widths: a cover_width of 100 px
     * gives 150 px cells.
     */
    private View addCell(LinearLayout row, String image, String title, boolean fill) {
        View cell = layoutInflater.inflate(R.layout.item_book_grid, row, false);
        ImageLoader.getInstance().load(image, R.drawable.icon_place_holder, cell.findViewById(R.id.iv_avatar));
        ((TextView) cell.findViewById(R.id.tv_title)).setText(title);
        LinearLayout.LayoutParams lp = fill
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.cover_width) * 3 / 2,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        row.addView(cell, lp);
        return cell;
    }

    /**
     * Holder shared by strip and block rows: itemView is either the scroll view or the row itself,
     * and row is always the LinearLayout that receives the cells.
     */
    private static class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;

        RowHolder(View itemView, LinearLayout row) {
            super(itemView);
            this.row = row;
        }
    }
}
