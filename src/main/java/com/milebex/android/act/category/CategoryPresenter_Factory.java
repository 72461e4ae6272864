/*
 * Builds a category presenter by passing the view and API from two providers to its constructor,
 * then hands it to the members injector before returning it. Each get call asks both providers
 * again and creates a new presenter. create is a static shortcut for the constructor.
 */
package com.milebex.android.act.category;

import com.milebex.android.network.api.CategoryApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final MembersInjector<CategoryPresenter> membersInjector;
  private final Provider<CategoryContract.CategoryView> viewProvider;
  private final Provider<CategoryApi> serviceProvider;

  public CategoryPresenter_Factory(
      MembersInjector<CategoryPresenter> membersInjector,
      Provider<CategoryContract.CategoryView> viewProvider,
      Provider<CategoryApi> serviceProvider) {
    // Null checks apply only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CategoryPresenter get() {
    // Constructor arguments come first, so the presenter already holds its view and API when any
    // field injection runs.
    return MembersInjectors.injectMembers(
        membersInjector, new CategoryPresenter(viewProvider.get(), serviceProvider.get()));
  }

  public static Factory<CategoryPresenter> create(
      MembersInjector<CategoryPresenter> membersInjector,
      Provider<CategoryContract.CategoryView> viewProvider,
      Provider<CategoryApi> serviceProvider) {
    return new CategoryPresenter_Factory(membersInjector, viewProvider, serviceProvider);
  }
}
