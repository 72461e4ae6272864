/*
 * Builds the home screen's item lists for the BookCityView. loadHome waits for both the
 * featured-books response and the rank response, then turns them into an ordered list of sections,
 * each followed by its books or by one list item. It also keeps the whole might-like pool for
 * refreshMightLike. loadCategories turns a page of categories into sections followed by their
 * books. Both load methods store their subscription in one field, and on failure they only tell
 * the view that loading finished.
 */
package com.milebex.android.act.bookcity;

import com.liuguangqiang.support.utils.Logger;
import com.liuguangqiang.support.utils.RandomUtils;
import com.milebex.android.act.BasePresenter;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.Category;
import com.milebex.android.entity.CategoryList;
import com.milebex.android.entity.Concentration;
import com.milebex.android.entity.Item;
import com.milebex.android.entity.RankList;
import com.milebex.android.entity.Section;
import com.milebex.android.network.api.BookApi;
import com.milebex.android.network.api.CategoryApi;
import com.milebex.android.network.api.RankApi;

import rx.functions.Func2;
import rx.Observer;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookCityPresenter extends BasePresenter {

    /**
     * Field-injected by BookCityPresenterMembersInjector after the empty constructor runs, so none
     * of these fields is set inside the constructor.
     */
    @Inject
    BookCityContract.BookCityView view;
    @Inject
    BookApi bookService;
    @Inject
    CategoryApi categoryService;
    @Inject
    RankApi rankService;

    /**
     * Holds only the subscription of the latest loadHome or loadCategories call.
     */
    private Subscription subscription;
    /**
     * Reused by every loadHome call: it is cleared and refilled, and this same list object is
     * passed to the view.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * The full might-like pool from the last home load; the home list shows at most four of these
     * books.
     */
    private List<Book> mightLikeBooks = new ArrayList<>();

    @Inject
    public BookCityPresenter() {
    }

    public void loadHome() {
        // zip emits once both requests have answered; if either fails, onError runs instead and no
        // list is built.
        subscription = rx.Observable.zip(bookService.getConcentration(), rankService.listRanks(1, 10, 1),
                new Func2<AbsResult<Concentration>, RankList, List<Item>>() {

                    @Override
                    public List<Item> call(AbsResult<Concentration> concentration, RankList rankList) {

                        items.clear();

                        // Section types 0 to 4 and 7 set here are also list types that
                        // BookPresenter.loadBooks has cases for. The rank group is followed by the
                        // whole RankList as one item.
                        if (!rankList.result.isEmpty()) {
                            Section section = new Section();
                            section.title = "主题书单";
                            section.type = 7;
                            items.add(section);
                            items.add(rankList);
                        }

                        if (!concentration.result.arrival.isEmpty()) {
                            Section section = new Section();
                            section.title = "新书力推";
                            section.type = 2;
                            items.add(section);
                            // At most three books; a shorter group shows all it has.
                            items.addAll(concentration.result.arrival.subList(0, Math.min(3, concentration.result.arrival.size())));
                        }

                        if (!concentration.result.recommend.isEmpty()) {
                            Section section = new Section();
                            section.title = "精选推荐";
                            section.type = 1;
                            items.add(section);
                            items.addAll(concentration.result.recommend.subList(0, Math.min(3, concentration.result.recommend.size())));
                        }

                        if (!concentration.result.top.isEmpty()) {
                            Section section = new Section();
                            section.title = "热门排行";
                            section.type = 0;
                            items.add(section);
                            items.addAll(concentration.result.top.subList(0, Math.min(3, concentration.result.top.size())));
                        }

                        if (!concentration.result.search.isEmpty()) {
                            Section section = new Section();
                            section.title = "热门搜索";
                            section.type = 3;
                            items.add(section);
                            // Search results are wrapped in one BookList item instead of being
                            // added as separate books.
                            BookList search = new BookList();
                            // At most four search results.
                            search.result = concentration.result.search.subList(0, Math.min(4, concentration.result.search.size()));
                            items.add(search);
                        }

                        if (!concentration.result.finish.isEmpty()) {
                            Section section = new Section();
                            section.title = "经典完本";
                            section.type = 4;
                            items.add(section);
                            items.addAll(concentration.result.finish.subList(0, Math.min(3, concentration.result.finish.size())));
                        }

                        if (!concentration.result.might.isEmpty()) {
                            // The pool is replaced rather than added to, so a reload does not keep
                            // books from the previous load.
                            mightLikeBooks.clear();
                            mightLikeBooks.addAll(concentration.result.might);
                            Section section = new Section();
                            section.title = "猜你喜欢";
                            section.type = 5;
                            section.hasMore = false;
                            items.add(section);
                            BookList mightBooks = new BookList();
                            // Type 5 lets BookCityFragment.showMightLikeBooks find this BookList
                            // later. Its result is a subList view of the might list, for example
                            // the first 4 of 10.
                            mightBooks.type = 5;
                            mightBooks.result = concentration.result.might.subList(0, Math.min(4, concentration.result.might.size()));
                            items.add(mightBooks);
                        }
                        // Returns the shared items field, not a copy.
                        return items;
                    }
                }
        ).subscribe(new Observer<List<Item>>() {
            @Override
            public void onError(Throwable e) {
                Logger.i("requestBooks onError:" + e.toString());
                view.onLoadFinished();
            }

            @Override
            public void onNext(List<Item> results) {
                view.onLoaded(results);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    public void loadCategories(int pageIndex) {
        Logger.d("getCategories", "pageIndex:" + pageIndex);
        // Asks for 3 categories per page.
        subscription = categoryService.listPrimeCategories(pageIndex, 3).subscribe(new Observer<CategoryList>() {
            @Override
            public void onNext(CategoryList result) {
                Logger.d("getCategories", "pageIndex onNext");

                // Example: three categories where the second has no books give two sections, each
                // followed by its books. An empty page gives an empty list, which ends paging in
                // the fragment.
                List<Item> list = new ArrayList<>();

                if (!result.result.isEmpty()) {
                    for (Category category : result.result) {
                        if (!category.books.isEmpty()) {
                            Section section = new Section();
                            section.title = category.name;
                            // Type 6 makes BookCityFragment open BookActivity for this category's
                            // title.
                            section.type = 6;
                            list.add(section);
                            list.addAll(category.books);
                        }
                    }
                }


                view.onLoaded(list);
            }

            @Override
            public void onError(Throwable e) {
                // A failed category page passes no items; the view only gets onLoadFinished.
                view.onLoadFinished();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Picks a random window of four books from the might-like pool; with 10 books the upper start
     * bound passed is 6, so start + 4 stays within 10. A pool of fewer than four shows all of it.
     */
    public void refreshMightLike() {
        int start = RandomUtils.random(0, Math.max(0, mightLikeBooks.size() - 4));
        // With a pool of 6 and a start of 2, the view gets the books at indexes 2 to 5; the end
        // index is capped at the pool size.
        view.showMightLikeBooks(mightLikeBooks.subList(start, Math.min(start + 4, mightLikeBooks.size())));
    }

    /**
     * Called through BaseFragment.releasePresenter when the view goes.
     */
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
