/*
 * Dagger members injector that fills BookCityPresenter's four injected fields, the view and the
 * rank, book and category APIs, from their providers.
 */
package com.milebex.android.act.bookcity;

import com.milebex.android.network.api.BookApi;
import com.milebex.android.network.api.CategoryApi;
import com.milebex.android.network.api.RankApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookCityPresenterMembersInjector implements MembersInjector<BookCityPresenter> {
  private final Provider<BookCityContract.BookCityView> viewProvider;
  private final Provider<RankApi> rankServiceProvider;
  private final Provider<BookApi> bookServiceProvider;
  private final Provider<CategoryApi> categoryServiceProvider;

  public BookCityPresenterMembersInjector(
      Provider<BookCityContract.BookCityView> viewProvider,
      Provider<RankApi> rankServiceProvider,
      Provider<BookApi> bookServiceProvider,
      Provider<CategoryApi> categoryServiceProvider) {
    // These asserts only check when Java assertions are enabled.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rankServiceProvider != null;
    this.rankServiceProvider = rankServiceProvider;
    assert bookServiceProvider != null;
    this.bookServiceProvider = bookServiceProvider;
    assert categoryServiceProvider != null;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<BookCityPresenter> create(
      Provider<BookCityContract.BookCityView> viewProvider,
      Provider<RankApi> rankServiceProvider,
      Provider<BookApi> bookServiceProvider,
      Provider<CategoryApi> categoryServiceProvider) {
    return new BookCityPresenterMembersInjector(
        viewProvider, rankServiceProvider, bookServiceProvider, categoryServiceProvider);
  }

  @Override
  public void injectMembers(BookCityPresenter instance) {
    // Rejects a null presenter before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection. The fields are package-private, so this
    // class in the same package can assign them directly. Their assignment order does not matter,
    // since none of them is read until a load method runs.
    instance.view = viewProvider.get();
    instance.rankService = rankServiceProvider.get();
    instance.bookService = bookServiceProvider.get();
    instance.categoryService = categoryServiceProvider.get();
  }
}
