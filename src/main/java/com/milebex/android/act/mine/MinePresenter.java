/*
 * Presenter whose view, two API services and CompositeSubscription are all field-injected. login
 * exchanges a WeChat code for a token and user, then tells the view whether it worked.
 * loadReadingList fetches the current user's reading logs and adds the books to BookManager.
 * unsubscribe cancels every request started here at once.
 */
package com.milebex.android.act.mine;

import com.google.gson.Gson;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.act.BasePresenter;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.WXToken;
import com.milebex.android.network.api.ReadingLogApi;
import com.milebex.android.network.api.WechatTokenApi;
import com.milebex.android.util.UserSession;
import com.milebex.android.util.manager.BookManager;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import javax.inject.Inject;

/**
 * Runs login and reading-list requests for MineContract.MineView and tracks each subscription so it
 * can be cancelled.
 */
public class MinePresenter extends BasePresenter {

    @Inject
    MineContract.MineView view;

    @Inject
    WechatTokenApi service;

    @Inject
    ReadingLogApi readingService;

    @Inject
    CompositeSubscription subscriptions;

    /**
     * Empty because every dependency is a field; MinePresenter_Factory fills them through the
     * members injector after construction.
     */
    @Inject
    public MinePresenter() {

    }

    public void unsubscribe() {
        // In RxJava 1, a CompositeSubscription that has been unsubscribed also unsubscribes
        // anything added later, so requests started after this are cancelled right away.
        subscriptions.unsubscribe();
    }

    public void login(String code) {
        Logger.d("MinePresenter login");
        Subscription subscription = service.fetchWechatToken(code)
                .subscribe(new Observer<AbsResult<WXToken>>() {
                    @Override
                    public void onNext(AbsResult<WXToken> result) {
                        Logger.d("MinePresenter onNext");
                        // A null envelope or a null payload counts as failure; on success,
                        // token.token is the token string handed to the view.
                        if (result != null && result.result != null)
                            view.onLoginSucceeded(result.result.token.token, result.result.user);
                        else
                            view.onLoginFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors reach the view the same way as an empty result.
                        view.onLoginFailed();
                        Logger.d("MinePresenter onError:" + e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        subscriptions.add(subscription);
    }

    public void loadReadingList() {
        Logger.d("getReading");
        // Needs a logged-in user, because getCurrentUser() is dereferenced directly.
        Subscription subscription = readingService.listReadingLogs(UserSession.getCurrentUser().getId())
                .subscribe(new Observer<AbsResult<List<Book>>>() {
                    @Override
                    public void onNext(AbsResult<List<Book>> result) {
                        // Builds a new Gson on each response just to log the whole result.
                        Logger.d("getReading:" + new Gson().toJson(result));
                        // Only a non-null list goes to BookManager; errors are logged and
                        // otherwise dropped.
                        if (result.result != null)
                            BookManager.getInstance().addBooks(result.result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("getReading onError:" + e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        subscriptions.add(subscription);
    }

}
