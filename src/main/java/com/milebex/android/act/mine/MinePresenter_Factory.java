/*
 * Dagger factory for MinePresenter. get calls the no-argument constructor, then the members
 * injector fills view, services and subscriptions before the instance is returned.
 */
package com.milebex.android.act.mine;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;

  public MinePresenter_Factory(MembersInjector<MinePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MinePresenter get() {
    // Every dependency arrives through field injection, so the instance is unusable until
    // injectMembers has run.
    return MembersInjectors.injectMembers(membersInjector, new MinePresenter());
  }

  public static Factory<MinePresenter> create(MembersInjector<MinePresenter> membersInjector) {
    return new MinePresenter_Factory(membersInjector);
  }
}
