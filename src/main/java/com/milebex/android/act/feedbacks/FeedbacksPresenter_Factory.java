/*
 * Creates FeedbacksPresenter instances for injection, building each with the no-argument
 * constructor and then filling its fields through the given members injector.
 */
package com.milebex.android.act.feedbacks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FeedbacksPresenter_Factory implements Factory<FeedbacksPresenter> {
  private final MembersInjector<FeedbacksPresenter> membersInjector;

  public FeedbacksPresenter_Factory(MembersInjector<FeedbacksPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<FeedbacksPresenter> create(
      MembersInjector<FeedbacksPresenter> membersInjector) {
    return new FeedbacksPresenter_Factory(membersInjector);
  }

  /**
   * Every call builds a new presenter, and its fields are set before it is returned.
   */
  @Override
  public FeedbacksPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new FeedbacksPresenter());
  }
}
