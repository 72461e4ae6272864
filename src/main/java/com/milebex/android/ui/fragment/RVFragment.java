/*
 * A generic list fragment that binds a swipe-refresh layout, a paging recycler view and an
 * empty-text view, and keeps loaded rows in the shared items list. initData first copies settings
 * from loadConfig, then creates the adapter and wires the listeners. A pull to refresh resets the
 * page to 1, and reaching the footer advances it; both mark the fragment as loading. Callers then
 * pass each page of results to appendItems. appendItems updates the footer, may clear old rows on
 * page 1, redraws, and calls finishLoading, which clears the loading flag after a delay and
 * toggles the empty text.
 */
package com.milebex.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.liuguangqiang.support.widgets.FixedSwipeRefreshLayout;
import com.liuguangqiang.support.widgets.recyclerview.OnPageListener;
import com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView;
import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.util.UiHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class RVFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnPageListener {

    @BindView(R.id.swipe_layout)
    public FixedSwipeRefreshLayout swipeLayout;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    @BindView(R.id.layout_container)
    public RelativeLayout layoutContainer;

    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    private AbsRVAdapter adapter;
    public List<T> items;

    private String emptyText;
    /**
     * Starts at 1. onRefresh resets it to 1 and onPage increments it. Page 1 is what lets
     * appendItems clear old rows and lets the pre-draw listener show the indicator.
     */
    private int page;
    private int pageSize;
    /**
     * Set only in startLoading and cleared only in the delayed task in finishLoading. While it is
     * true, onPage and onRefresh do nothing, so requests never overlap.
     */
    private boolean loading;
    private boolean swipeEnabled;
    private boolean pageable;
    private boolean clearOnLoad;
    private boolean autoRefresh;

    /**
     * These values hold only when loadConfig returns null. Otherwise applyConfig copies the
     * builder's values, whose defaults are true and a page size of 20.
     */
    public RVFragment() {
        items = new ArrayList<>();
        page = 1;
        pageSize = 20;
        loading = false;
        swipeEnabled = false;
        pageable = false;
        clearOnLoad = false;
        autoRefresh = false;
    }

    private void applyConfig() {
        final ListConfigBuilder config = loadConfig();
        if (config != null) {
            swipeEnabled = config.swipeEnabled;
            pageable = config.pageable;
            clearOnLoad = config.clearOnLoad;
            autoRefresh = config.autoRefresh;
            pageSize = config.pageSize;
            emptyText = config.emptyText;
        }
    }

    private void initListViews() {
        adapter = createAdapter();
        if (recyclerView != null) {
            recyclerView.setPageFooter(R.layout.layout_loading_footer);
            recyclerView.setOnPageListener(this);
            recyclerView.setAdapter(adapter);
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        setSwipeEnabled(swipeEnabled);
        // Show the refresh indicator once the first page is about to be drawn.
        swipeLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (isAdded()) {
                    // The listener is removed only once the indicator is shown. If autoRefresh is
                    // false or the page is past 1, it stays attached and runs on every draw. It
                    // always returns true, so drawing is never cancelled.
                    if (autoRefresh && page == 1) {
                        swipeLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        swipeLayout.setRefreshing(true);
                    }
                }
                return true;
            }
        });
        if (hasEmptyText()) {
            tvEmpty.setText(emptyText);
        }
    }

    /**
     * Empty-text handling works only when the view is bound and a non-empty text was configured.
     * Otherwise updateEmptyView does nothing.
     */
    private boolean hasEmptyText() {
        return tvEmpty != null && !TextUtils.isEmpty(emptyText);
    }

    /**
     * Subclasses override this to change settings. Returning null keeps the constructor's values.
     */
    public ListConfigBuilder loadConfig() {
        return new ListConfigBuilder();
    }

    /**
     * applyConfig must run first, because initListViews reads swipeEnabled, autoRefresh and emptyText.
     */
    @Override
    public void initData(Bundle bundle) {
        applyConfig();
        initListViews();
    }

    public abstract AbsRVAdapter createAdapter();

    public void setPage(final int page) {
        this.page = page;
    }

    public void appendItems(final List<? extends T> list) {
        if (!isAdded()) {
            return;
        }
        if (pageable) {
            // A page shorter than pageSize counts as the last one. With pageSize 20, a list of 12
            // disables paging and drops the footer. A list of exactly 20 keeps the loading footer
            // for the next onPage.
            if (list.size() < pageSize) {
                recyclerView.setPageEnable(false);
                recyclerView.removePageFooter();
            } else {
                recyclerView.setPageEnable(true);
                recyclerView.showLoadingFooter();
            }
        }
        // Only a page-1 load with clearOnLoad replaces the list; later pages append. For example,
        // a refresh that returns 20 rows after 40 were shown leaves 20.
        if ((page == 1) && clearOnLoad) {
            items.clear();
        }
        items.addAll(list);
        recyclerView.notifyDataSetChanged();
        // finishLoading also runs the empty check, so an empty first page shows the empty text.
        finishLoading();
    }

    /**
     * This may run before the views are bound. The stored value is applied later in initListViews.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        if (swipeLayout != null) {
            swipeLayout.setEnabled(swipeEnabled);
        }
    }

    public void onNoMoreData() {
        recyclerView.removePageFooter();
        finishLoading();
    }

    public void startLoading() {
        loading = true;
        recyclerView.setIsLoading(true);
    }

    public void setRefreshing(boolean refreshing) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(refreshing);
        }
    }

    public void finishLoading() {
        // The 500 ms delay keeps loading true a little longer, so paging and refresh requests are
        // still ignored in that window. The isAdded check skips view access once the fragment is
        // detached.
        UiHandler.postDelayed(() -> {
            if (isAdded()) {
                loading = false;
                recyclerView.setIsLoading(false);
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
            }
        }, 500);
        // This runs at once, before the delayed reset of the loading state.
        updateEmptyView(items.isEmpty());
    }

    public void updateEmptyView(boolean empty) {
        if (hasEmptyText()) {
            if (empty) {
                tvEmpty.setVisibility(View.VISIBLE);
                // Showing the empty state also clears and redraws the list, so calling this with
                // true discards any rows present.
                items.clear();
                recyclerView.notifyDataSetChanged();
            } else
                tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    public boolean isPageable() {
        return pageable;
    }

    public int getPage() {
        return page;
    }

    public AbsRVAdapter getAdapter() {
        return adapter;
    }

    public void notifyChanged() {
        recyclerView.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPage() {
        // The page is advanced before startLoading, so code reading getPage during the load sees
        // the new page number.
        if (pageable && !loading) {
            page++;
            startLoading();
        }
    }

    @Override
    public void onRefresh() {
        if (!loading) {
            // Paging is turned back on because an earlier short page may have turned it off.
            recyclerView.setPageEnable(true);
            page = 1;
            startLoading();
        }
    }

    /**
     * Defaults are all flags true, page size 20 and no empty text. No setter changes pageSize, and
     * build returns the same instance.
     */
    public final static class ListConfigBuilder {

        private String emptyText;
        private boolean swipeEnabled = true;
        private boolean pageable = true;
        private boolean clearOnLoad = true;
        private boolean autoRefresh = true;
        private int pageSize = 20;

        public ListConfigBuilder build() {
            return this;
        }

        public ListConfigBuilder setEmptyText(String text) {
            emptyText = text;
            return this;
        }

        public ListConfigBuilder setSwipeEnabled(boolean swipeEnabled) {
            this.swipeEnabled = swipeEnabled;
            return this;
        }

        public ListConfigBuilder setPageable(boolean pageable) {
            this.pageable = pageable;
            return this;
        }

        public ListConfigBuilder setAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            return this;
        }

        public ListConfigBuilder setClearOnLoad(boolean clearOnLoad) {
            this.clearOnLoad = clearOnLoad;
            return this;
        }
    }

}
