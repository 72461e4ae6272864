/*
 * Dagger subcomponent that fills a BookFragment's injected fields using BookModule.
 */
package com.milebex.android.act.book;

import dagger.Subcomponent;

/**
 * Book Component.
 */
@Subcomponent(modules = BookModule.class)
public interface BookComponent {
    void inject(BookFragment fragment);
}
