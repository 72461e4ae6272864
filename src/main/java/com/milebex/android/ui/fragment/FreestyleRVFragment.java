/*
 * Base for list screens that bind a swipe-to-refresh layout, a recycler view, its container and an
 * empty-text view, and that take both refresh and page callbacks. FreestyleRVFragment_ViewBinding
 * fills these fields and sets them back to null on unbind, so they are only usable between binding
 * and unbinding.
 */
package com.milebex.android.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.liuguangqiang.support.widgets.FixedSwipeRefreshLayout;
import com.liuguangqiang.support.widgets.recyclerview.OnPageListener;
import com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView;
import com.milebex.android.R;

/**
 * Has the same four bound views as RVFragment but none of its item or paging state. Subclasses
 * must therefore supply onRefresh and onPage themselves.
 */
public abstract class FreestyleRVFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnPageListener {

    @BindView(R.id.swipe_layout)
    public FixedSwipeRefreshLayout swipeLayout;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    @BindView(R.id.layout_container)
    public RelativeLayout layoutContainer;

    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
