/*
 * Wires the reading app's object graph with Dagger. One root component holds the shared API
 * service providers, and each screen gets its own short-lived subcomponent that injects a fragment
 * or MainActivity together with its presenter. Builder fills in any missing module, the
 * constructor runs initialize, and initialize stores providers in fields that the inner
 * subcomponent classes read directly. inject(ReadApplication) hands the application six
 * DispatchingAndroidInjector providers. When a listed screen is later dispatched, its class
 * selects a provider that yields a fresh subcomponent builder, which is seeded with that instance,
 * built, and then injects it. Services are cached once per root component, while presenters are
 * built anew for each injected screen.
 */
package com.milebex.android.inject;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.support.v4.app.Fragment;

import com.milebex.android.act.book.BookContract;
import com.milebex.android.act.book.BookFragment;
import com.milebex.android.act.book.BookFragment_MembersInjector;
import com.milebex.android.act.book.BookPresenter;
import com.milebex.android.act.book.BookPresenter_Factory;
import com.milebex.android.act.bookcity.BookCityContract;
import com.milebex.android.act.bookcity.BookCityFragment;
import com.milebex.android.act.bookcity.BookCityFragment_MembersInjector;
import com.milebex.android.act.bookcity.BookCityPresenter;
import com.milebex.android.act.bookcity.BookCityPresenter_Factory;
import com.milebex.android.act.bookcity.BookCityPresenter_MembersInjector;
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
import com.milebex.android.domain.models.MainModel_Factory;
import com.milebex.android.domain.services.BookService;
import com.milebex.android.domain.services.CategoryService;
import com.milebex.android.domain.services.FeedbackService;
import com.milebex.android.domain.services.RankService;
import com.milebex.android.domain.services.ReadingService;
import com.milebex.android.domain.services.TokenService;
import com.milebex.android.inject.module.CommonModule;
import com.milebex.android.inject.module.CommonModule_ProvideSubscriptionsFactory;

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

import rx.subscriptions.CompositeSubscription;

