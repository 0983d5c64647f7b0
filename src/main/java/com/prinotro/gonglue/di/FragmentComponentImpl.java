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

/**
 * Creates the presenters from the app component's api client and injects them into the fragments.
 */

public final class FragmentComponentImpl implements FragmentComponent {
  /**
   * Every presenter provider below is built from this one api client source.
   */
  private b.a.a_2<ApiClient> appServiceProvider;

  private b.a.a_2<HomePresenter> presenterProvider;
  private a.b_2<HomePageFragment> homeFragmentInjector;

  private b.a.a_2<CategoriesPresenter> categoriesPresenterProvider;
  private a.b_2<GameCategoriesFragment> categoriesFragmentInjector;

  private b.a.a_2<CompletePresenter> completePresenterProvider;
  private a.b_2<CompletePageFragment> completeFragmentInjector;

  private b.a.a_2<CategoryPresenter> categoryPresenterProvider;
  private a.b_2<CategoryPageFragment> categoryFragmentInjector;

  private b.a.a_2<RankPresenter> rankPresenterProvider;
  private a.b_2<RankPageFragment> rankFragmentInjector;

  private b.a.a_2<RecommendPresenter> recommendPresenterProvider;
  private a.b_2<RecommendPageFragment> recommendFragmentInjector;

  private b.a.a_2<NewestPresenter> newestPresenterProvider;
  private a.b_2<NewestPageFragment> newestFragmentInjector;

  private b.a.a_2<MorePresenter> morePresenterProvider;

  private a.b_2<MoreFragment> moreFragmentInjector;

  private b.a.a_2<AboutPresenter> aboutPresenterProvider;
  private a.b_2<AboutFragment> aboutFragmentInjector;
  private b.a.a_2<ListPresenter> listPresenterProvider;
  private a.b_2<ListFragment> listFragmentInjector;
  private b.a.a_2<FeedBackPresenter> feedBackPresenterProvider;
  private a.b_2<FeedBackFragment> feedBackFragmentInjector;
  private b.a.a_2<ArticlePresenter> detailPresenterProvider;
  private a.b_2<DetailFragment> detailFragmentInjector;

  private b.a.a_2<SearchPresenter> searchPresenterProvider;
  private a.b_2<SearchFragment> searchFragmentInjector;

  /**
   * This is checked only when assertions are enabled. build() is the only caller and always passes
   * itself.
   */
  private FragmentComponentImpl(
      FragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);

  }

  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final FragmentComponentBuilder builder) {

    // builder.appComponent is copied when this provider is created, so later changes to the
    // builder do not reach it. Each get() asks the app component again.
    this.appServiceProvider = new a.a.c() {
      private final AppComponent appComponent = builder.appComponent;

      public ApiClient getAppService() {
        return a.a.d.a(appComponent.getAppService(),
            "Cannot return null from a non-@Nullable component method");
      }

      @Override public Object get() {
        return getAppService();
      }
    };
    //home page
    this.presenterProvider =
        a.a.e.a(
            HomePresenterFactory.create(appServiceProvider));

    // The injector takes the provider field as it stands now, so each presenter provider must be
    // assigned before its injector. Swapping the two would hand the injector null.
    this.homeFragmentInjector =
        HomePageFragmentInjector.create(presenterProvider);
    //game categories
    this.categoriesPresenterProvider =
        a.a.e.a(
            CategoriesPresenter_Factory
                .create(appServiceProvider));

    this.categoriesFragmentInjector =
        CategoriesFragment_MembersInjector
            .create(categoriesPresenterProvider);
    //complete page
    this.completePresenterProvider =
        a.a.e.a(
            CompletePresenter_Factory.create(appServiceProvider));

    this.completeFragmentInjector =
        CompletePageFragment_MembersInjector
            .create(completePresenterProvider);

    //category page
    this.categoryPresenterProvider =
        a.a.e.a(
            CategoryPresenter_Factory.create(appServiceProvider));

    this.categoryFragmentInjector =
        CategoryPageFragment_MembersInjector
            .create(categoryPresenterProvider);

    // rank page
    this.rankPresenterProvider =
        a.a.e.a(
            RankPresenterFactory.create(appServiceProvider));

    this.rankFragmentInjector =
        RankPageMembersInjector
            .create(rankPresenterProvider);



    // newest page
    this.newestPresenterProvider =
        a.a.e.a(
            NewestPresenter_Factory.create(appServiceProvider));

    this.newestFragmentInjector =
        NewestPageFragment_MembersInjector
            .create(newestPresenterProvider);


    //show more
    this.morePresenterProvider =
        a.a.e.a(
            MorePresenterFactory.create(appServiceProvider));
    this.moreFragmentInjector =
        MoreFragmentMembersInjector
            .create(morePresenterProvider);


    //about
    this.aboutPresenterProvider =
        a.a.e.a(
            AboutPresenterFactory.create(appServiceProvider));
    this.aboutFragmentInjector =
        AboutFragmentInjector
            .create(aboutPresenterProvider);

    //game list
    this.listPresenterProvider =
        a.a.e.a(
            ListPresenterFactory.create(appServiceProvider));
    this.listFragmentInjector =
        ListFragmentMembersInjector
            .create(listPresenterProvider);

    //recommend
    this.recommendPresenterProvider =
        RecommendPresenterFactory.create(appServiceProvider);

    this.recommendFragmentInjector =
        RecommendPageMembersInjector
            .create(recommendPresenterProvider);

    this.feedBackPresenterProvider =
        a.a.e.a(
            FeedBackPresenterFactory.create(appServiceProvider));

    this.feedBackFragmentInjector =
        FeedBackFragmentMembersInjector
            .create(feedBackPresenterProvider);

    //article detail
    this.detailPresenterProvider =
        a.a.e.a(
        ArticlePresenterFactory
            .create(appServiceProvider));
    this.detailFragmentInjector =
        DetailFragmentInjector
            .create(detailPresenterProvider);



    this.searchPresenterProvider =
        a.a.e.a(
            SearchPresenter_Factory.create(appServiceProvider));

    this.searchFragmentInjector =
        SearchFragment_MembersInjector.create(searchPresenterProvider);

  }

  /**
   * Every inject method forwards to an injector that the constructor's call to initialize() always
   * assigns first, so none of them sees a null injector.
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


  public static final class FragmentComponentBuilder {
    private AppComponent appComponent;

    private FragmentComponentBuilder() {
    }

    public FragmentComponentBuilder setAppComponent(
        AppComponent appComponent) {
      this.appComponent = a.a.d.a(appComponent);
      return this;
    }

    /**
     * An app component is required; for example, builder().build() without setAppComponent throws
     * IllegalStateException.
     */
    public FragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName()
                + " must be set");
      }
      return new FragmentComponentImpl(this);
    }
  }
}
