package com.milebex.android.ui2;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * An AppCompat activity that injects itself and the fragments it hosts.
 */
public abstract class InjectableActivity extends DaggerAppCompatActivity {
}