/**
 * Root component implementing AppComponent. Its non-static inner subcomponent classes read the
 * provider fields below directly, so every screen shares the same cached services. The suppressed
 * warnings come from the raw (Provider) casts in initialize.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Wrapped in DoubleCheck in initialize, so the first get asks ApiServiceModule for the service
  // and every later get, from any subcomponent, returns that same object. The other service fields
  // below follow the same rule.
  private Provider<BookService> provideBookServiceProvider;

  private Provider<ReadingService> provideReadingServiceProvider;

  private Provider<RankService> provideRankServiceProvider;

  private Provider<CategoryService> provideCategoryServiceProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  // Unlike the service fields, this one is not wrapped in DoubleCheck, so each get goes back to
  // CommonModule's factory instead of returning a value cached by this component.
  private Provider<CompositeSubscription> provideSubscriptionsProvider;

  private Provider<FeedbackService> provideFeedbackServiceProvider;

  // Yields a new bookshelf subcomponent builder on every get, and the same provider object is also
  // stored, cast, in the next field. Each of the eight fragment screens has such a builder and
  // factory field pair.
  private Provider<FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent.Builder>
      bookshelfFragmentSubcomponentBuilderProvider;

  // Same object as the builder provider above, viewed as a provider of AndroidInjector.Factory;
  // this is the view the fragment map and its dispatcher use.
  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bookshelfFragmentInjectorFactoryProvider;

  private Provider<FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent.Builder>
      bookCityFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bookCityFragmentInjectorFactoryProvider;

  private Provider<FragmentBindModule_RankFragment.RankFragmentSubcomponent.Builder>
      rankFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      rankFragmentInjectorFactoryProvider;

  private Provider<FragmentBindModule_MeFragment.MineFragmentSubcomponent.Builder>
      mineFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      mineFragmentInjectorFactoryProvider;

  private Provider<FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent.Builder>
      categoryFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      categoryFragmentInjectorFactoryProvider;

  private Provider<FragmentBindModule_SearchFragment.SearchFragmentSubcomponent.Builder>
      searchFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      searchFragmentInjectorFactoryProvider;

  private Provider<FragmentBindModule_BookFragment.BookFragmentSubcomponent.Builder>
      bookFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bookFragmentInjectorFactoryProvider;

  private Provider<FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent.Builder>
      feedbacksFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      feedbacksFragmentInjectorFactoryProvider;

  // Map from support-fragment class to injector factory provider, keyed by exact class. Only the
  // eight listed fragment types can be dispatched; a subclass or any other fragment finds no
  // entry.
  private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
      fragmentInjectorFactoriesProvider;

  // The six dispatcher providers below are what ReadApplication receives; only the activity and
  // support-fragment dispatchers are built over non-empty maps.
  private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  private Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private Provider<ActivityBindModule_MainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  // Cast view of the MainActivity builder provider above, used as the single entry of the activity
  // map.
  private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactoryProvider;

  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      activityInjectorFactoriesProvider;

  // Assigned last in initialize because it needs all six dispatcher providers;
  // inject(ReadApplication) uses nothing else.
  private MembersInjector<ReadApplication> readApplicationMembersInjector;

  // Private so that instances come only from Builder.build, which makes sure both modules are
  // non-null before initialize reads them.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // Needed only when supplying a custom module; otherwise create gives the same result with
  // default modules.
  public static Builder builder() {
    return new Builder();
  }

  // Shortcut for builder().build(), with both modules defaulted.
  public static AppComponent create() {
    return new Builder().build();
  }

  // Assigns every field in dependency order: each create call receives providers already stored,
  // so moving a statement above a field it reads would pass null into that factory. Nothing here
  // calls get, so no service or presenter exists until a dispatcher or injector asks for one.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck turns the module factory into a lazy, once-only provider, which makes each API
    // service a singleton per root component.
    this.provideBookServiceProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideBookServiceFactory.create(builder.apiServiceModule));
    this.provideReadingServiceProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideReadingServiceFactory.create(builder.apiServiceModule));
    this.provideRankServiceProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideRankServiceFactory.create(builder.apiServiceModule));
    this.provideCategoryServiceProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideCategoryServiceFactory.create(builder.apiServiceModule));
    this.provideTokenServiceProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideTokenServiceFactory.create(builder.apiServiceModule));
    this.provideSubscriptionsProvider =
        CommonModule_ProvideSubscriptionsFactory.create(builder.commonModule);
    this.provideFeedbackServiceProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideFeedbackServiceFactory.create(builder.apiServiceModule));
    // Anonymous factory that never caches, so each dispatched bookshelf fragment gets its own
    // builder and therefore its own subcomponent and presenter. The seven blocks that follow
    // repeat this pattern for the other fragment screens.
    this.bookshelfFragmentSubcomponentBuilderProvider =
        new Factory<FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent.Builder get() {
            return new BookshelfFragmentSubcomponentBuilder();
          }
        };
    // The raw cast works because the subcomponent Builder is an AndroidInjector.Builder, which
    // implements AndroidInjector.Factory; its create(instance) calls seedInstance and then build.
    this.bookshelfFragmentInjectorFactoryProvider =
        (Provider) bookshelfFragmentSubcomponentBuilderProvider;
    this.bookCityFragmentSubcomponentBuilderProvider =
        new Factory<FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent.Builder get() {
            return new BookCityFragmentSubcomponentBuilder();
          }
        };
    this.bookCityFragmentInjectorFactoryProvider =
        (Provider) bookCityFragmentSubcomponentBuilderProvider;
    this.rankFragmentSubcomponentBuilderProvider =
        new Factory<FragmentBindModule_RankFragment.RankFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindModule_RankFragment.RankFragmentSubcomponent.Builder get() {
            return new RankFragmentSubcomponentBuilder();
          }
        };
    this.rankFragmentInjectorFactoryProvider =
        (Provider) rankFragmentSubcomponentBuilderProvider;
    this.mineFragmentSubcomponentBuilderProvider =
        new Factory<FragmentBindModule_MeFragment.MineFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindModule_MeFragment.MineFragmentSubcomponent.Builder get() {
            return new MineFragmentSubcomponentBuilder();
          }
        };
    this.mineFragmentInjectorFactoryProvider = (Provider) mineFragmentSubcomponentBuilderProvider;
    this.categoryFragmentSubcomponentBuilderProvider =
        new Factory<FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent.Builder get() {
            return new CategoryFragmentSubcomponentBuilder();
          }
        };
    this.categoryFragmentInjectorFactoryProvider =
        (Provider) categoryFragmentSubcomponentBuilderProvider;
    this.searchFragmentSubcomponentBuilderProvider =
        new Factory<FragmentBindModule_SearchFragment.SearchFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindModule_SearchFragment.SearchFragmentSubcomponent.Builder get() {
            return new SearchFragmentSubcomponentBuilder();
          }
        };
    this.searchFragmentInjectorFactoryProvider =
        (Provider) searchFragmentSubcomponentBuilderProvider;
    this.bookFragmentSubcomponentBuilderProvider =
        new Factory<FragmentBindModule_BookFragment.BookFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindModule_BookFragment.BookFragmentSubcomponent.Builder get() {
            return new BookFragmentSubcomponentBuilder();
          }
        };
    this.bookFragmentInjectorFactoryProvider = (Provider) bookFragmentSubcomponentBuilderProvider;
    this.feedbacksFragmentSubcomponentBuilderProvider =
        new Factory<FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent.Builder get() {
            return new FeedbacksFragmentSubcomponentBuilder();
          }
        };
    this.feedbacksFragmentInjectorFactoryProvider =
        (Provider) feedbacksFragmentSubcomponentBuilderProvider;
    // The 8 passed to builder is the expected entry count and matches the eight puts. Adding a
    // fragment screen means a new provider pair above, a new put here and a larger count. Every
    // factory provider must be assigned before this statement, because put records the reference
    // it is handed.
    this.fragmentInjectorFactoriesProvider =
        MapProviderFactory
            .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                builder(8)
            .put(BookshelfFragment.class, bookshelfFragmentInjectorFactoryProvider)
            .put(BookCityFragment.class, bookCityFragmentInjectorFactoryProvider)
            .put(RankFragment.class, rankFragmentInjectorFactoryProvider)
            .put(MineFragment.class, mineFragmentInjectorFactoryProvider)
            .put(CategoryFragment.class, categoryFragmentInjectorFactoryProvider)
            .put(SearchFragment.class, searchFragmentInjectorFactoryProvider)
            .put(BookFragment.class, bookFragmentInjectorFactoryProvider)
            .put(FeedbacksFragment.class, feedbacksFragmentInjectorFactoryProvider)
            .build();
    // The service, broadcast receiver, content provider and framework fragment dispatchers are
    // built over empty maps and hold no injector factories. Asking any of them to inject an
    // instance makes DispatchingAndroidInjector throw IllegalArgumentException.
    this.serviceInjectorProvider =
        DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());
    this.broadcastReceiverInjectorProvider =
        DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());
    this.contentProviderInjectorProvider =
        DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());
    this.frameworkFragmentInjectorProvider =
        DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());
    // The only one of these five dispatchers with entries. Every fragment subcomponent and the
    // MainActivity subcomponent also receive this provider, so each injected screen holds a
    // dispatcher over the same eight-entry map.
    this.supportFragmentInjectorProvider =
        DispatchingAndroidInjector_Factory.create(fragmentInjectorFactoriesProvider);
    // Same builder-per-get pattern as the fragments, for the single activity binding.
    this.mainActivitySubcomponentBuilderProvider =
        new Factory<ActivityBindModule_MainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindModule_MainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.mainActivityInjectorFactoryProvider =
        (Provider) mainActivitySubcomponentBuilderProvider;
    // One-entry map, so MainActivity is the only activity type the activity dispatcher can inject.
    this.activityInjectorFactoriesProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>
            builder(1)
            .put(MainActivity.class, mainActivityInjectorFactoryProvider)
            .build();
    // Must follow the map assignment above, since the factory stores the map provider it is given
    // at this point.
    this.activityInjectorProvider =
        DispatchingAndroidInjector_Factory.create(activityInjectorFactoriesProvider);
    // Last step because it reads all six dispatcher providers; when inject runs, the members
    // injector takes each of them into ReadApplication.
    this.readApplicationMembersInjector =
        ReadApplication_MembersInjector.create(
            activityInjectorProvider,
            broadcastReceiverInjectorProvider,
            frameworkFragmentInjectorProvider,
            serviceInjectorProvider,
            contentProviderInjectorProvider,
            supportFragmentInjectorProvider);
  }

  // The component's only inject method. Fragments and MainActivity are reached only through the
  // dispatchers this call hands to the application.
  @Override
  public void inject(ReadApplication readApplication) {
    readApplicationMembersInjector.injectMembers(readApplication);
  }

  // Collects the two modules. Either setter may be skipped, because build supplies a default for
  // any module still null.
  public static final class Builder {
    private ApiServiceModule apiServiceModule;

    private CommonModule commonModule;

    private Builder() {}

    public AppComponent build() {
      // Defaults apply only when no module was set. A module passed to a setter is kept as given,
      // which lets a caller substitute a configured ApiServiceModule or CommonModule.
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null never reaches
     * build to be silently replaced by the default.
     */
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    /**
     * Same null rule as apiServiceModule, and it returns this so the calls can be chained before
     * build.
     */
    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }
  }

  // Per-instance graph for one BookshelfFragment. Its builder creates it only after a fragment has
  // been seeded; it wires a presenter whose view is that fragment, then injects the fragment. It
  // reads the outer component's cached service providers and support-fragment dispatcher directly.
  private final class BookshelfFragmentSubcomponentImpl
      implements FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent {
    private Provider<BookshelfFragment> seedInstanceProvider;

    private Provider<BookshelfContract.View> provideViewProvider;

    private MembersInjector<BookshelfPresenter> bookshelfPresenterMembersInjector;

    private Provider<BookshelfPresenter> bookshelfPresenterProvider;

    private MembersInjector<BookshelfFragment> bookshelfFragmentMembersInjector;

    private BookshelfFragmentSubcomponentImpl(BookshelfFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BookshelfFragmentSubcomponentBuilder builder) {
      // InstanceFactory wraps the seeded fragment so that every get returns that same fragment;
      // the builder's null check guarantees one is present.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The fragment itself serves as the contract's View; the raw cast reuses the instance
      // provider instead of creating a second one.
      this.provideViewProvider = (Provider) seedInstanceProvider;
      // BookshelfPresenter receives its view and both services through member injection, not
      // through its constructor. The service providers come from the outer component, so every
      // bookshelf presenter shares the cached BookService and ReadingService.
      this.bookshelfPresenterMembersInjector =
          BookshelfPresenter_MembersInjector.create(
              provideViewProvider, provideBookServiceProvider, provideReadingServiceProvider);
      // The factory takes only the members injector, so each get constructs a presenter with no
      // arguments and runs that injector on it before returning it.
      this.bookshelfPresenterProvider =
          BookshelfPresenter_Factory.create(bookshelfPresenterMembersInjector);
      // On each inject, the fragment receives the support-fragment dispatcher and a presenter
      // freshly built by the provider above.
      this.bookshelfFragmentMembersInjector =
          BookshelfFragment_MembersInjector.create(
              supportFragmentInjectorProvider, bookshelfPresenterProvider);
    }

    /**
     * The dispatcher calls this after create has returned the subcomponent. Calling it a second
     * time would give the fragment another new presenter, because the presenter provider does not
     * cache.
     */
    @Override
    public void inject(BookshelfFragment fragment) {
      bookshelfFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // The outer provider creates a fresh instance on each dispatch. create, inherited from
  // AndroidInjector.Builder, calls seedInstance and then build, so on that path the seed is set
  // before the check below.
  private final class BookshelfFragmentSubcomponentBuilder
      extends FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent.Builder {
    private BookshelfFragment seedInstance;

    /**
     * Throws IllegalStateException naming the fragment class when no instance was seeded, which
     * only happens if build is called without a prior seedInstance.
     */
    @Override
    public FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BookshelfFragment.class.getCanonicalName() + " must be set");
      }
      return new BookshelfFragmentSubcomponentImpl(this);
    }

    /**
     * A null instance is rejected here with NullPointerException, so the check in build only
     * catches the never-seeded case.
     */
    @Override
    public void seedInstance(BookshelfFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Same shape as the bookshelf subcomponent, for BookCityFragment; its presenter takes three
  // services instead of two.
  private final class BookCityFragmentSubcomponentImpl
      implements FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent {
    private Provider<BookCityFragment> seedInstanceProvider;

    private Provider<BookCityContract.View> provideViewProvider;

    private MembersInjector<BookCityPresenter> bookCityPresenterMembersInjector;

    private Provider<BookCityPresenter> bookCityPresenterProvider;

    private MembersInjector<BookCityFragment> bookCityFragmentMembersInjector;

    private BookCityFragmentSubcomponentImpl(BookCityFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BookCityFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = (Provider) seedInstanceProvider;
      // The rank, book and category service providers are the outer component's cached ones, so
      // the book-city presenter shares those instances with every other screen that uses them.
      this.bookCityPresenterMembersInjector =
          BookCityPresenter_MembersInjector.create(
              provideViewProvider,
              provideRankServiceProvider,
              provideBookServiceProvider,
              provideCategoryServiceProvider);
      this.bookCityPresenterProvider =
          BookCityPresenter_Factory.create(bookCityPresenterMembersInjector);
      this.bookCityFragmentMembersInjector =
          BookCityFragment_MembersInjector.create(
              supportFragmentInjectorProvider, bookCityPresenterProvider);
    }

    @Override
    public void inject(BookCityFragment fragment) {
      bookCityFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // Builder for BookCityFragment with the same seed rules as the bookshelf builder: null seeds are
  // refused, and build refuses to run unseeded.
  private final class BookCityFragmentSubcomponentBuilder
      extends FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent.Builder {
    private BookCityFragment seedInstance;

    @Override
    public FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BookCityFragment.class.getCanonicalName() + " must be set");
      }
      return new BookCityFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BookCityFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Smaller graph for RankFragment: its presenter takes the view and RankService through its
  // constructor, so there is no presenter members injector.
  private final class RankFragmentSubcomponentImpl
      implements FragmentBindModule_RankFragment.RankFragmentSubcomponent {
    private Provider<RankFragment> seedInstanceProvider;

    private Provider<RankContract.View> provideViewProvider;

    private Provider<RankPresenter> rankPresenterProvider;

    private MembersInjector<RankFragment> rankFragmentMembersInjector;

    private RankFragmentSubcomponentImpl(RankFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RankFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = (Provider) seedInstanceProvider;
      // Each get calls the RankPresenter constructor with the seeded fragment as view and the
      // shared RankService.
      this.rankPresenterProvider =
          RankPresenter_Factory.create(provideViewProvider, provideRankServiceProvider);
      this.rankFragmentMembersInjector =
          RankFragment_MembersInjector.create(supportFragmentInjectorProvider, rankPresenterProvider);
    }

    @Override
    public void inject(RankFragment fragment) {
      rankFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // Builder for RankFragment, with the same null and unseeded checks as the other fragment
  // builders.
  private final class RankFragmentSubcomponentBuilder
      extends FragmentBindModule_RankFragment.RankFragmentSubcomponent.Builder {
    private RankFragment seedInstance;

    @Override
    public FragmentBindModule_RankFragment.RankFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RankFragment.class.getCanonicalName() + " must be set");
      }
      return new RankFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RankFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Graph for MineFragment, declared in FragmentBindModule_MeFragment. Of all the presenters, only
  // this one also receives the CompositeSubscription provider.
  private final class MineFragmentSubcomponentImpl
      implements FragmentBindModule_MeFragment.MineFragmentSubcomponent {
    private Provider<MineFragment> seedInstanceProvider;

    private Provider<MineContract.View> provideViewProvider;

    private MembersInjector<MinePresenter> minePresenterMembersInjector;

    private Provider<MinePresenter> minePresenterProvider;

    private MembersInjector<MineFragment> mineFragmentMembersInjector;

    private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MineFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = (Provider) seedInstanceProvider;
      // Because provideSubscriptionsProvider is not cached, each presenter built here gets
      // whatever CommonModule's factory returns on that get, not a subscription held by this
      // component. Token and reading services come from the shared cached providers.
      this.minePresenterMembersInjector =
          MinePresenter_MembersInjector.create(
              provideViewProvider,
              provideTokenServiceProvider,
              provideReadingServiceProvider,
              provideSubscriptionsProvider);
      this.minePresenterProvider =
          MinePresenter_Factory.create(minePresenterMembersInjector);
      this.mineFragmentMembersInjector =
          MineFragment_MembersInjector.create(
              supportFragmentInjectorProvider, minePresenterProvider);
    }

    @Override
    public void inject(MineFragment fragment) {
      mineFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // Builder for MineFragment; null seeds are refused and build throws when nothing was seeded.
  private final class MineFragmentSubcomponentBuilder
      extends FragmentBindModule_MeFragment.MineFragmentSubcomponent.Builder {
    private MineFragment seedInstance;

    @Override
    public FragmentBindModule_MeFragment.MineFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
      }
      return new MineFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MineFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Graph for CategoryFragment. Its presenter is built through its constructor, with the view and
  // CategoryService as arguments and no member injection.
  private final class CategoryFragmentSubcomponentImpl
      implements FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent {
    private Provider<CategoryFragment> seedInstanceProvider;

    private Provider<CategoryContract.View> provideViewProvider;

    private Provider<CategoryPresenter> categoryPresenterProvider;

    private MembersInjector<CategoryFragment> categoryFragmentMembersInjector;

    private CategoryFragmentSubcomponentImpl(CategoryFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CategoryFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = (Provider) seedInstanceProvider;
      // MembersInjectors.noOp leaves the new presenter as the constructor made it, so the view and
      // CategoryService passed here are all it receives.
      this.categoryPresenterProvider =
          CategoryPresenter_Factory.create(
              MembersInjectors.noOp(), provideViewProvider, provideCategoryServiceProvider);
      this.categoryFragmentMembersInjector =
          CategoryFragment_MembersInjector.create(
              supportFragmentInjectorProvider, categoryPresenterProvider);
    }

    @Override
    public void inject(CategoryFragment fragment) {
      categoryFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class CategoryFragmentSubcomponentBuilder
      extends FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent.Builder {
    private CategoryFragment seedInstance;

    @Override
    public FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CategoryFragment.class.getCanonicalName() + " must be set");
      }
      return new CategoryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CategoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Graph for SearchFragment; the same as the category graph except that the presenter's
  // constructor takes BookService.
  private final class SearchFragmentSubcomponentImpl
      implements FragmentBindModule_SearchFragment.SearchFragmentSubcomponent {
    private Provider<SearchFragment> seedInstanceProvider;

    private Provider<SearchContract.View> provideViewProvider;

    private Provider<SearchPresenter> searchPresenterProvider;

    private MembersInjector<SearchFragment> searchFragmentMembersInjector;

    private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = (Provider) seedInstanceProvider;
      // The search presenter uses the cached BookService that the bookshelf, book-city and book
      // screens also receive.
      this.searchPresenterProvider =
          SearchPresenter_Factory.create(
              MembersInjectors.noOp(), provideViewProvider, provideBookServiceProvider);
      this.searchFragmentMembersInjector =
          SearchFragment_MembersInjector.create(
              supportFragmentInjectorProvider, searchPresenterProvider);
    }

    @Override
    public void inject(SearchFragment fragment) {
      searchFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // Builder for SearchFragment, following the same seed rules as the other builders.
  private final class SearchFragmentSubcomponentBuilder
      extends FragmentBindModule_SearchFragment.SearchFragmentSubcomponent.Builder {
    private SearchFragment seedInstance;

    @Override
    public FragmentBindModule_SearchFragment.SearchFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Graph for BookFragment: a constructor-injected presenter with the fragment as view and the
  // shared BookService.
  private final class BookFragmentSubcomponentImpl
      implements FragmentBindModule_BookFragment.BookFragmentSubcomponent {
    private Provider<BookFragment> seedInstanceProvider;

    private Provider<BookContract.View> provideViewProvider;

    private Provider<BookPresenter> bookPresenterProvider;

    private MembersInjector<BookFragment> bookFragmentMembersInjector;

    private BookFragmentSubcomponentImpl(BookFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BookFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = (Provider) seedInstanceProvider;
      // noOp member injection again, so each get returns the presenter exactly as its constructor
      // built it.
      this.bookPresenterProvider =
          BookPresenter_Factory.create(
              MembersInjectors.noOp(), provideViewProvider, provideBookServiceProvider);
      this.bookFragmentMembersInjector =
          BookFragment_MembersInjector.create(
              supportFragmentInjectorProvider, bookPresenterProvider);
    }

    @Override
    public void inject(BookFragment fragment) {
      bookFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // Builder for BookFragment; build throws IllegalStateException if seedInstance was never called.
  private final class BookFragmentSubcomponentBuilder
      extends FragmentBindModule_BookFragment.BookFragmentSubcomponent.Builder {
    private BookFragment seedInstance;

    @Override
    public FragmentBindModule_BookFragment.BookFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BookFragment.class.getCanonicalName() + " must be set");
      }
      return new BookFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BookFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Graph for FeedbacksFragment. As with bookshelf, the presenter is constructed with no arguments
  // and then receives its view and FeedbackService through member injection.
  private final class FeedbacksFragmentSubcomponentImpl
      implements FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent {
    private Provider<FeedbacksFragment> seedInstanceProvider;

    private Provider<FeedbacksContract.View> provideViewProvider;

    private MembersInjector<FeedbacksPresenter> feedbacksPresenterMembersInjector;

    private Provider<FeedbacksPresenter> feedbacksPresenterProvider;

    private MembersInjector<FeedbacksFragment> feedbacksFragmentMembersInjector;

    private FeedbacksFragmentSubcomponentImpl(FeedbacksFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeedbacksFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = (Provider) seedInstanceProvider;
      // FeedbackService is the only service this screen uses, and it is the cached instance from
      // the outer component.
      this.feedbacksPresenterMembersInjector =
          FeedbacksPresenter_MembersInjector.create(provideViewProvider, provideFeedbackServiceProvider);
      this.feedbacksPresenterProvider =
          FeedbacksPresenter_Factory.create(feedbacksPresenterMembersInjector);
      this.feedbacksFragmentMembersInjector =
          FeedbacksFragment_MembersInjector.create(
              supportFragmentInjectorProvider, feedbacksPresenterProvider);
    }

    @Override
    public void inject(FeedbacksFragment fragment) {
      feedbacksFragmentMembersInjector.injectMembers(fragment);
    }
  }

  // Builder for FeedbacksFragment, with the same null and unseeded checks as the other builders.
  private final class FeedbacksFragmentSubcomponentBuilder
      extends FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent.Builder {
    private FeedbacksFragment seedInstance;

    @Override
    public FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FeedbacksFragment.class.getCanonicalName() + " must be set");
      }
      return new FeedbacksFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbacksFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Graph for MainActivity, the single activity binding. The activity is both the seed and the
  // MainContract view, and it receives the support and framework fragment dispatchers along with
  // its presenter.
  private final class MainActivitySubcomponentImpl
      implements ActivityBindModule_MainActivity.MainActivitySubcomponent {
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<MainPresenter> mainPresenterMembersInjector;

    private Provider<MainActivity> seedInstanceProvider;

    private Provider<MainContract.View> provideViewProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Set first because it does not depend on the seed. Each presenter is given a MainModel both
      // as a constructor argument and through this members injector, each drawn from its own
      // MainModel_Factory.
      this.mainPresenterMembersInjector =
          MainPresenter_MembersInjector.create(MainModel_Factory.create());
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = (Provider) seedInstanceProvider;
      // Each get constructs a MainPresenter with the activity as view and a model, then runs the
      // members injector above on it before returning it.
      this.mainPresenterProvider =
          MainPresenter_Factory.create(
              mainPresenterMembersInjector,
              provideViewProvider,
              MainModel_Factory.create());
      // The framework fragment dispatcher passed here has an empty map. Only support fragments
      // from the eight-entry map can be injected through the dispatchers the activity holds.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mainPresenterProvider);
    }

    /**
     * Runs once per dispatch. A second call would replace the activity's presenter with a new one,
     * because mainPresenterProvider does not cache.
     */
    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }
  }

  // Created per dispatch by mainActivitySubcomponentBuilderProvider; create seeds it and then
  // builds it.
  private final class MainActivitySubcomponentBuilder
      extends ActivityBindModule_MainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    /**
     * Throws IllegalStateException naming MainActivity when build runs without a seed.
     */
    @Override
    public ActivityBindModule_MainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
