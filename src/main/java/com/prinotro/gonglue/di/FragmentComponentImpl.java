/*
 * Builds one members injector per fragment type on top of an ApiClient obtained from an
 * AppComponent. The builder requires the AppComponent. build then runs initialize, which wraps
 * that component in a provider, hands it to a presenter factory for each page, wraps all but the
 * recommend presenter provider in DoubleCheck, and feeds each provider into its fragment's members
 * injector. Each inject overload only passes its fragment to the matching injector, so the state
 * shared across calls is the set of presenter providers.
 */
package com.prinotro.gonglue.di;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.ui.about.AboutFragment;
import com.prinotro.gonglue.ui.about.AboutFragmentInjector;
import com.prinotro.gonglue.ui.about.AboutPresenter;
import com.prinotro.gonglue.ui.about.AboutPresenterFactory;
import com.prinotro.gonglue.ui.article.ArticlePresenter;
import com.prinotro.gonglue.ui.article.ArticlePresenterFactory;
import com.prinotro.gonglue.ui.article.DetailFragment;
import com.prinotro.gonglue.ui.article.DetailFragmentInjector;
import com.prinotro.gonglue.ui.feekback.FeedBackFragment;
import com.prinotro.gonglue.ui.feekback.FeedBackFragmentMembersInjector;
import com.prinotro.gonglue.ui.feekback.FeedBackPresenter;
import com.prinotro.gonglue.ui.feekback.FeedBackPresenterFactory;
import com.prinotro.gonglue.ui.homes.complete.CompletePageFragment;
import com.prinotro.gonglue.ui.homes.complete.CompletePageFragment_MembersInjector;
import com.prinotro.gonglue.ui.homes.complete.CompletePresenter;
import com.prinotro.gonglue.ui.homes.complete.CompletePresenter_Factory;
import com.prinotro.gonglue.ui.homes.game.CategoriesFragment_MembersInjector;
import com.prinotro.gonglue.ui.homes.game.CategoriesPresenter;
import com.prinotro.gonglue.ui.homes.game.CategoriesPresenter_Factory;
import com.prinotro.gonglue.ui.homes.game.GameCategoriesFragment;
import com.prinotro.gonglue.ui.homes.home.HomePageFragment;
import com.prinotro.gonglue.ui.homes.home.HomePageFragmentInjector;
import com.prinotro.gonglue.ui.homes.home.HomePresenter;
import com.prinotro.gonglue.ui.homes.home.HomePresenterFactory;
import com.prinotro.gonglue.ui.list.ListFragment;
import com.prinotro.gonglue.ui.list.ListFragmentMembersInjector;
import com.prinotro.gonglue.ui.list.ListPresenter;
import com.prinotro.gonglue.ui.list.ListPresenterFactory;
import com.prinotro.gonglue.ui.more.MoreFragment;
import com.prinotro.gonglue.ui.more.MoreFragmentMembersInjector;
import com.prinotro.gonglue.ui.more.MorePresenter;
import com.prinotro.gonglue.ui.more.MorePresenterFactory;
import com.prinotro.gonglue.ui.recommends.category.CategoryPageFragment;
import com.prinotro.gonglue.ui.recommends.category.CategoryPageFragment_MembersInjector;
import com.prinotro.gonglue.ui.recommends.category.CategoryPresenter;
import com.prinotro.gonglue.ui.recommends.category.CategoryPresenter_Factory;
import com.prinotro.gonglue.ui.recommends.newest.NewestPageFragment;
import com.prinotro.gonglue.ui.recommends.newest.NewestPageFragment_MembersInjector;
import com.prinotro.gonglue.ui.recommends.newest.NewestPresenter;
import com.prinotro.gonglue.ui.recommends.newest.NewestPresenter_Factory;
import com.prinotro.gonglue.ui.recommends.rank.RankPageFragment;
import com.prinotro.gonglue.ui.recommends.rank.RankPageMembersInjector;
import com.prinotro.gonglue.ui.recommends.rank.RankPresenter;
import com.prinotro.gonglue.ui.recommends.rank.RankPresenterFactory;
import com.prinotro.gonglue.ui.recommends.recommend.RecommendPageFragment;
import com.prinotro.gonglue.ui.recommends.recommend.RecommendPageMembersInjector;
import com.prinotro.gonglue.ui.recommends.recommend.RecommendPresenter;
import com.prinotro.gonglue.ui.recommends.recommend.RecommendPresenterFactory;
import com.prinotro.gonglue.ui.search.SearchFragment;
import com.prinotro.gonglue.ui.search.SearchFragment_MembersInjector;
import com.prinotro.gonglue.ui.search.SearchPresenter;
import com.prinotro.gonglue.ui.search.SearchPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the presenters from the app component's api client and injects them into the fragments.
 */

