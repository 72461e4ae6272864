/*
 * Builds the app's object graph: AppComponentBuilder supplies two modules, initialize wires the
 * network API providers and a set of dispatching injectors, and inject(ReadApplication) hands
 * those injectors to the application. Activity and fragment injection go through maps keyed by
 * class. A dispatching injector finds the factory for the instance's class, the factory returns a
 * fresh builder, the builder is seeded with the instance, and it builds a per-instance
 * subcomponent. That subcomponent then wires a presenter whose view is the instance itself. The
 * inner subcomponents read the outer fields directly, so every one of them shares the outer
 * component's memoized API providers and fragmentInjector.
 */
package com.milebex.android.inject;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.support.v4.app.Fragment;

import com.milebex.android.act.book.BookContract;
import com.milebex.android.act.book.BookFragment;
import com.milebex.android.act.book.BookFragmentMembersInjector;
import com.milebex.android.act.book.BookPresenter;
import com.milebex.android.act.book.BookPresenterFactory;
import com.milebex.android.act.bookcity.BookCityContract;
import com.milebex.android.act.bookcity.BookCityFragment;
import com.milebex.android.act.bookcity.BookCityFragmentMembersInjector;
import com.milebex.android.act.bookcity.BookCityPresenter;
import com.milebex.android.act.bookcity.BookCityPresenterFactory;
import com.milebex.android.act.bookcity.BookCityPresenterMembersInjector;
import com.milebex.android.act.bookshelf.BookshelfContract;
import com.milebex.android.act.bookshelf.BookshelfFragment;
import com.milebex.android.act.bookshelf.BookshelfFragment_MembersInjector;
import com.milebex.android.act.bookshelf.BookshelfPresenter;
import com.milebex.android.act.bookshelf.BookshelfPresenter_Factory;
import com.milebex.android.act.bookshelf.BookshelfPresenter_MembersInjector;
import com.milebex.android.act.category.CategoryContract;
import com.milebex.android.act.category.CategoryFragment;
import com.milebex.android.act.category.CategoryFragment_MembersInjector;
import com.milebex.android.act.category.CategoryPresenter;
import com.milebex.android.act.category.CategoryPresenter_Factory;
import com.milebex.android.act.feedbacks.FeedbacksContract;
import com.milebex.android.act.feedbacks.FeedbacksFragment;
import com.milebex.android.act.feedbacks.FeedbacksFragment_MembersInjector;
import com.milebex.android.act.feedbacks.FeedbacksPresenter;
import com.milebex.android.act.feedbacks.FeedbacksPresenter_Factory;
import com.milebex.android.act.feedbacks.FeedbacksPresenter_MembersInjector;
import com.milebex.android.act.main.MainActivity;
import com.milebex.android.act.main.MainActivity_MembersInjector;
import com.milebex.android.act.main.MainContract;
import com.milebex.android.act.main.MainPresenter;
import com.milebex.android.act.main.MainPresenter_Factory;
import com.milebex.android.act.main.MainPresenter_MembersInjector;
import com.milebex.android.act.mine.MineContract;
import com.milebex.android.act.mine.MineFragment;
import com.milebex.android.act.mine.MineFragment_MembersInjector;
import com.milebex.android.act.mine.MinePresenter;
import com.milebex.android.act.mine.MinePresenter_Factory;
import com.milebex.android.act.mine.MinePresenter_MembersInjector;
import com.milebex.android.act.rank.RankContract;
import com.milebex.android.act.rank.RankFragment;
import com.milebex.android.act.rank.RankFragment_MembersInjector;
import com.milebex.android.act.rank.RankPresenter;
import com.milebex.android.act.rank.RankPresenter_Factory;
import com.milebex.android.act.search.SearchContract;
import com.milebex.android.act.search.SearchFragment;
import com.milebex.android.act.search.SearchFragment_MembersInjector;
import com.milebex.android.act.search.SearchPresenter;
import com.milebex.android.act.search.SearchPresenter_Factory;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.app.ReadApplication_MembersInjector;
import com.milebex.android.inject.module.CommonModule;
import com.milebex.android.inject.module.CommonProvidesFactory;
import com.milebex.android.network.api.BookApi;
import com.milebex.android.network.api.CategoryApi;
import com.milebex.android.network.api.FeedbackApi;
import com.milebex.android.network.api.RankApi;
import com.milebex.android.network.api.ReadingLogApi;
import com.milebex.android.network.api.WechatTokenApi;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Outer component; one instance owns one set of memoized API clients, and every inner subcomponent
 * class reads this instance's provider fields, since they are non-static inner classes.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Set to true in the static initializer, so the null-builder check in the constructor is
     * skipped; the only caller, AppComponentBuilder.build, passes itself, which cannot be null.
     */
    private static final boolean $assertionsOff;

    /**
     * Injects the six dispatching injectors into ReadApplication; built last in initialize because
     * it needs all of them to already exist.
     */
    private MembersInjector<ReadApplication> readApplicationMembersInjector;

    /**
     * Dispatching injector for support-library fragments. It is also handed to MainActivity and to
     * every fragment injector below, so each of those can inject fragments it hosts.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    /**
     * Memoized BookApi provider, shared by the bookshelf, book city, search and book
     * subcomponents.
     */
    private Provider<BookApi> dataSourceProvider;

    /**
     * Memoized ReadingLogApi provider, used by the bookshelf and mine presenters.
     */
    private Provider<ReadingLogApi> shelfDataProvider;

    /**
     * Memoized RankApi provider; the rank presenter takes it through its factory, while the book
     * city presenter receives it through members injection.
     */
    private Provider<RankApi> rankDataProvider;

    /**
     * Memoized CategoryApi provider, used by the book city and category presenters.
     */
    private Provider<CategoryApi> categoryDataProvider;

    /**
     * Memoized WechatTokenApi provider; only the mine presenter uses it.
     */
    private Provider<WechatTokenApi> wechatTokenApiProvider;

    /**
     * Unlike the API providers, this one is not wrapped in DoubleCheck, so each get() goes back to
     * CommonModule through CommonProvidesFactory.
     */
    private Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

    /**
     * Memoized FeedbackApi provider, read only by the feedbacks subcomponent.
     */
    private Provider<FeedbackApi> feedbackDataProvider;

    /**
     * Private, so a component can only be made through AppComponentBuilder.build, which guarantees
     * both modules are non-null before initialize reads them.
     */
    private AppComponentImpl(AppComponentBuilder builder) {
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    /**
     * Entry point for callers; the returned builder has no setters here, so build() always falls
     * back to default module instances.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Returns a new MainActivity subcomponent builder on every get(), so each activity injection
     * gets its own subcomponent and its own view binding.
     */
    private Provider<ActivityBindModule_MainActivity.MainActivitySubcomponent.Builder> mainActivityFactory;

    /**
     * The same provider as mainActivityFactory, retyped through a raw cast. This works because the
     * subcomponent builder is an AndroidInjector.Factory: its create(instance) calls seedInstance
     * and then build.
     */
    private Provider<AndroidInjector.Factory<? extends Activity>>
            mainActivityInjectorFactory;

    /**
     * One-entry map from MainActivity.class to its injector factory; it backs activityInjector.
     */
    private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
            activityInjectorFactories;

    /**
     * Injects activities by looking up the runtime class of the instance in
     * activityInjectorFactories; only MainActivity has an entry.
     */
    private Provider<DispatchingAndroidInjector<Activity>> activityInjector;

    /**
     * Built over an empty map, so it holds no factory for any receiver class.
     */
    private Provider<DispatchingAndroidInjector<BroadcastReceiver>>
            broadcastReceiverInjector;

    /**
     * Dispatcher for platform (non-support) fragments, also over an empty map; MainActivity still
     * receives it alongside fragmentInjector.
     */
    private Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjector;

    /**
     * Service dispatcher with no bindings, kept only so ReadApplication gets all six injectors.
     */
    private Provider<DispatchingAndroidInjector<Service>> serviceInjector;

    /**
     * ContentProvider dispatcher with no bindings, passed to ReadApplication with the others.
     */
    private Provider<DispatchingAndroidInjector<ContentProvider>>
            contentProviderInjector;

    /**
     * Fresh BookshelfSubcomponentBuilder per get(); each of the eight fragment builder providers
     * below follows this pattern.
     */
    private Provider<FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent.Builder> bookshelfFragmentFactory;

    /**
     * Raw-cast view of bookshelfFragmentFactory used as the map value; the other seven fragment
     * injector factory fields are built the same way.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>>
            bookshelfFragmentInjectorFactory;

    private Provider<FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent.Builder> bookCityFragmentFactory;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
            bookCityFragmentInjectorFactory;

    private Provider<FragmentBindModule_RankFragment.RankFragmentSubcomponent.Builder> rankFragmentFactory;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
            rankFragmentInjectorFactory;

    private Provider<FragmentBindModule_MeFragment.MineFragmentSubcomponent.Builder> meFragmentFactory;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
            meFragmentInjectorFactory;

    private Provider<FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent.Builder> categoryFragmentFactory;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
            categoryFragmentInjectorFactory;

    private Provider<FragmentBindModule_SearchFragment.SearchFragmentSubcomponent.Builder> searchFragmentFactory;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
            searchFragmentInjectorFactory;

    private Provider<FragmentBindModule_BookFragment.BookFragmentSubcomponent.Builder> bookFragmentFactory;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
            bookFragmentInjectorFactory;

    private Provider<FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent.Builder> feedbacksFragmentFactory;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
            feedbacksFragmentInjectorFactory;

    /**
     * Eight-entry map from each fragment class to its injector factory; fragmentInjector
     * dispatches through it.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
            fragmentInjectorFactories;

    /**
     * Order matters here: each injector factory must be assigned before the map that puts it, each
     * map before its dispatcher, and every dispatcher before readApplicationMembersInjector. The
     * API providers can come last because subcomponents only read those fields later, when a
     * fragment is actually injected.
     */
    private void initialize(final AppComponentBuilder builder) {
        // Anonymous Factory rather than a stored builder, so state seeded into one builder never
        // carries over to the next activity.
        this.mainActivityFactory =
                new dagger.internal.Factory<ActivityBindModule_MainActivity.MainActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindModule_MainActivity.MainActivitySubcomponent.Builder get() {
                        return new MainActivitySubcomponentBuilder();
                    }
                };
        // Raw cast from Provider of the subcomponent builder to Provider of
        // AndroidInjector.Factory; it is unchecked, so the builder type must stay an
        // AndroidInjector.Factory for MainActivity.
        this.mainActivityInjectorFactory = (Provider) mainActivityFactory;
        // builder(1) matches the single put below; adding an activity binding means another put
        // here and a larger capacity.
        this.activityInjectorFactories =
                MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>
                        builder(1)
                        .put(MainActivity.class, mainActivityInjectorFactory)
                        .build();
        // For example, injecting a MainActivity looks up MainActivity.class, calls get() for a new
        // builder, seeds it with the activity, builds MainActivitySubcomponentImpl and calls
        // inject.
        this.activityInjector =
                DispatchingAndroidInjector_Factory.create(activityInjectorFactories);
        // The four empty-map dispatchers below exist so ReadApplication_MembersInjector.create
        // receives a value for each of its six parameters.
        this.broadcastReceiverInjector =
                DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends BroadcastReceiver>, AndroidInjector.Factory<? extends BroadcastReceiver>>empty());
        this.frameworkFragmentInjector =
                DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends android.app.Fragment>, AndroidInjector.Factory<? extends android.app.Fragment>>empty());
        this.serviceInjector =
                DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>empty());
        this.contentProviderInjector =
                DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends ContentProvider>, AndroidInjector.Factory<? extends ContentProvider>>empty());
        // Bookshelf entry; each get() yields a new builder so every BookshelfFragment gets its own
        // subcomponent bound to that fragment.
        this.bookshelfFragmentFactory =
                new dagger.internal.Factory<FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent.Builder>() {
                    @Override
                    public FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent.Builder get() {
                        return new BookshelfSubcomponentBuilder();
                    }
                };
        // Same unchecked retyping as for MainActivity; the builder must remain an
        // AndroidInjector.Factory for BookshelfFragment.
        this.bookshelfFragmentInjectorFactory = (Provider) bookshelfFragmentFactory;
        this.bookCityFragmentFactory =
                new dagger.internal.Factory<FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent.Builder>() {
                    @Override
                    public FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent.Builder get() {
                        return new BookCitySubcomponentBuilder();
                    }
                };
        this.bookCityFragmentInjectorFactory = (Provider) bookCityFragmentFactory;
        this.rankFragmentFactory =
                new dagger.internal.Factory<FragmentBindModule_RankFragment.RankFragmentSubcomponent.Builder>() {
                    @Override
                    public FragmentBindModule_RankFragment.RankFragmentSubcomponent.Builder get() {
                        return new RankSubcomponentBuilder();
                    }
                };
        this.rankFragmentInjectorFactory = (Provider) rankFragmentFactory;
        this.meFragmentFactory =
                new dagger.internal.Factory<FragmentBindModule_MeFragment.MineFragmentSubcomponent.Builder>() {
                    @Override
                    public FragmentBindModule_MeFragment.MineFragmentSubcomponent.Builder get() {
                        return new MeSubcomponentBuilder();
                    }
                };
        this.meFragmentInjectorFactory = (Provider) meFragmentFactory;
        this.categoryFragmentFactory =
                new dagger.internal.Factory<FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent.Builder>() {
                    @Override
                    public FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent.Builder get() {
                        return new CategorySubcomponentBuilder();
                    }
                };
        this.categoryFragmentInjectorFactory = (Provider) categoryFragmentFactory;
        this.searchFragmentFactory =
                new dagger.internal.Factory<FragmentBindModule_SearchFragment.SearchFragmentSubcomponent.Builder>() {
                    @Override
                    public FragmentBindModule_SearchFragment.SearchFragmentSubcomponent.Builder get() {
                        return new SearchSubcomponentBuilder();
                    }
                };
        this.searchFragmentInjectorFactory = (Provider) searchFragmentFactory;
        this.bookFragmentFactory =
                new dagger.internal.Factory<FragmentBindModule_BookFragment.BookFragmentSubcomponent.Builder>() {
                    @Override
                    public FragmentBindModule_BookFragment.BookFragmentSubcomponent.Builder get() {
                        return new BookSubcomponentBuilder();
                    }
                };
        this.bookFragmentInjectorFactory = (Provider) bookFragmentFactory;
        this.feedbacksFragmentFactory =
                new dagger.internal.Factory<FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent.Builder>() {
                    @Override
                    public FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent.Builder get() {
                        return new FeedbacksSubcomponentBuilder();
                    }
                };
        this.feedbacksFragmentInjectorFactory = (Provider) feedbacksFragmentFactory;
        // The capacity of 8 equals the eight puts. Keys are exact classes: a BookFragment instance
        // is matched by BookFragment.class and gets bookFragmentInjectorFactory.
        this.fragmentInjectorFactories =
                MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                        builder(8)
                        .put(BookshelfFragment.class, bookshelfFragmentInjectorFactory)
                        .put(BookCityFragment.class, bookCityFragmentInjectorFactory)
                        .put(RankFragment.class, rankFragmentInjectorFactory)
                        .put(MineFragment.class, meFragmentInjectorFactory)
                        .put(CategoryFragment.class, categoryFragmentInjectorFactory)
                        .put(SearchFragment.class, searchFragmentInjectorFactory)
                        .put(BookFragment.class, bookFragmentInjectorFactory)
                        .put(FeedbacksFragment.class, feedbacksFragmentInjectorFactory)
                        .build();
        // Must be assigned before any subcomponent initialize runs, since each fragment and
        // MainActivity injector reads this field when it is built.
        this.fragmentInjector =
                DispatchingAndroidInjector_Factory.create(fragmentInjectorFactories);
        // Argument order is fixed by ReadApplication_MembersInjector.create: activity, receiver,
        // platform fragment, service, content provider, then support fragment.
        this.readApplicationMembersInjector =
                ReadApplication_MembersInjector.create(
                        activityInjector,
                        broadcastReceiverInjector,
                        frameworkFragmentInjector,
                        serviceInjector,
                        contentProviderInjector,
                        fragmentInjector);
        // DoubleCheck caches the first BookApi from the module, so all presenters built by this
        // component share one instance.
        this.dataSourceProvider =
                DoubleCheck.provider(
                        ApiServiceModule_ProvideBookApiFactory.create(
                                builder.apiServiceModule));
        this.shelfDataProvider =
                DoubleCheck.provider(
                        ApiServiceModule_ProvideReadingLogApiFactory.create(
                                builder.apiServiceModule));
        this.rankDataProvider =
                DoubleCheck.provider(
                        ApiServiceModule_ProvideRankApiFactory.create(builder.apiServiceModule));
        this.categoryDataProvider =
                DoubleCheck.provider(
                        ApiServiceModule_ProvideCategoryApiFactory.create(
                                builder.apiServiceModule));
        this.wechatTokenApiProvider =
                DoubleCheck.provider(
                        ApiServiceModule_ProvideWechatTokenApiFactory.create(
                                builder.apiServiceModule));
        // Not memoized. If CommonModule creates a new CompositeSubscription per call, each
        // injection of the mine presenter gets its own.
        this.subscriptionsProvider = CommonProvidesFactory.create(builder.commonModule);
        // Last of the memoized APIs; the feedbacks presenter reads it through members injection.
        this.feedbackDataProvider =
                DoubleCheck.provider(
                        ApiServiceModule_ProvideFeedbackApiFactory.create(builder.apiServiceModule));
    }

    /**
     * Fills the application's injector fields; it must run before anything asks the application
     * for its dispatching injectors.
     */
    public void injectApplication(ReadApplication readApplication) {
        readApplicationMembersInjector.injectMembers(readApplication);
    }

    /**
     * Interface entry point from AppComponent; it only delegates to injectApplication.
     */
    @Override
    public void inject(ReadApplication instance) {
        injectApplication(instance);
    }

    static {
        // Runs once at class load; it makes the constructor's builder null check inactive.
        $assertionsOff = true;
    }

    /**
     * Holds the one MainActivity to inject; a new builder is made per injection by
     * mainActivityFactory.
     */
    private final class MainActivitySubcomponentBuilder
            extends ActivityBindModule_MainActivity.MainActivitySubcomponent.Builder {
        private MainActivity activity;

        /**
         * Fails with IllegalStateException if no activity was seeded. On the normal path
         * seedInstance always sets one, because create(instance) seeds before it builds.
         */
        public ActivityBindModule_MainActivity.MainActivitySubcomponent buildSubcomponent() {
            if (activity == null) {
                throw new IllegalStateException(
                        MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        /**
         * Rejects null right away, so a null activity fails here rather than later when the
         * subcomponent is built.
         */
        public void setActivity(MainActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }

        /**
         * Returns a raw AndroidInjector; the dispatching injector then calls inject with the same
         * activity.
         */
        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(MainActivity instance) {
            // The dispatching injector reaches this builder only through the MainActivity.class key.
            setActivity(instance);
        }
    }

    /**
     * Per-activity subcomponent that wires MainPresenter around this activity and injects the
     * activity.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityBindModule_MainActivity.MainActivitySubcomponent {
        private static final boolean $assertionsOff = true;

        /**
         * Always hands back the seeded activity, so the view and the injection target are the same
         * object.
         */
        private Provider<MainActivity> activityProvider;

        /**
         * Injects MainPresenter after construction, using its own MainModel factory.
         */
        private MembersInjector<MainPresenter> presenterMembersInjector;

        private Provider<MainContract.MainView> viewProvider;

        /**
         * Not memoized, so each get() builds a new MainPresenter with the activity as its
         * MainView.
         */
        private Provider<MainPresenter> presenterProvider;

        /**
         * Sets the activity's fragment injectors and its presenter.
         */
        private MembersInjector<MainActivity> activityMembersInjector;

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            if (!$assertionsOff && builder == null) {
                throw new AssertionError();
            }
            initialize(builder);
        }

        /**
         * Order: the presenter members injector and the view provider must exist before
         * presenterProvider, and presenterProvider before activityMembersInjector.
         */
        private void initialize(final MainActivitySubcomponentBuilder builder) {
            // MainModel_Factory.create() is called here and again for the constructor argument, so
            // the presenter's constructor and its members injection each draw from a separate
            // factory.
            this.presenterMembersInjector = MainPresenter_MembersInjector.create(com.milebex.android.domain.models.MainModel_Factory.create());
            this.activityProvider = InstanceFactory.create(builder.activity);
            // The raw cast lets the activity itself serve as MainContract.MainView. The cast is
            // unchecked, so a type mismatch would only surface where the value is used as a view.
            // Each fragment subcomponent below does the same with its fragment and view contract.
            this.viewProvider = (Provider) activityProvider;
            // The presenter gets three inputs: its members injector, the activity as view, and a
            // model from the factory.
            this.presenterProvider =
                    MainPresenter_Factory.create(
                            presenterMembersInjector,
                            viewProvider,
                            com.milebex.android.domain.models.MainModel_Factory.create());
            // Supplies both fragment dispatchers, so the activity can inject support fragments
            // through the eight-entry map; the platform-fragment map is empty.
            this.activityMembersInjector =
                    MainActivity_MembersInjector.create(
                            fragmentInjector, frameworkFragmentInjector, presenterProvider);
        }

        /**
         * Injects the activity with the wiring built in initialize; each subcomponent is used for
         * the single activity it was seeded with.
         */
        public void injectActivity(MainActivity activity) {
            activityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(MainActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * Same builder shape as the MainActivity one: seedInstance stores the fragment, and build
     * fails if none was set.
     */
    private final class BookshelfSubcomponentBuilder
            extends FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent.Builder {
        private BookshelfFragment fragment;

        /**
         * Throws IllegalStateException naming BookshelfFragment if build runs before a fragment is
         * set.
         */
        public FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent buildSubcomponent() {
            if (fragment == null) {
                throw new IllegalStateException(
                        BookshelfFragment.class.getCanonicalName() + " must be set");
            }
            return new BookshelfSubcomponentImpl(this);
        }

        /**
         * Preconditions.checkNotNull rejects null here, so buildSubcomponent's null check only
         * catches a builder that was never seeded.
         */
        public void setFragment(BookshelfFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        /**
         * Called by AndroidInjector.Builder.create before build, so the fragment is always set on
         * the dispatching path.
         */
        @Override
        public void seedInstance(BookshelfFragment instance) {
            setFragment(instance);
        }
    }

    /**
     * Per-fragment subcomponent. The presenter is made by a factory that takes only a members
     * injector, so its view and APIs are set after construction.
     */
    private final class BookshelfSubcomponentImpl
            implements FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent {
        private static final boolean $assertionsOff = true;

        private Provider<BookshelfFragment> fragmentProvider;

        private Provider<BookshelfContract.BookshelfView> viewProvider;

        private MembersInjector<BookshelfPresenter> presenterMembersInjector;

        private Provider<BookshelfPresenter> presenterProvider;

        private MembersInjector<BookshelfFragment> fragmentMembersInjector;

        private BookshelfSubcomponentImpl(BookshelfSubcomponentBuilder builder) {
            if (!$assertionsOff && builder == null) {
                throw new AssertionError();
            }
            initialize(builder);
        }

        /**
         * The view provider must be created first because the presenter members injector takes it
         * as its first input.
         */
        private void initialize(final BookshelfSubcomponentBuilder builder) {
            // Wraps the seeded fragment, which setFragment has already checked for null.
            this.fragmentProvider = InstanceFactory.create(builder.fragment);
            this.viewProvider = (Provider) fragmentProvider;
            // Injects the fragment as view plus the shared BookApi and ReadingLogApi into the
            // presenter after it is constructed.
            this.presenterMembersInjector =
                    BookshelfPresenter_MembersInjector.create(
                            viewProvider, dataSourceProvider, shelfDataProvider);
            // Not memoized: each request builds a new BookshelfPresenter and runs the members
            // injector on it.
            this.presenterProvider =
                    BookshelfPresenter_Factory.create(presenterMembersInjector);
            // The fragment receives fragmentInjector as well as the presenter, so it can inject
            // child fragments through the same map.
            this.fragmentMembersInjector =
                    BookshelfFragment_MembersInjector.create(fragmentInjector, presenterProvider);
        }

        public void injectFragment(BookshelfFragment fragment) {
            fragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(BookshelfFragment instance) {
            injectFragment(instance);
        }
    }

    /**
     * Builder for BookCityFragment; same seeding and null rules as the other fragment builders.
     */
    private final class BookCitySubcomponentBuilder
            extends FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent.Builder {
        private BookCityFragment fragment;

        public FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent buildSubcomponent() {
            if (fragment == null) {
                throw new IllegalStateException(
                        BookCityFragment.class.getCanonicalName() + " must be set");
            }
            return new BookCitySubcomponentImpl(this);
        }

        public void setFragment(BookCityFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(BookCityFragment instance) {
            setFragment(instance);
        }
    }

    private final class BookCitySubcomponentImpl
            implements FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent {
        private static final boolean $assertionsOff = true;

        private Provider<BookCityFragment> fragmentProvider;

        private Provider<BookCityContract.BookCityView> viewProvider;

        private MembersInjector<BookCityPresenter> presenterMembersInjector;

        private Provider<BookCityPresenter> presenterProvider;

        private MembersInjector<BookCityFragment> fragmentMembersInjector;

        private BookCitySubcomponentImpl(BookCitySubcomponentBuilder builder) {
            if (!$assertionsOff && builder == null) {
                throw new AssertionError();
            }
            initialize(builder);
        }

        /**
         * Same order as bookshelf: fragment, then view, then the presenter's members injector,
         * then the presenter, then the fragment's members injector.
         */
        private void initialize(final BookCitySubcomponentBuilder builder) {
            this.fragmentProvider = InstanceFactory.create(builder.fragment);
            this.viewProvider = (Provider) fragmentProvider;
            // Three memoized APIs go into the presenter by members injection: RankApi, BookApi and
            // CategoryApi, after the fragment as view.
            this.presenterMembersInjector =
                    BookCityPresenterMembersInjector.create(
                            viewProvider, rankDataProvider, dataSourceProvider, categoryDataProvider);
            this.presenterProvider =
                    BookCityPresenterFactory.create(presenterMembersInjector);
            this.fragmentMembersInjector =
                    BookCityFragmentMembersInjector.create(fragmentInjector, presenterProvider);
        }

        public void injectFragment(BookCityFragment fragment) {
            fragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(BookCityFragment instance) {
            injectFragment(instance);
        }
    }

    /**
     * Builder for RankFragment; build fails with IllegalStateException if no fragment was seeded.
     */
    private final class RankSubcomponentBuilder
            extends FragmentBindModule_RankFragment.RankFragmentSubcomponent.Builder {
        private RankFragment fragment;

        public FragmentBindModule_RankFragment.RankFragmentSubcomponent buildSubcomponent() {
            if (fragment == null) {
                throw new IllegalStateException(
                        RankFragment.class.getCanonicalName() + " must be set");
            }
            return new RankSubcomponentImpl(this);
        }

        public void setFragment(RankFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(RankFragment instance) {
            setFragment(instance);
        }
    }

    private final class RankSubcomponentImpl
            implements FragmentBindModule_RankFragment.RankFragmentSubcomponent {
        private static final boolean $assertionsOff = true;

        private Provider<RankFragment> fragmentProvider;

        private Provider<RankContract.RankView> viewProvider;

        private Provider<RankPresenter> presenterProvider;

        private MembersInjector<RankFragment> fragmentMembersInjector;

        private RankSubcomponentImpl(RankSubcomponentBuilder builder) {
            if (!$assertionsOff && builder == null) {
                throw new AssertionError();
            }
            initialize(builder);
        }

        /**
         * No presenter members injector here: everything RankPresenter needs goes through its
         * factory.
         */
        private void initialize(final RankSubcomponentBuilder builder) {
            this.fragmentProvider = InstanceFactory.create(builder.fragment);
            this.viewProvider = (Provider) fragmentProvider;
            // The presenter's factory takes the fragment as RankView and the shared RankApi
            // directly.
            this.presenterProvider =
                    RankPresenter_Factory.create(viewProvider, rankDataProvider);
            this.fragmentMembersInjector =
                    RankFragment_MembersInjector.create(fragmentInjector, presenterProvider);
        }

        public void injectFragment(RankFragment fragment) {
            fragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(RankFragment instance) {
            injectFragment(instance);
        }
    }

    /**
     * Builder for MineFragment; its subcomponent type is MeSubcomponentImpl.
     */
    private final class MeSubcomponentBuilder
            extends FragmentBindModule_MeFragment.MineFragmentSubcomponent.Builder {
        private MineFragment fragment;

        public FragmentBindModule_MeFragment.MineFragmentSubcomponent buildSubcomponent() {
            if (fragment == null) {
                throw new IllegalStateException(
                        MineFragment.class.getCanonicalName() + " must be set");
            }
            return new MeSubcomponentImpl(this);
        }

        public void setFragment(MineFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(MineFragment instance) {
            setFragment(instance);
        }
    }

    /**
     * Wires MinePresenter with four injected inputs, including the subscription holder from
     * CommonModule.
     */
    private final class MeSubcomponentImpl
            implements FragmentBindModule_MeFragment.MineFragmentSubcomponent {
        private static final boolean $assertionsOff = true;

        private Provider<MineFragment> fragmentProvider;

        private Provider<MineContract.MineView> viewProvider;

        private MembersInjector<MinePresenter> presenterMembersInjector;

        private Provider<MinePresenter> presenterProvider;

        private MembersInjector<MineFragment> fragmentMembersInjector;

        private MeSubcomponentImpl(MeSubcomponentBuilder builder) {
            if (!$assertionsOff && builder == null) {
                throw new AssertionError();
            }
            initialize(builder);
        }

        /**
         * The view provider is created before the members injector because it is that injector's
         * first argument.
         */
        private void initialize(final MeSubcomponentBuilder builder) {
            this.fragmentProvider = InstanceFactory.create(builder.fragment);
            this.viewProvider = (Provider) fragmentProvider;
            // Three of these four providers are memoized outer providers. subscriptionsProvider is the
            // unmemoized one.
            this.presenterMembersInjector =
                    MinePresenter_MembersInjector.create(
                            viewProvider, wechatTokenApiProvider, shelfDataProvider, subscriptionsProvider);
            // Each get() builds a MinePresenter and then injects it; with the unmemoized
            // subscriptions provider, each presenter gets its subscription value from a separate
            // get().
            this.presenterProvider =
                    MinePresenter_Factory.create(presenterMembersInjector);
            this.fragmentMembersInjector =
                    MineFragment_MembersInjector.create(fragmentInjector, presenterProvider);
        }

        public void injectFragment(MineFragment fragment) {
            fragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(MineFragment instance) {
            injectFragment(instance);
        }
    }

    /**
     * Builder for CategoryFragment; same seeding contract as the other builders.
     */
    private final class CategorySubcomponentBuilder
            extends FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent.Builder {
        private CategoryFragment fragment;

        public FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent buildSubcomponent() {
            if (fragment == null) {
                throw new IllegalStateException(
                        CategoryFragment.class.getCanonicalName() + " must be set");
            }
            return new CategorySubcomponentImpl(this);
        }

        public void setFragment(CategoryFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(CategoryFragment instance) {
            setFragment(instance);
        }
    }

    private final class CategorySubcomponentImpl
            implements FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent {
        private static final boolean $assertionsOff = true;

        private Provider<CategoryFragment> fragmentProvider;

        private Provider<CategoryContract.CategoryView> viewProvider;

        private Provider<CategoryPresenter> presenterProvider;

        private MembersInjector<CategoryFragment> fragmentMembersInjector;

        private CategorySubcomponentImpl(CategorySubcomponentBuilder builder) {
            if (!$assertionsOff && builder == null) {
                throw new AssertionError();
            }
            initialize(builder);
        }

        /**
         * CategoryPresenter takes its view and API in its factory, so no presenter-specific
         * members injector is built.
         */
        private void initialize(final CategorySubcomponentBuilder builder) {
            this.fragmentProvider = InstanceFactory.create(builder.fragment);
            this.viewProvider = (Provider) fragmentProvider;
            // The no-op members injector means nothing is injected into the presenter after
            // construction; the view and CategoryApi come in through the factory.
            this.presenterProvider =
                    CategoryPresenter_Factory.create(
                            MembersInjectors.<CategoryPresenter>noOp(),
                            viewProvider,
                            categoryDataProvider);
            this.fragmentMembersInjector =
                    CategoryFragment_MembersInjector.create(fragmentInjector, presenterProvider);
        }

        public void injectFragment(CategoryFragment fragment) {
            fragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(CategoryFragment instance) {
            injectFragment(instance);
        }
    }

    /**
     * Builder for SearchFragment, with the same null checks as the others.
     */
    private final class SearchSubcomponentBuilder
            extends FragmentBindModule_SearchFragment.SearchFragmentSubcomponent.Builder {
        private SearchFragment fragment;

        public FragmentBindModule_SearchFragment.SearchFragmentSubcomponent buildSubcomponent() {
            if (fragment == null) {
                throw new IllegalStateException(
                        SearchFragment.class.getCanonicalName() + " must be set");
            }
            return new SearchSubcomponentImpl(this);
        }

        public void setFragment(SearchFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(SearchFragment instance) {
            setFragment(instance);
        }
    }

    private final class SearchSubcomponentImpl
            implements FragmentBindModule_SearchFragment.SearchFragmentSubcomponent {
        private static final boolean $assertionsOff = true;

        private Provider<SearchFragment> fragmentProvider;

        private Provider<SearchContract.SearchResultView> viewProvider;

        private Provider<SearchPresenter> presenterProvider;

        private MembersInjector<SearchFragment> fragmentMembersInjector;

        private SearchSubcomponentImpl(SearchSubcomponentBuilder builder) {
            if (!$assertionsOff && builder == null) {
                throw new AssertionError();
            }
            initialize(builder);
        }

        /**
         * Same shape as the category subcomponent, but the view contract is SearchResultView and
         * the API is BookApi.
         */
        private void initialize(final SearchSubcomponentBuilder builder) {
            this.fragmentProvider = InstanceFactory.create(builder.fragment);
            this.viewProvider = (Provider) fragmentProvider;
            // The factory receives a no-op members injector, the fragment as SearchResultView, and
            // the shared BookApi.
            this.presenterProvider =
                    SearchPresenter_Factory.create(
                            MembersInjectors.<SearchPresenter>noOp(),
                            viewProvider,
                            dataSourceProvider);
            this.fragmentMembersInjector =
                    SearchFragment_MembersInjector.create(fragmentInjector, presenterProvider);
        }

        public void injectFragment(SearchFragment fragment) {
            fragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(SearchFragment instance) {
            injectFragment(instance);
        }
    }

    /**
     * Builder for BookFragment; seedInstance stores the fragment for BookSubcomponentImpl.
     */
    private final class BookSubcomponentBuilder
            extends FragmentBindModule_BookFragment.BookFragmentSubcomponent.Builder {
        private BookFragment fragment;

        public FragmentBindModule_BookFragment.BookFragmentSubcomponent buildSubcomponent() {
            if (fragment == null) {
                throw new IllegalStateException(
                        BookFragment.class.getCanonicalName() + " must be set");
            }
            return new BookSubcomponentImpl(this);
        }

        public void setFragment(BookFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(BookFragment instance) {
            setFragment(instance);
        }
    }

    private final class BookSubcomponentImpl
            implements FragmentBindModule_BookFragment.BookFragmentSubcomponent {
        private static final boolean $assertionsOff = true;

        private Provider<BookFragment> fragmentProvider;

        private Provider<BookContract.BookView> viewProvider;

        private Provider<BookPresenter> presenterProvider;

        private MembersInjector<BookFragment> fragmentMembersInjector;

        private BookSubcomponentImpl(BookSubcomponentBuilder builder) {
            if (!$assertionsOff && builder == null) {
                throw new AssertionError();
            }
            initialize(builder);
        }

        /**
         * Same constructor-based wiring as search: the view and BookApi go through the factory,
         * with no presenter-specific members injection.
         */
        private void initialize(final BookSubcomponentBuilder builder) {
            this.fragmentProvider = InstanceFactory.create(builder.fragment);
            this.viewProvider = (Provider) fragmentProvider;
            // BookPresenterFactory gets a no-op members injector, so only the constructor
            // arguments reach the presenter.
            this.presenterProvider =
                    BookPresenterFactory.create(
                            MembersInjectors.<BookPresenter>noOp(),
                            viewProvider,
                            dataSourceProvider
                    );

            this.fragmentMembersInjector =
                    BookFragmentMembersInjector.create(fragmentInjector, presenterProvider);
        }

        public void injectFragment(BookFragment fragment) {
            fragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(BookFragment instance) {
            injectFragment(instance);
        }
    }

    /**
     * Builder for FeedbacksFragment; the last entry in the fragment map.
     */
    private final class FeedbacksSubcomponentBuilder
            extends FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent.Builder {
        private FeedbacksFragment fragment;

        public FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent buildSubcomponent() {
            if (fragment == null) {
                throw new IllegalStateException(
                        FeedbacksFragment.class.getCanonicalName() + " must be set");
            }
            return new FeedbacksSubcomponentImpl(this);
        }

        public void setFragment(FeedbacksFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        @Override
        public void seedInstance(FeedbacksFragment instance) {
            setFragment(instance);
        }
    }

    /**
     * Per-fragment subcomponent whose presenter gets both its view and the FeedbackApi by members
     * injection.
     */
    private final class FeedbacksSubcomponentImpl
            implements FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent {
        private static final boolean $assertionsOff = true;

        private Provider<FeedbacksFragment> fragmentProvider;

        private Provider<FeedbacksContract.FeedbacksView> viewProvider;

        private MembersInjector<FeedbacksPresenter> presenterMembersInjector;

        private Provider<FeedbacksPresenter> presenterProvider;

        private MembersInjector<FeedbacksFragment> fragmentMembersInjector;

        private FeedbacksSubcomponentImpl(FeedbacksSubcomponentBuilder builder) {
            if (!$assertionsOff && builder == null) {
                throw new AssertionError();
            }
            initialize(builder);
        }

        /**
         * The view provider must exist before the presenter members injector, which uses it with
         * feedbackDataProvider.
         */
        private void initialize(final FeedbacksSubcomponentBuilder builder) {
            this.fragmentProvider = InstanceFactory.create(builder.fragment);
            this.viewProvider = (Provider) fragmentProvider;
            // Only two inputs: the fragment as FeedbacksView and the shared FeedbackApi.
            this.presenterMembersInjector =
                    FeedbacksPresenter_MembersInjector.create(viewProvider, feedbackDataProvider);
            this.presenterProvider =
                    FeedbacksPresenter_Factory.create(presenterMembersInjector);
            // Like every fragment here, the fragment also receives fragmentInjector so it can
            // inject fragments it hosts.
            this.fragmentMembersInjector =
                    FeedbacksFragment_MembersInjector.create(fragmentInjector, presenterProvider);
        }

        public void injectFragment(FeedbacksFragment fragment) {
            fragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(FeedbacksFragment instance) {
            injectFragment(instance);
        }
    }

    /**
     * Collects the two modules before the component is built; they can only be obtained through
     * AppComponentImpl.builder().
     */
    public static final class AppComponentBuilder {
        /**
         * Passed to every ApiServiceModule_Provide*Factory in initialize; it must be non-null by
         * then.
         */
        private ApiServiceModule apiServiceModule;

        /**
         * Source of the CompositeSubscription provider used by the mine presenter.
         */
        private CommonModule commonModule;

        /**
         * Private, so the static builder() method is the only way to get one.
         */
        private AppComponentBuilder() {}

        /**
         * Fills any missing module with a default instance. Calling build twice reuses the same
         * module objects, but each component gets its own DoubleCheck caches, so API instances are
         * not shared between components.
         */
        public AppComponent build() {
            // No setters are present, so on the first build both modules are always created here.
            if (apiServiceModule == null) {
                this.apiServiceModule = new ApiServiceModule();
            }
            if (commonModule == null) {
                this.commonModule = new CommonModule();
            }
            // Hands the builder itself to the constructor, which reads its module fields during
            // initialize.
            return new AppComponentImpl(this);
        }
    }
}
