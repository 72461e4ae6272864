/*
 * Dagger module that registers each screen fragment for member injection. Every annotated method
 * gets its own subcomponent holder, named after the method, which installs the listed screen
 * module. That module's bindings are therefore visible only while injecting that one fragment. The
 * abstract methods are never called; they exist only so the annotation has a fragment type and a
 * module list to work from.
 */
package com.milebex.android.inject;

import com.milebex.android.act.book.BookFragment;
import com.milebex.android.act.bookcity.BookCityFragment;
import com.milebex.android.act.bookshelf.BookshelfFragment;
import com.milebex.android.act.category.CategoryFragment;
import com.milebex.android.act.feedbacks.FeedbacksFragment;
import com.milebex.android.act.mine.MineFragment;
import com.milebex.android.act.rank.RankFragment;
import com.milebex.android.act.search.SearchFragment;
import com.milebex.android.inject.module.BookCityModule;
import com.milebex.android.inject.module.BookModule;
import com.milebex.android.inject.module.BookShelfModule;
import com.milebex.android.inject.module.CategoryModule;
import com.milebex.android.inject.module.FeedbacksModule;
import com.milebex.android.inject.module.MineModule;
import com.milebex.android.inject.module.RankModule;
import com.milebex.android.inject.module.SearchModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The injected fragments; each gets a subcomponent with its screen module
 * (FragmentBindModule_X holds it).
 */
@Module
public abstract class FragmentBindModule {

    /**
     * To add a screen, add a method like this one, naming the fragment type and its module; the
     * fragment must be a support Fragment for the keyed map to accept it.
     */
    @ContributesAndroidInjector(modules = BookShelfModule.class)
    abstract BookshelfFragment bookshelfFragment();

    @ContributesAndroidInjector(modules = BookCityModule.class)
    abstract BookCityFragment bookCityFragment();

    @ContributesAndroidInjector(modules = RankModule.class)
    abstract RankFragment rankFragment();

    /**
     * Its holder is FragmentBindModule_MeFragment, named after this method, although the injected
     * type is MineFragment.
     */
    @ContributesAndroidInjector(modules = MineModule.class)
    abstract MineFragment meFragment();

    @ContributesAndroidInjector(modules = CategoryModule.class)
    abstract CategoryFragment categoryFragment();

    @ContributesAndroidInjector(modules = SearchModule.class)
    abstract SearchFragment searchFragment();

    @ContributesAndroidInjector(modules = BookModule.class)
    abstract BookFragment bookFragment();

    @ContributesAndroidInjector(modules = FeedbacksModule.class)
    abstract FeedbacksFragment feedbacksFragment();
}
