/*
 * Pairs creating and binding one row type's holder; the adapter hands each bound holder back to
 * the provider that created it, without checking T or VH.
 */
package com.milebex.android.ui.freestyleadapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ViewHolderProvider<T, VH extends RecyclerView.ViewHolder> {
    public abstract void onBindViewHolder(VH holder, T data);

    public abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);
}
