/*
 * Paged list of Rank items: because auto-refresh is switched off, initData starts the first load
 * itself, and startLoading asks the injected RankPresenter for the current page. The presenter
 * reports back through the RankView contract to fill the list. Tapping a row opens the rank list
 * for that item through Navigator. The presenter field is set by injection, which must finish
 * before initData runs.
 */
package com.milebex.android.act.rank;

import android.os.Bundle;
import android.view.View;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.adapters.RankAdapter;
import com.milebex.android.entity.Rank;
import com.milebex.android.ui2.BaseListFragment;
import com.milebex.android.ui.fragment.RVFragment;
import com.milebex.android.util.Navigator;

import javax.inject.Inject;

public class RankFragment extends BaseListFragment<Rank> implements
        AbsRVAdapter.OnItemClickListener, RankContract.RankView {
    @Inject
    RankPresenter presenter;

    @Override
    public RVFragment.ListConfigBuilder loadConfig() {
        // Auto-refresh is off and initData calls startLoading itself.
        return super.loadConfig()
                .setAutoRefresh(false)
                .setEmptyText(getString(R.string.empty_search))
                .build();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // presenter must be injected before initData, or this call dereferences null.
        startLoading();

        getAdapter().setOnItemClickListener(this);
    }

    @Override
    public AbsRVAdapter createAdapter() {
        return new RankAdapter(getContext(), items);
    }

    @Override
    public void startLoading() {
        super.startLoading();

        // The page number comes from the base class, so paging state is kept there, not in this
        // fragment.
        presenter.loadRanks(getPage());
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes items directly, so it must be inside the list's current size.
        Navigator.getInstance().openRankList(getActivity(), items.get(position));
    }

}