public final class FragmentComponentImpl implements FragmentComponent {
  /**
   * Shared by every presenter factory below. It asks the app component for the api client on every
   * get() and keeps no copy itself.
   */
  private Provider<ApiClient> appServiceProvider;

  /**
   * Each presenter provider below is paired with the members injector that follows it, and
   * initialize builds the injector from it.
   */
  private Provider<HomePresenter> presenterProvider;
  private MembersInjector<HomePageFragment> homeFragmentInjector;

  private Provider<CategoriesPresenter> categoriesPresenterProvider;
  private MembersInjector<GameCategoriesFragment> categoriesFragmentInjector;

  private Provider<CompletePresenter> completePresenterProvider;
  private MembersInjector<CompletePageFragment> completeFragmentInjector;

  private Provider<CategoryPresenter> categoryPresenterProvider;
  private MembersInjector<CategoryPageFragment> categoryFragmentInjector;

  private Provider<RankPresenter> rankPresenterProvider;
  private MembersInjector<RankPageFragment> rankFragmentInjector;

  private Provider<RecommendPresenter> recommendPresenterProvider;
  private MembersInjector<RecommendPageFragment> recommendFragmentInjector;

  private Provider<NewestPresenter> newestPresenterProvider;
  private MembersInjector<NewestPageFragment> newestFragmentInjector;

  private Provider<MorePresenter> morePresenterProvider;

  private MembersInjector<MoreFragment> moreFragmentInjector;

  private Provider<AboutPresenter> aboutPresenterProvider;
  private MembersInjector<AboutFragment> aboutFragmentInjector;
  private Provider<ListPresenter> listPresenterProvider;
  private MembersInjector<ListFragment> listFragmentInjector;
  private Provider<FeedBackPresenter> feedBackPresenterProvider;
  private MembersInjector<FeedBackFragment> feedBackFragmentInjector;
  private Provider<ArticlePresenter> detailPresenterProvider;
  private MembersInjector<DetailFragment> detailFragmentInjector;

  private Provider<SearchPresenter> searchPresenterProvider;
  private MembersInjector<SearchFragment> searchFragmentInjector;

  /**
   * Private so that instances come only from the builder, which has already checked the app
   * component.
   */
  private FragmentComponentImpl(
      FragmentComponentBuilder builder) {
    // The assert only runs with assertions enabled; build has already rejected a missing app
    // component.
    assert builder != null;
    initialize(builder);

  }

