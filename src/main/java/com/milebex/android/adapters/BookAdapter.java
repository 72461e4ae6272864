/*
 * Shows a raw list of Book objects in a RecyclerView, built on AbsRVAdapter. onCreateViewHolder
 * hands off to createBookViewHolder, which builds a BookViewHolder from the inherited
 * layoutInflater. onBindViewHolder casts the holder and hands off to bindBookViewHolder, which
 * runs the base binding first and then fills the row from the Book at that position.
 */
package com.milebex.android.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.entity.Book;
import com.milebex.android.viewholder.BookViewHolder;

import java.util.List;

public class BookAdapter extends AbsRVAdapter {

    public BookAdapter(Context context, List data) {
        super(context, data);
    }

    public BookViewHolder createBookViewHolder(ViewGroup parent, int viewType) {
        return new BookViewHolder(layoutInflater, parent, false);
    }

    public void bindBookViewHolder(BookViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The list is untyped, so each element must be a Book; any other element fails this cast
        // with a ClassCastException.
        holder.bindBook((Book)data.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBookViewHolder((BookViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBookViewHolder(parent, viewType);
    }

}
