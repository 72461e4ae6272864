/*
 * Declares the injector that fills a BookDetailFragment's presenter using BookDetailModule.
 */
package com.milebex.android.act.bookdetail;

import dagger.Component;

@Component(modules = BookDetailModule.class)
public interface BookDetailComponent {

    void inject(BookDetailFragment fragment);
}
