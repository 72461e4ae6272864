/*
 * Shows a pageable, swipe-refreshable list of books whose source depends on arguments set by one
 * of the static factories. initData reads those arguments into the injected presenter, then builds
 * the header and starts loading. startLoading passes the current page to the presenter. When the
 * arguments hold a rank, a header showing the rank's title and description is inserted above the
 * list. On destroy the presenter's subscriptions are released.
 */
package com.milebex.android.act.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.adapters.BookAdapter;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Rank;
import com.milebex.android.ui2.BaseListFragment;
import com.milebex.android.util.Navigator;
import com.milebex.android.ui.fragment.RVFragment;

import javax.inject.Inject;

public class BookFragment extends BaseListFragment<Book> implements BookContract.BookView {

    @Inject BookPresenter presenter;

    private Rank rank;

    /**
     * Stores only the list type under "TYPE"; initData forwards it to the presenter before the
     * first load.
     */
    public static BookFragment newInstanceByType(int type) {
        BookFragment fragment = new BookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Besides list type 7, the rank is wrapped with Parceler so initData can unwrap it into the
     * header and rank id.
     */
    public static BookFragment newInstanceForRank(Rank rank) {
        BookFragment fragment = new BookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 7);
        bundle.putParcelable("RANK", org.parceler.Parcels.wrap(rank));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts no "TYPE" key, and this class's initData never reads "ARG_MORE", so no list type is set
     * on the presenter here.
     */
    public static BookFragment newInstanceForMore(String title) {
        BookFragment fragment = new BookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_MORE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * List type 6 plus a category string, which initData hands to presenter.setCategory.
     */
    public static BookFragment newInstanceForCategory(String category) {
        BookFragment fragment = new BookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 6);
        bundle.putString("CATEGORY", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RVFragment.ListConfigBuilder loadConfig() {
        return super.loadConfig()
                .setAutoRefresh(true)
                .setSwipeEnabled(true)
                .setEmptyText(getString(R.string.empty_books))
                .build();
    }

    @Override
    public AbsRVAdapter createAdapter() {
        return new BookAdapter(getContext(), items);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        presenter.loadBooks(getPage());
    }

    @Override
    public void initData(Bundle args) {
        // Each key is checked separately, so any mix of type, category and rank present in the
        // bundle is applied, and a null bundle skips straight to header setup.
        super.initData(args);

        if (args != null) {
            if (args.containsKey("TYPE")) {
                presenter.setListType(args.getInt("TYPE"));
            }
            if (args.containsKey("CATEGORY")) {
                presenter.setCategory(args.getString("CATEGORY"));
            }
            if (args.containsKey("RANK")) {
                rank = org.parceler.Parcels.unwrap(args.getParcelable("RANK"));
                // The presenter first records the rank id for loading, then is told to increase
                // that rank.
                presenter.setRankId(rank.getId());
                presenter.increaseRank(rank.getId());
            }
        }

        // The header and click listener are set up before loading so the first rows appear under
        // the header and respond to taps.
        setupHeader();
        startLoading();
    }

    private void setupHeader() {
        // The click position indexes straight into items, so positions passed by the adapter must
        // match the items list.
        getAdapter().setOnItemClickListener((view, position) ->
                Navigator.getInstance().openBookDetail(getActivity(), items.get(position)));

        // The header exists only when a rank was unwrapped from the arguments.
        if (rank != null) {
            RankHeaderViewHolder holder = new RankHeaderViewHolder();
            recyclerView.addHeader(holder.rootView);
            holder.bind(rank);
        }
    }

    /**
     * Inner class, so it can use the fragment's context and recyclerView while inflating its view.
     */
    public class RankHeaderViewHolder {
        public View rootView;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.desc) TextView desc;

        public RankHeaderViewHolder() {
            // Passing recyclerView as parent with attachToRoot false gives the header proper
            // layout params without adding it; addHeader attaches it.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.header_rank, recyclerView, false);
            ButterKnife.bind(this, rootView);
        }

        public void bind(Rank rank) {
            title.setText(rank.getTitle());
            desc.setText(rank.getDescription());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter field may be null if injection never ran, so it is checked before
        // unsubscribing.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
