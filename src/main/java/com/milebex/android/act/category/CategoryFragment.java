/*
 * Shows categories in a two-column grid and opens the book screen for the tapped category.
 * initData sets up the grid and the click handler, then starts loading. Loading asks the injected
 * presenter to fetch categories, and the results come back through the inherited list callbacks.
 * Paging is off, so the whole list arrives from one request.
 */
package com.milebex.android.act.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.act.book.BookActivity;
import com.milebex.android.entity.Category;
import com.milebex.android.ui.fragment.RVFragment;
import com.milebex.android.ui2.BaseListFragment;

import javax.inject.Inject;

public class CategoryFragment extends BaseListFragment<Category> implements CategoryContract.CategoryView {

    @Inject
    CategoryPresenter presenter;

    @Override
    public RVFragment.ListConfigBuilder loadConfig() {
        // Swipe stays enabled, and an empty list shows the network error string.
        return super.loadConfig()
                .setPageable(false)
                .setSwipeEnabled(true)
                .setEmptyText(getString(R.string.error_network));
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);

        setupRecyclerView();
        startLoading();
    }

    @Override
    public AbsRVAdapter createAdapter() {
        return new CategoryAdapter(getContext(), items);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        presenter.loadCategories();
    }

    public void setupRecyclerView() {
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.window_color_secondary));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        getAdapter().setOnItemClickListener(new AbsRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes items directly, so the adapter's rows must match items one
                // to one. The category name and the type value 6 go to the book screen as extras.
                bundle.putString("category", items.get(position).name);
                bundle.putInt("ARG_TYPE", 6);
                Intent intent = new Intent(getActivity(), BookActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
