/*
 * Wires the book detail graph. The builder needs a BookDetailModule, and initialize chains the
 * module's view factory, a mapper factory and a repository factory into the presenter factory.
 * inject then gives each fragment a presenter from that chain. setModule must be called before
 * build, or build throws.
 */
package com.milebex.android.act.bookdetail;

import com.milebex.android.data.book.BookMapper_Factory;
import com.milebex.android.data.book.BookRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBookDetailComponent implements BookDetailComponent {
    private Provider<BookDetailPresenter> presenterProvider;

    private Provider<BookListContract.BookListView> viewProvider;

    private MembersInjector<BookDetailFragment> membersInjector;

    private DaggerBookDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Must come first: the presenter factory below captures this provider.
        this.viewProvider = BookDetailModule_ProvideViewFactory.create(builder.module);

        this.presenterProvider =
                BookDetailPresenter_Factory.create(
                        MembersInjectors.<BookDetailPresenter>noOp(),
                        viewProvider,
                        BookMapper_Factory.create(),
                        BookRepository_Factory.create());

        // No caching wrapper is put around the presenter provider, so each inject call builds a
        // new presenter.
        this.membersInjector = BookDetailFragment_MembersInjector.create(presenterProvider);
    }


    @Override
    public void inject(BookDetailFragment fragment) {
        membersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private BookDetailModule module;

        private Builder() {}

        public BookDetailComponent build() {
            if (module == null) {
                throw new IllegalStateException(BookDetailModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerBookDetailComponent(this);
        }

        public Builder setModule(BookDetailModule module) {
            // A null module is rejected here at once, while a module that was never set is caught
            // in build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
