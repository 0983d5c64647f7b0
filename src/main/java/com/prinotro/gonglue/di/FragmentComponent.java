/*
 * Lists the fragment types that can receive injected members, with one inject overload for each,
 * thirteen in all. Java chooses the overload from the argument's declared type at compile time, so
 * a fragment has to be passed as its own class for the matching injection to run.
 * FragmentComponentImpl supplies the implementation.
 */
package com.prinotro.gonglue.di;

import com.prinotro.gonglue.ui.about.AboutFragment;
import com.prinotro.gonglue.ui.article.DetailFragment;
import com.prinotro.gonglue.ui.feekback.FeedBackFragment;
import com.prinotro.gonglue.ui.homes.complete.CompletePageFragment;
import com.prinotro.gonglue.ui.homes.game.GameCategoriesFragment;
import com.prinotro.gonglue.ui.homes.home.HomePageFragment;
import com.prinotro.gonglue.ui.list.ListFragment;
import com.prinotro.gonglue.ui.more.MoreFragment;
import com.prinotro.gonglue.ui.recommends.category.CategoryPageFragment;
import com.prinotro.gonglue.ui.recommends.newest.NewestPageFragment;
import com.prinotro.gonglue.ui.recommends.rank.RankPageFragment;
import com.prinotro.gonglue.ui.recommends.recommend.RecommendPageFragment;
import com.prinotro.gonglue.ui.search.SearchFragment;

/**
 * Injects the presenters into every fragment registered here.
 */
public interface FragmentComponent {

  /**
   * Adding a fragment means adding an overload here, plus a matching presenter provider and
   * members injector in FragmentComponentImpl.
   */
  void inject(HomePageFragment homePageFragment);

  void inject(GameCategoriesFragment gameCategoriesFragment);

  void inject(CompletePageFragment completePageFragment);

  void inject(CategoryPageFragment categoryPageFragment);

  void inject(RankPageFragment rankPageFragment);

  void inject(RecommendPageFragment recommendPageFragment);

  void inject(NewestPageFragment newestPageFragment);


  void inject(MoreFragment fragment);

  void inject(AboutFragment fragment);

  void inject(ListFragment listFragment);

  void inject(FeedBackFragment feedBackFragment);

  void inject(DetailFragment detailFragment);

  void inject(SearchFragment searchFragment);
}
