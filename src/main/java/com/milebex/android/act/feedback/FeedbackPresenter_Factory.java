/*
 * Supplies FeedbackPresenter instances for Dagger: each get() builds a new presenter from a view
 * and a model taken from their providers, then runs member injection on it before returning it.
 */
package com.milebex.android.act.feedback;

import com.milebex.android.domain.models.FeedbackModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  /**
   * Fills the presenter's injectable fields and methods once the constructor has run.
   */
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<FeedbackContract.View> viewProvider;

  private final Provider<FeedbackModel> modelProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<FeedbackModel> modelProvider) {
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Providers are read on every call, so each presenter gets whatever view and model they
    // currently yield; member injection runs after construction, so the constructor cannot use
    // injected fields.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * Static entry point that wraps the same three dependencies as the constructor.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<FeedbackModel> modelProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, viewProvider, modelProvider);
  }
}
