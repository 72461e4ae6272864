/*
 * Shows Rank entries in a RecyclerView on top of AbsRVAdapter. onCreateViewHolder hands off to
 * newViewHolder, which inflates item_rank. ButterKnife then binds the title, description and cover
 * views. onBindViewHolder casts the holder, runs the base binding and calls bindRank, which sets
 * both texts and hands the thumb to ImageLoader for the cover image.
 */
package com.milebex.android.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.entity.Rank;
import com.milebex.android.image.ImageLoader;

import java.util.List;

public class RankAdapter extends AbsRVAdapter {

    public RankAdapter(Context context, List data) {
        super(context, data);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Passes false so the row is not attached during inflation; RecyclerView adds the item
        // view to the parent itself.
        return new ViewHolder(layoutInflater, parent, false);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Every element of the untyped list must be a Rank, or this cast throws.
        holder.bindRank((Rank)data.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private so that the generated binding class in the same package
         * can assign them directly.
         */
        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.tvDesc) TextView tvDesc;
        @BindView(R.id.ivCover) ImageView ivCover;

        public ViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
            super(layoutInflater.inflate(R.layout.item_rank, viewGroup, attachToParent));
            // Must run after super has set itemView; it fills the three @BindView fields, which
            // are null until then.
            ButterKnife.bind(this, itemView);
        }

        public void bindRank(Rank rank) {
            tvTitle.setText(rank.getTitle());
            tvDesc.setText(rank.getDescription());
            ImageLoader.getInstance().load(rank.getThumb(), ivCover);
        }
    }
}
