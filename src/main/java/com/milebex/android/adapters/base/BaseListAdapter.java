/*
 * Base for ListView adapters over the list held in items, which subclasses must assign, together
 * with context. A null list shows as zero rows. getItem expects a valid position, while getItemAt
 * returns null for one outside the list.
 */
package com.milebex.android.adapters.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list; subclasses set context and items and draw the rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;

    protected List<T> items;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /** The item at position, or null when position is outside the list. */
    public T getItemAt(int position) {
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * Appends to items and redraws the list; items must already be set, because addAll is called
     * on it directly.
     */
    public void addItems(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so a row's id changes when rows are inserted before it.
        return position;
    }
}