  /**
   * Set the app component on the returned builder, then call build.
   */
  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final FragmentComponentBuilder builder) {

    // An anonymous Factory adapts the AppComponent to a Provider, so the presenter factories can
    // take it like any other dependency.
    this.appServiceProvider = new Factory<ApiClient>() {
      // The component is read from the builder once, here, so setting a different one on the
      // builder afterwards does not affect this instance.
      private final AppComponent appComponent = builder.appComponent;

      public ApiClient getAppService() {
        // checkNotNull turns a null api client into an exception carrying this message, instead of
        // letting null reach a presenter.
        return Preconditions.checkNotNull(appComponent.getAppService(),
            "Cannot return null from a non-@Nullable component method");
      }

      @Override public ApiClient get() {
        return getAppService();
      }
    };
    //home page
    this.presenterProvider =
        DoubleCheck.provider(
            HomePresenterFactory.create(appServiceProvider));

    // The home presenter provider above is wrapped in DoubleCheck, so its first get() creates the
    // presenter and later calls return that same one. The injector built here draws from that
    // cached provider.
    this.homeFragmentInjector =
        HomePageFragmentInjector.create(presenterProvider);
    //game categories
    this.categoriesPresenterProvider =
        DoubleCheck.provider(
            CategoriesPresenter_Factory
                .create(appServiceProvider));

    // The pages below follow the same pattern: a DoubleCheck presenter provider over the shared
    // api client provider, then an injector built over it.
    this.categoriesFragmentInjector =
        CategoriesFragment_MembersInjector
            .create(categoriesPresenterProvider);
    //complete page
    this.completePresenterProvider =
        DoubleCheck.provider(
            CompletePresenter_Factory.create(appServiceProvider));

    // The pages can be wired in any order relative to each other, since each presenter provider
    // depends only on appServiceProvider, which must be set first.
    this.completeFragmentInjector =
        CompletePageFragment_MembersInjector
            .create(completePresenterProvider);

    //category page
    this.categoryPresenterProvider =
        DoubleCheck.provider(
            CategoryPresenter_Factory.create(appServiceProvider));

    this.categoryFragmentInjector =
        CategoryPageFragment_MembersInjector
            .create(categoryPresenterProvider);

    // rank page
    this.rankPresenterProvider =
        DoubleCheck.provider(
            RankPresenterFactory.create(appServiceProvider));

    this.rankFragmentInjector =
        RankPageMembersInjector
            .create(rankPresenterProvider);



    // newest page
    this.newestPresenterProvider =
        DoubleCheck.provider(
            NewestPresenter_Factory.create(appServiceProvider));

    // Only providers are passed to the injectors here; DoubleCheck itself does not create a
    // presenter until get() is called.
    this.newestFragmentInjector =
        NewestPageFragment_MembersInjector
            .create(newestPresenterProvider);


    //show more
    this.morePresenterProvider =
        DoubleCheck.provider(
            MorePresenterFactory.create(appServiceProvider));
    this.moreFragmentInjector =
        MoreFragmentMembersInjector
            .create(morePresenterProvider);


    //about
    this.aboutPresenterProvider =
        DoubleCheck.provider(
            AboutPresenterFactory.create(appServiceProvider));
    this.aboutFragmentInjector =
        AboutFragmentInjector
            .create(aboutPresenterProvider);

    //game list
    this.listPresenterProvider =
        DoubleCheck.provider(
            ListPresenterFactory.create(appServiceProvider));
    this.listFragmentInjector =
        ListFragmentMembersInjector
            .create(listPresenterProvider);

    //recommend
    this.recommendPresenterProvider =
        RecommendPresenterFactory.create(appServiceProvider);

    // The recommend presenter provider just above is the only one here not wrapped in DoubleCheck.
    // This component therefore keeps no single recommend presenter, and each get() goes to
    // RecommendPresenterFactory.
    this.recommendFragmentInjector =
        RecommendPageMembersInjector
            .create(recommendPresenterProvider);

    this.feedBackPresenterProvider =
        DoubleCheck.provider(
            FeedBackPresenterFactory.create(appServiceProvider));

    this.feedBackFragmentInjector =
        FeedBackFragmentMembersInjector
            .create(feedBackPresenterProvider);

    //article detail
    this.detailPresenterProvider =
        DoubleCheck.provider(
        ArticlePresenterFactory
            .create(appServiceProvider));
    // DetailFragment's presenter is an ArticlePresenter held in detailPresenterProvider, so look
    // for this page by its fragment name and not its presenter type when changing it.
    this.detailFragmentInjector =
        DetailFragmentInjector
            .create(detailPresenterProvider);



    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchPresenter_Factory.create(appServiceProvider));

    // Each inject overload relies on initialize having assigned its injector, which the private
    // constructor guarantees by calling initialize.
    this.searchFragmentInjector =
        SearchFragment_MembersInjector.create(searchPresenterProvider);

  }

  /**
   * Each inject overload only forwards to the members injector built in initialize for that
   * fragment type; that injector and its presenter provider decide what is set on the fragment.
   */
  @Override
  public void inject(HomePageFragment homePageFragment) {
    homeFragmentInjector.injectMembers(homePageFragment);
  }

  @Override
  public void inject(GameCategoriesFragment gameCategoriesFragment) {
    categoriesFragmentInjector.injectMembers(gameCategoriesFragment);
  }

  @Override
  public void inject(CompletePageFragment completePageFragment) {
    completeFragmentInjector.injectMembers(completePageFragment);
  }

  @Override
  public void inject(CategoryPageFragment categoryPageFragment) {
    categoryFragmentInjector.injectMembers(categoryPageFragment);
  }

  @Override
  public void inject(RankPageFragment rankPageFragment) {
    rankFragmentInjector.injectMembers(rankPageFragment);
  }

  @Override
  public void inject(RecommendPageFragment recommendPageFragment) {
    // Recommend fragments draw from the uncached presenter provider, unlike the other pages.
    recommendFragmentInjector.injectMembers(recommendPageFragment);
  }

  @Override
  public void inject(NewestPageFragment newestPageFragment) {
    newestFragmentInjector.injectMembers(newestPageFragment);
  }

  @Override
  public void inject(MoreFragment fragment) {
    moreFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AboutFragment fragment) {
    aboutFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ListFragment listFragment) {
    listFragmentInjector.injectMembers(listFragment);
  }

  @Override
  public void inject(FeedBackFragment feedBackFragment) {
    feedBackFragmentInjector.injectMembers(feedBackFragment);
  }

  @Override
  public void inject(DetailFragment detailFragment) {
    detailFragmentInjector.injectMembers(detailFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    searchFragmentInjector.injectMembers(searchFragment);
  }


  /**
   * Collects the one required dependency, the app component, before a component can be built.
   */
  public static final class FragmentComponentBuilder {
    private AppComponent appComponent;

    private FragmentComponentBuilder() {
    }

    public FragmentComponentBuilder setAppComponent(
        AppComponent appComponent) {
      // Passing null throws at once from checkNotNull rather than at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FragmentComponent build() {
      // Calling build without setAppComponent throws IllegalStateException naming AppComponent,
      // since appServiceProvider would have nothing to ask.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName()
                + " must be set");
      }
      // Each build call constructs a new component with its own presenter caches, even when the
      // same app component is reused.
      return new FragmentComponentImpl(this);
    }
  }
}
