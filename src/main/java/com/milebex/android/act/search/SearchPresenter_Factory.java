/*
 * Builds SearchPresenter instances for Dagger. Each get call constructs a new presenter from the
 * current view and BookApi providers, then runs the members injector over it. Nothing is cached,
 * so every call yields a distinct presenter.
 */
package com.milebex.android.act.search;

import com.milebex.android.network.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  private final Provider<SearchContract.SearchResultView> viewProvider;

  private final Provider<BookApi> repositoryProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<SearchContract.SearchResultView> viewProvider,
      Provider<BookApi> repositoryProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<SearchContract.SearchResultView> viewProvider,
      Provider<BookApi> repositoryProvider) {
    return new SearchPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }

  @Override
  public SearchPresenter get() {
    // Construction comes first because members injection needs an existing instance to fill.
    return MembersInjectors.injectMembers(
        membersInjector, new SearchPresenter(viewProvider.get(), repositoryProvider.get()));
  }
}
