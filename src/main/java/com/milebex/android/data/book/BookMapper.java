/*
 * Empty class with an @Inject constructor, so Dagger can build it without any arguments.
 */
package com.milebex.android.data.book;

import javax.inject.Inject;

/**
 * Injected into BookDetailPresenter, whose constructor DaggerBookDetailComponent calls with it.
 * The presenter reads the shelf state from BookManager, so no mapping is needed.
 */
public class BookMapper {

    @Inject
    public BookMapper() {
    }
}
