/*
 * Puts MainActivity's subcomponent builder into Dagger's map of activity injector factories, keyed
 * by MainActivity.class, so a dispatching injector can find it and inject the activity's members.
 */
package com.milebex.android.inject;

import android.app.Activity;

import com.milebex.android.act.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindModule_MainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBindModule_MainActivity {
  /**
   * Only holds bindings and is never instantiated.
   */
  private ActivityBindModule_MainActivity() {}

  /**
   * A second entry under the same key would be a duplicate map key and make the graph fail to
   * build.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
