/*
 * RecyclerView adapter that maps each row's exact runtime class to a registered ViewHolderProvider
 * and hands view creation and binding to that provider. register appends a class and its provider
 * to two parallel lists, so the class's index serves as its view type, and both onCreateViewHolder
 * and onBindViewHolder look the provider up by that index. Every row class must be registered
 * before its rows are shown. Optional click and long-click listeners sit in public fields and are
 * attached to each item view as it is bound.
 */
package com.milebex.android.ui.freestyleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FreestyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "FreestyleAdapter";
    public final LayoutInflater layoutInflater;
    public List<Row> data = new ArrayList<>();
    private List<Class<? extends Row>> rowClasses;
    private List<ViewHolderProvider> providers;

    public FreestyleAdapter(Context context, List<Row> data) {
        // The passed list replaces the default empty list and is read directly, so later changes
        // to it reach RecyclerView only after a notify call.
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
        this.rowClasses = new ArrayList<>();
        this.providers = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void register(Class<? extends Row> clazz, ViewHolderProvider itemHolderProvider) {
        // The two lists grow together, so index i in rowClasses always pairs with index i in
        // providers; registering a class twice leaves the later provider unreachable, because
        // indexOf finds the first entry.
        rowClasses.add(clazz);
        providers.add(itemHolderProvider);
    }

    @Override
    public int getItemViewType(final int position) {
        // Matching is on the exact class, so a subclass of a registered class is not found;
        // indexOf then yields -1 and providers.get(-1) throws IndexOutOfBoundsException.
        Class<? extends Row> rowClass = data.get(position).getClass();
        return rowClasses.indexOf(rowClass);
    }

    public ViewHolderProvider getViewHolderProvider(final int viewType) {
        return providers.get(viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolderProvider bindingHolderProvider = getViewHolderProvider(getItemViewType(position));
        bindingHolderProvider.onBindViewHolder(holder, data.get(position));

        // Listeners are attached at bind time, so a listener set later only reaches rows bound
        // afterwards. The position is read at click time, so a row shifted since this bind
        // reports where it is now.
        if (holder.itemView != null) {
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) once the holder
                        // has been removed, so a listener can receive -1.
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                });
            }

            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemLongClickListener.onItemLongClick(holder.getAdapterPosition());
                        // Returning false reports the long click as not consumed.
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolderProvider bindingHolderProvider = getViewHolderProvider(viewType);
        return bindingHolderProvider.onCreateViewHolder(layoutInflater, parent);
    }

    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        onItemLongClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
