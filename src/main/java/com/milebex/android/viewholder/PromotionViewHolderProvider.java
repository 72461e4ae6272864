/*
 * Declares a BaseRecyclerAdapter over Promotion items, with an inner ViewHolder that carries a
 * cover image and title and description text views.
 */
package com.milebex.android.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.milebex.android.R;
import com.milebex.android.entity.Promotion;
import com.milebex.android.ui.recycler.BaseRecyclerAdapter;

public class PromotionViewHolderProvider extends BaseRecyclerAdapter<Promotion, PromotionViewHolderProvider.ViewHolder> {

    /**
     * ViewHolder is an inner, non-static class, so each instance is created through an enclosing
     * adapter instance and keeps a reference to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_iv_cover)
        ImageView itemIvCover;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.item_tv_desc)
        TextView itemTvDesc;

        /**
         * The fields are set only through the binding class, from the given item view.
         */
        protected ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
