/*
 * Loads one page of ranks from RankApi and passes the results to the RankView. listRanks is called
 * with the requested page, 20 per page and a fixed third argument of 1. The returned rx Observable
 * is subscribed with no scheduler set here, so the callbacks run on whatever thread the API emits
 * on.
 */
package com.milebex.android.act.rank;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.entity.RankList;
import com.milebex.android.network.api.RankApi;

import javax.inject.Inject;

public class RankPresenter {
    private RankApi rankService;
    private RankContract.RankView view;

    @Inject
    public RankPresenter(RankContract.RankView view,
                         RankApi rankService) {
        this.view = view;
        this.rankService = rankService;
    }

    public void loadRanks(int page) {
        Logger.d("getRanks");
        rankService.listRanks(page, 20, 1).subscribe(new rx.Observer<RankList>() {
            @Override
            public void onNext(RankList rankList) {
                // result must be non-null, or this log line throws before view.onLoaded runs.
                Logger.d("getRanks onNext:" + rankList.result.size());
                // This path does not call onLoadFinished itself.
                view.onLoaded(rankList.result);
            }

            @Override
            public void onError(Throwable e) {
                // On error no items are delivered; the view is only told that loading finished.
                view.onLoadFinished();
            }

            // Completion needs no handling.
            @Override
            public void onCompleted() {

            }
        });
    }
}
