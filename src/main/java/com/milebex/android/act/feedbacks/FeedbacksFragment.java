/*
 * Lists feedback in pages and opens the detail or new-feedback screens. initData registers for
 * EventBus events, sets up dividers and item clicks, then starts loading. Each load asks the
 * injected FeedbacksPresenter for the current page, and the results come back through the list
 * callbacks. An OnFeedBackSucceeded event triggers a refresh, and tapping an item passes it,
 * wrapped with Parceler, to FeedbackDetailActivity.
 */
package com.milebex.android.act.feedbacks;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.liuguangqiang.support.widgets.DividerItemDecoration;
import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.act.feedback.FeedbackActivity;
import com.milebex.android.entity.Feedback;
import com.milebex.android.entity.OnFeedBackSucceeded;
import com.milebex.android.ui2.BaseListFragment;
import com.milebex.android.util.EventBusHelper;

import de.greenrobot.event.Subscribe;

import javax.inject.Inject;

import org.parceler.Parcels;

public class FeedbacksFragment extends BaseListFragment<Feedback>
        implements AbsRVAdapter.OnItemClickListener, FeedbacksContract.FeedbacksView {
    @Inject
    FeedbacksPresenter presenter;

    @Override
    public void initData(Bundle args) {
        super.initData(args);

        // Registered here and unregistered in onDestroy, so refresh events are only received
        // between the two.
        EventBusHelper.register(this);
        initList();

        startLoading();
    }

    private void initList() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), R.drawable.divider);
        dividerItemDecoration.setEnableOffset(true);
        dividerItemDecoration.setLeftMargin(getResources().getDimensionPixelOffset(R.dimen.default_padding));
        dividerItemDecoration.setRightMargin(getResources().getDimensionPixelOffset(R.dimen.default_padding));
        recyclerView.addItemDecoration(dividerItemDecoration);

        getAdapter().setOnItemClickListener(this);
    }

    @Override
    public AbsRVAdapter createAdapter() {
        // The adapter shares the items list with the fragment, so onItemClick reads the same list
        // the rows were drawn from.
        return new FeedbackAdapter(getContext(), items);
    }

    @Override
    public void startLoading() {
        // The presenter is called with whatever page the base list reports; the results arrive
        // later through the view callbacks, not as a return value.
        super.startLoading();

        presenter.loadFeedbacks(getPage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedbacks;
    }

    @OnClick(R.id.btnFeedback)
    public void feedback() {
        openActivity(FeedbackActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusHelper.unregister(this);
    }

    /**
     * Runs for each OnFeedBackSucceeded event on the bus; onRefresh reloads the list so that newly
     * sent feedback appears.
     */
    @Subscribe
    public void onFeedBackSucceeded(OnFeedBackSucceeded fb) {
        onRefresh();
    }

    /**
     * position indexes the same items list the adapter shows; the item is wrapped under
     * ARG_FEEDBACK, the key FeedbackDetailActivity unwraps.
     */
    @Override
    public void onItemClick(View view, int position) {
        Bundle args = new Bundle();
        args.putParcelable("ARG_FEEDBACK", Parcels.wrap(items.get(position)));
        openActivity(FeedbackDetailActivity.class, args);
    }
}
