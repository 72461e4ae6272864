/*
 * Runs the search results screen, switching between a panel of suggested search tags and a paged
 * list of matching books. On setup it appends the tag panel to the container and asks the
 * presenter for suggestions. Tapping a tag or calling search stores the keyword, resets to page 1
 * and starts loading; startLoading queries the presenter with the current page and the stored
 * keyword. Results and failures come back through the inherited list callbacks, and
 * updateEmptyView shows the tags whenever no items are held. Tapping a result records the click
 * through the presenter and opens that book's detail page.
 */
package com.milebex.android.act.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.adapters.BookAdapter;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.SearchCriteria;
import com.milebex.android.ui.FlowLayout;
import com.milebex.android.ui.TagFlowHelper;
import com.milebex.android.ui.fragment.RVFragment;
import com.milebex.android.ui2.BaseListFragment;
import com.milebex.android.util.DisplayHelper;
import com.milebex.android.util.KeyboardUtils;
import com.milebex.android.util.Navigator;
import com.milebex.android.event.TitleHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索结果界面
 */
public class SearchFragment extends BaseListFragment<Book> implements AbsRVAdapter.OnItemClickListener, SearchContract.SearchResultView {

    @Inject
    SearchPresenter presenter;

    private View tipsView;
    private FlowLayout tipsFlowLayout;
    private String keyword;

    @Override
    public RVFragment.ListConfigBuilder loadConfig() {
        // Auto refresh is turned off, so loading starts from search.
        return super.loadConfig()
                .setAutoRefresh(false)
                .setEmptyText(getString(R.string.empty_search))
                .build();
    }


    private void addTipsView() {
        tipsView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_tips, null);
        tipsFlowLayout = tipsView.findViewById(R.id.flow_layout);
        // The fixed height of 200 dp is converted to pixels for the current screen density.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayHelper.dpToPx(getContext(), 200.0F));
        // Using getChildCount as the index appends the panel after every existing child of
        // layoutContainer.
        layoutContainer.addView(tipsView, layoutContainer.getChildCount(), lp);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The panel must exist before suggestions arrive, because showSearchTips fills
        // tipsFlowLayout.
        addTipsView();
        getAdapter().setOnItemClickListener(this);
        presenter.loadSearchTips();
    }

    @Override
    public AbsRVAdapter createAdapter() {
        return new BookAdapter(getContext(), items);
    }

    @Override
    public void updateEmptyView(boolean empty) {
        super.updateEmptyView(empty);
        // Tests items itself rather than the empty flag, so the tag panel shows whenever no
        // results are held.
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tipsView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示搜索提示，隐藏结果列表
     */
    public void showEmptyHint() {
        tipsView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request the presenter still tracks, so no result callback reaches this
        // fragment after it is destroyed.
        presenter.unsubscribe();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps whose position falls outside items are ignored.
        if (position >= 0 && position < items.size()) {
            //更新搜索书列表点击次数
            presenter.patchTotal(items.get(position).getId());
            // 跳转到书详情界面
            Navigator.getInstance().openBookDetail(getActivity(), items.get(position));
        }
    }

    /**
     * 热门搜索推荐
     */
    @Override
    public void showSearchTips(List<SearchCriteria> keys) {
        List<String> tags = new ArrayList<>();
        // Only the key text of each criterion becomes a tag; an empty list gives no tags.
        for (SearchCriteria key : keys) {
            tags.add(key.key);
        }
        final TagFlowHelper flowHelper = new TagFlowHelper();
        flowHelper.setTags(tipsFlowLayout, tags);
        flowHelper.setOnTagClickListener(tag -> {
            // 搜索
            KeyboardUtils.hideKeyboard(getActivity());
            tipsView.setVisibility(View.GONE);
            search(tag);
            // Broadcasts the chosen tag, wrapped in a TitleHolder, on the default EventBus for any
            // subscriber.
            EventBus.getDefault().post(new TitleHolder(tag));
        });
    }

    public void search(String keyword) {
        tipsView.setVisibility(View.GONE);
        this.keyword = keyword;
        // A new keyword always restarts from the first page.
        setPage(1);
        setRefreshing(true);
        startLoading();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Uses the keyword stored by search, so every later call, whatever the page, queries the
        // same keyword until search runs again.
        presenter.loadSearchResults(getPage(), keyword);
    }
}
