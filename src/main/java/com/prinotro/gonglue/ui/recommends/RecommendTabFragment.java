/*
 * Shows four recommendation pages in a ViewPager that is kept in step with a radio-button tab bar.
 * RecommendTabHost fixes the page order, each page's fragment class and its radio id, and both
 * directions of the sync go through its index lookups. TabPagerAdapter creates each page fragment
 * once in the child fragment manager and finds it again by tag. It hides or shows fragments
 * instead of removing them, batching those changes into one transaction per pager update.
 * setPrimaryItem moves the menu and user-visible flags to the current page's fragment.
 */
package com.prinotro.gonglue.ui.recommends;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.core.BaseFragment;
import com.prinotro.gonglue.ui.recommends.category.CategoryPageFragment;
import com.prinotro.gonglue.ui.recommends.newest.NewestPageFragment;
import com.prinotro.gonglue.ui.recommends.rank.RankPageFragment;
import com.prinotro.gonglue.ui.recommends.recommend.RecommendPageFragment;

public class RecommendTabFragment extends BaseFragment {
    @BindView(R.id.tabs)
    RadioGroup mTabbar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    /**
     * An id not found in RecommendTabHost falls back to page 0.
     */
    final void onTabChecked(RadioGroup group, int checkedId) {
        mViewPager.setCurrentItem(RecommendTabHost.indexOfId(checkedId), true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recommend_tab;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds mTabbar and mViewPager here, before the code below uses them.
        ButterKnife.bind(this, view);
        
        // The child fragment manager keeps the page fragments under this fragment, so they can be
        // found again by tag while this fragment lives.
        mViewPager.setAdapter(new TabPagerAdapter(
                getContext(), getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Pager and tabs update each other. The exchange stops because RadioGroup.check
                // ignores an id that is already checked.
                mTabbar.check(RecommendTabHost.idAt(position));
            }
        });
        mTabbar.setOnCheckedChangeListener(
                (group, checkedId) -> {
                        onTabChecked(group, checkedId);
                });
        // Checking RANK fires the listener above, which moves the pager to index 0, the first
        // page.
        mTabbar.check(RecommendTabHost.RANK.id);
    }


    public static class TabPagerAdapter extends PagerAdapter {
        private final Context context;
        private final FragmentManager fragmentManager;
        private FragmentTransaction transaction = null;
        private Fragment primaryFragment = null;

        public TabPagerAdapter(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        private static String makeFragmentTag(int container, long id) {
            // Example: container id C and item id 2 give the tag android:switcher:C:2.
            // instantiateItem builds the same tag to find the fragment again.
            return "android:switcher:" + container + ":" + id;
        }

        public Fragment getItem(int position) {
            // Fragment.instantiate creates the page from its class name, so each page class needs
            // a public no-argument constructor. A position outside the enum's range throws.
            return Fragment.instantiate(
                    context, RecommendTabHost.values()[position].fName);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }

            // Hiding instead of removing keeps the fragment and its state in the manager, so
            // returning to the page shows the same instance.
            transaction.hide((Fragment) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (transaction != null) {
                // commitAllowingStateLoss does not throw when the state has already been saved.
                // executePendingTransactions runs the batch at once, so added fragments have views
                // before the pager matches them in isViewFromObject.
                transaction.commitAllowingStateLoss();
                transaction = null;
                fragmentManager.executePendingTransactions();
            }
        }

        @Override
        public int getCount() {
            return RecommendTabHost.values().length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }

            final long itemId = getItemId(position);

            // Do we already have this fragment?
            String name = makeFragmentTag(container.getId(), itemId);
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                transaction.show(fragment);
            } else {
                fragment = getItem(position);
                transaction.add(container.getId(), fragment,
                        makeFragmentTag(container.getId(), itemId));
            }
            // A page other than the current one starts hidden from the menu and marked not
            // user-visible. setPrimaryItem turns both on when it becomes current.
            if (fragment != primaryFragment) {
                fragment.setMenuVisibility(false);
                fragment.setUserVisibleHint(false);
            }

            return fragment;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((Fragment) object).getView() == view;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved. Pages are recovered through the tag lookup in
            // instantiateItem for as long as the fragments remain in the fragment manager.
            return null;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;
            if (fragment != primaryFragment) {
                if (primaryFragment != null) {
                    primaryFragment.setMenuVisibility(false);
                    primaryFragment.setUserVisibleHint(false);
                }
                if (fragment != null) {
                    fragment.setMenuVisibility(true);
                    fragment.setUserVisibleHint(true);
                }
                primaryFragment = fragment;
            }
        }

        @Override
        public void startUpdate(ViewGroup container) {
        }
    }

    /**
     * Declaration order is page order: RANK 0, CATEGORY 1, NEWEST 2, RECOMMEND 3. getCount is the
     * number of constants.
     */
    private enum RecommendTabHost {
        RANK(R.id.recommend_rank, RankPageFragment.class),
        CATEGORY(R.id.recommend_category, CategoryPageFragment.class),
        NEWEST(R.id.recommend_newest, NewestPageFragment.class),
        RECOMMEND(R.id.recommend_recommend, RecommendPageFragment.class);

        public int id;
        public String fName;

        RecommendTabHost(int id, Class<? extends BaseFragment> fragmentClass) {
            this.id = id;
            this.fName = fragmentClass.getName();
        }

        public static int indexOfId(int id) {
            final RecommendTabHost[] values = RecommendTabHost.values();
            for (int i = 0, l = values.length; i < l; i++) {
                if (id == values[i].id) {
                    return i;
                }
            }
            return 0;
        }

        public static int idAt(int index) {
            // Throws ArrayIndexOutOfBoundsException for an index outside 0 to 3. The pager only
            // reports positions below getCount, which is the enum's size.
            return RecommendTabHost.values()[index].id;
        }
    }
}
