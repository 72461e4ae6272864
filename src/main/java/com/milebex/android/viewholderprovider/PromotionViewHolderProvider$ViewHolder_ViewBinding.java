/*
 * Attaches and detaches the three view fields of PromotionViewHolderProvider.ViewHolder. The
 * constructor finds each view by id inside the source view and stores it on the target. unbind
 * nulls those fields and the held target so the holder no longer refers to the views.
 */
package com.milebex.android.viewholderprovider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class PromotionViewHolderProvider$ViewHolder_ViewBinding implements Unbinder
{
    private PromotionViewHolderProvider.ViewHolder target;

    @UiThread
    public PromotionViewHolderProvider$ViewHolder_ViewBinding(PromotionViewHolderProvider.ViewHolder target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has a different type, so
        // the layout must contain all three views.
        target.itemIvCover = Utils.findRequiredViewAsType(source, R.id.item_iv_cover, "field 'itemIvCover'", ImageView.class);
        target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
        target.itemTvDesc = Utils.findRequiredViewAsType(source, R.id.item_tv_desc, "field 'itemTvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PromotionViewHolderProvider.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemIvCover = null;
        target.itemTvTitle = null;
        target.itemTvDesc = null;
    }
}
