/*
 * Dagger members injector that fills BookCityPresenter's view and its rank, book and category
 * services from four providers. A factory such as BookCityPresenter_Factory can run it right after
 * constructing the presenter. injectMembers sets all four fields in a fixed order, while each
 * static inject method sets just one field from the provider it is given.
 */
package com.milebex.android.act.bookcity;

import com.milebex.android.domain.services.BookService;
import com.milebex.android.domain.services.CategoryService;
import com.milebex.android.domain.services.RankService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookCityPresenter_MembersInjector implements MembersInjector<BookCityPresenter> {
  private final Provider<BookCityContract.View> viewProvider;

  private final Provider<RankService> rankServiceProvider;

  private final Provider<BookService> bookServiceProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  public BookCityPresenter_MembersInjector(
      Provider<BookCityContract.View> viewProvider,
      Provider<RankService> rankServiceProvider,
      Provider<BookService> bookServiceProvider,
      Provider<CategoryService> categoryServiceProvider) {
    this.viewProvider = viewProvider;
    this.rankServiceProvider = rankServiceProvider;
    this.bookServiceProvider = bookServiceProvider;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  public static MembersInjector<BookCityPresenter> create(
      Provider<BookCityContract.View> viewProvider,
      Provider<RankService> rankServiceProvider,
      Provider<BookService> bookServiceProvider,
      Provider<CategoryService> categoryServiceProvider) {
    return new BookCityPresenter_MembersInjector(viewProvider, rankServiceProvider, bookServiceProvider, categoryServiceProvider);
  }

  @Override
  public void injectMembers(BookCityPresenter instance) {
    // A null presenter throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must stay non-private in BookCityPresenter, which
    // shares this package; each provider's get runs once per injection.
    instance.view = viewProvider.get();
    instance.rankService = rankServiceProvider.get();
    instance.bookService = bookServiceProvider.get();
    instance.categoryService = categoryServiceProvider.get();
  }

  /**
   * The static helpers write a single field and do not check the instance for null, so a null
   * instance throws NullPointerException on the write.
   */
  public static void injectView(BookCityPresenter instance,
      Provider<BookCityContract.View> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectRankService(BookCityPresenter instance,
      Provider<RankService> rankServiceProvider) {
    instance.rankService = rankServiceProvider.get();
  }

  public static void injectBookService(BookCityPresenter instance,
      Provider<BookService> bookServiceProvider) {
    instance.bookService = bookServiceProvider.get();
  }

  public static void injectCategoryService(BookCityPresenter instance,
      Provider<CategoryService> categoryServiceProvider) {
    instance.categoryService = categoryServiceProvider.get();
  }
}
