/*
 * Fills a FeedbacksFragment's dependencies: the child fragment injector and the
 * FeedbacksPresenter, each drawn from a provider supplied at creation. The child injector goes
 * through ChildFragmentInjector_MembersInjector, and the presenter is assigned directly to the
 * fragment's field.
 */
package com.milebex.android.act.feedbacks;

import android.support.v4.app.Fragment;

import com.milebex.android.ui2.ChildFragmentInjector_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FeedbacksFragment_MembersInjector implements MembersInjector<FeedbacksFragment> {
  /**
   * Not assigned here: it is passed on to ChildFragmentInjector_MembersInjector during
   * injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
  private final Provider<FeedbacksPresenter> presenterProvider;

  public FeedbacksFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, 
      Provider<FeedbacksPresenter> presenterProvider) {
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbacksFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, 
      Provider<FeedbacksPresenter> presenterProvider) {
    return new FeedbacksFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Rejects a null fragment with NullPointerException. The child fragment injector is set first
   * and the presenter second; the presenter is whatever presenterProvider returns at that moment,
   * so repeated injection can replace it.
   */
  @Override
  public void injectMembers(FeedbacksFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ChildFragmentInjector_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    instance.presenter = presenterProvider.get();
  }
}
