/*
 * Generic abstract class over an item type and a ViewHolder type; it declares no members.
 */
package com.milebex.android.ui.recycler;

import android.support.v7.widget.RecyclerView;

public abstract class BaseRecyclerAdapter <T,VH extends RecyclerView.ViewHolder> {
}
