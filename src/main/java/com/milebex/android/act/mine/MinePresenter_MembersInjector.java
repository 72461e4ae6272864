/*
 * Dagger members injector for MinePresenter: it keeps one Provider per injected field, and
 * injectMembers asks each provider for a value and assigns it straight to the presenter's view,
 * service, readingService and subscriptions fields. Instances come from the static create method
 * or the constructor, and both take the four providers in the same order. Injection must finish
 * before any presenter code reads those fields.
 */
package com.milebex.android.act.mine;

import com.milebex.android.network.api.WechatTokenApi;
import com.milebex.android.network.api.ReadingLogApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector
    implements MembersInjector<MinePresenter> {
  private final Provider<MineContract.MineView> viewProvider;

  private final Provider<WechatTokenApi> serviceProvider;

  private final Provider<ReadingLogApi> readingServiceProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  public MinePresenter_MembersInjector(
      Provider<MineContract.MineView> viewProvider,
      Provider<WechatTokenApi> serviceProvider,
      Provider<ReadingLogApi> readingServiceProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
    // These asserts only run when the JVM has assertions enabled; without them a null provider is
    // stored and fails later inside injectMembers.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert readingServiceProvider != null;
    this.readingServiceProvider = readingServiceProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<MinePresenter> create(
      Provider<MineContract.MineView> viewProvider,
      Provider<WechatTokenApi> serviceProvider,
      Provider<ReadingLogApi> readingServiceProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {  return new MinePresenter_MembersInjector(viewProvider, serviceProvider, readingServiceProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    // A null instance is rejected before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, so if one provider throws, the fields after it stay
    // unset.
    instance.view =
      viewProvider.get();
    instance.service =
      serviceProvider.get();
    instance.readingService =
      readingServiceProvider.get();
    instance.subscriptions =
      subscriptionsProvider.get();
    
  }
}
