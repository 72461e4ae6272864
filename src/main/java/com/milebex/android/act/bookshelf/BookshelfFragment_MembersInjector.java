/*
 * Fills a bookshelf fragment's dependencies. The inherited dispatching fragment injector is set
 * first, through the base type's own injector. A presenter is then taken from its provider.
 * Providers are held rather than values, so each injectMembers call asks the presenter provider
 * again.
 */
package com.milebex.android.act.bookshelf;

import android.support.v4.app.Fragment;

import com.milebex.android.ui2.ChildFragmentInjector_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookshelfFragment_MembersInjector implements MembersInjector<BookshelfFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<BookshelfPresenter> presenterProvider;

    public BookshelfFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<BookshelfPresenter> presenterProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider
        // fails later, at injection.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BookshelfFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<BookshelfPresenter> presenterProvider) {
        return new BookshelfFragment_MembersInjector(fragmentInjector, presenterProvider);
    }

    @Override
    public void injectMembers(BookshelfFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on, not a value taken from it, and the base type's
        // injector sets the inherited field.
        ChildFragmentInjector_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector);
        instance.presenter = presenterProvider.get();
    }
}
