/*
 * Renders Promotion items in a list. onCreateViewHolder inflates the item_ad layout and wraps it
 * in a ViewHolder whose fields ButterKnife fills. onBindViewHolder copies a promotion's title,
 * description and cover image into those fields, so the same holder can be reused for any
 * promotion.
 */
package com.milebex.android.viewholderprovider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milebex.android.R;
import com.milebex.android.entity.Promotion;
import com.milebex.android.ui.freestyleadapter.ViewHolderProvider;
import com.milebex.android.wrappers.ImageLoader;

public class PromotionViewHolderProvider extends ViewHolderProvider<Promotion, PromotionViewHolderProvider.ViewHolder>
{
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_ad, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Promotion data)
    {
        viewHolder.itemTvTitle.setText(data.title);
        viewHolder.itemTvDesc.setText(data.description);
        // The cover is loaded into the image view through the shared ImageLoader, with
        // icon_place_holder passed alongside it.
        ImageLoader.getInstance()
                .load(data.cover, R.drawable.icon_place_holder, viewHolder.itemIvCover);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.item_tv_title) TextView itemTvTitle;
        @BindView(R.id.item_iv_cover) ImageView itemIvCover;
        @BindView(R.id.item_tv_desc) TextView itemTvDesc;

        public ViewHolder(View view)
        {
            super(view);
            // This fills the three @BindView fields, which onBindViewHolder reads without null
            // checks.
            ButterKnife.bind(this, view);
        }
    }
}
