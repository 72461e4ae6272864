/*
 * Shows a list that mixes Book entries with other objects. Book entries use BookViewHolder and are
 * bound by position. Every other object becomes a centred, padded text row with the empty-shelf
 * tip, whatever that object holds, and this row needs no binding.
 */
package com.milebex.android.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.entity.Book;
import com.milebex.android.viewholder.BookViewHolder;

import java.util.List;

/**
 * Bookshelf rows: books, and the empty-shelf note above the suggested books.
 */
public class BookShelfAdapter extends AbsRVAdapter<Object, RecyclerView.ViewHolder> {

    private static final int TYPE_BOOK = 0;
    private static final int TYPE_EMPTY = 1;

    private OnBookActionListener onBookActionListener;

    public BookShelfAdapter(Context context, List<Object> data) {
        super(context, data);
    }

    public void setOnBookActionListener(OnBookActionListener listener) {
        onBookActionListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-Book object maps to the tip row, whatever its class, so any object can serve as
        // the empty-state marker.
        return data.get(position) instanceof Book ? TYPE_BOOK : TYPE_EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BOOK) {
            return new BookViewHolder(layoutInflater, parent, false);
        }
        // The tip text is set once here at creation; the row has no content that depends on
        // position, so onBindViewHolder leaves it alone.
        TextView tip = new TextView(context);
        tip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.default_padding);
        tip.setPadding(padding, padding, padding, padding);
        tip.setGravity(Gravity.CENTER);
        tip.setText(R.string.bookshelf_empty_tip);
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(tip) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only Book entries reach BookViewHolder through getItemViewType, so the cast below
        // matches the holder.
        if (holder instanceof BookViewHolder) {
            ((BookViewHolder) holder).bindBook((Book) data.get(position));
        }
    }

    public interface OnBookActionListener {
        void onBookAction(Book book);
    }
}
