/*
 * Sets a FeedbacksPresenter's view and FeedbackApi fields from providers.
 * FeedbacksPresenter_Factory runs it right after construction, so a presenter from that factory
 * has both fields filled before loadFeedbacks can run.
 */
package com.milebex.android.act.feedbacks;

import com.milebex.android.network.api.FeedbackApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbacksPresenter_MembersInjector implements MembersInjector<FeedbacksPresenter> {
  private final Provider<FeedbacksContract.FeedbacksView> viewProvider;
  private final Provider<FeedbackApi> serviceProvider;

  public FeedbacksPresenter_MembersInjector(
      Provider<FeedbacksContract.FeedbacksView> viewProvider, 
      Provider<FeedbackApi> serviceProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FeedbacksPresenter> create(
      Provider<FeedbacksContract.FeedbacksView> viewProvider, 
      Provider<FeedbackApi> serviceProvider) {
    return new FeedbacksPresenter_MembersInjector(viewProvider, serviceProvider);
  }

  /**
   * Rejects a null presenter with NullPointerException. Both providers are asked on each call, so
   * repeated injection overwrites the fields with whatever the providers return next.
   */
  @Override
  public void injectMembers(FeedbacksPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.view = viewProvider.get();
    instance.service = serviceProvider.get();
  }
}
