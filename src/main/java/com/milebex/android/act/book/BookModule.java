/*
 * Dagger module that hands out the one view given at construction, the same reference on every
 * call.
 */
package com.milebex.android.act.book;

import dagger.Module;
import dagger.Provides;

/**
 * Book Module
 */
@Module
public class BookModule {

    private final BookContract.View mView;

    public BookModule(BookContract.View view) {
        mView = view;
    }

    @Provides
    BookContract.View provideView() {
        return mView;
    }
}
