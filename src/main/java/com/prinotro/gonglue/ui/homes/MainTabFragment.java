/*
 * Hosts three tabs as child fragments and switches between them by hiding and showing, not
 * replacing. The tab radio buttons call onChangeTab. It hides the previous tab's fragment and
 * shows the new one, creating it and adding it to R.id.host under its tag on the first visit.
 * StrategyTabHost maps each button id to a tag and a fragment class. currentTabId records the
 * shown tab. onViewCreated checks the main tab, which fires the first switch.
 */
package com.prinotro.gonglue.ui.homes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.core.BaseFragment;
import com.prinotro.gonglue.ui.homes.complete.CompletePageFragment;
import com.prinotro.gonglue.ui.homes.home.HomePageFragment;
import com.prinotro.gonglue.ui.more.MoreFragment;
import com.prinotro.gonglue.ui.recommends.RecommendTabFragment;

public class MainTabFragment extends BaseFragment {
    @BindView(R.id.tab_bar)
    RadioGroup mTabBar;
    @BindView(R.id.title)
    TextView mToolbarTitle;
    /**
     * -1 means no tab is shown yet. Its tag matches no added fragment, so the first switch has
     * nothing to hide.
     */
    private int currentTabId = -1;

    @OnClick(R.id.toolbar_more)
    public void clickMore() {
        start(new MoreFragment());
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_main_tab;
    }

    @OnCheckedChanged({
            R.id.tab_main,
            R.id.tab_recommend,
            R.id.tab_complete
    })
    void onChangeTab(CompoundButton button, boolean isChecked) {
        int id = button.getId();
        // Unchecking the old button also calls this method with isChecked false, and re-selecting
        // the current tab is ignored, so each real switch runs exactly once.
        if (isChecked && currentTabId != id) {
            String oldTag = StrategyTabHost.tagOf(currentTabId);
            Fragment oldFragment = getChildFragmentManager().findFragmentByTag(oldTag);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (oldFragment != null) {
                // hide only changes visibility, so the user-visible and menu flags are cleared
                // here to tell the child it is off screen.
                oldFragment.setUserVisibleHint(false);
                oldFragment.setMenuVisibility(false);
                ft.hide(oldFragment);
            }

            String newTag = StrategyTabHost.tagOf(id);
            Fragment newFragment = getChildFragmentManager().findFragmentByTag(newTag);
            if (newFragment != null) {
                newFragment.setMenuVisibility(true);
                newFragment.setUserVisibleHint(true);
                ft.show(newFragment);
            } else {
                // On a first visit the fragment is built from the enum's class name and tagged, so
                // later switches find it by tag instead of creating another.
                ft.add(R.id.host,
                        Fragment.instantiate(button.getContext(),
                                StrategyTabHost.fromId(id).fName), newTag);
            }

            // Allowing state loss lets a switch commit even after the state has been saved. The
            // cost is that the switch is forgotten if that state is restored.
            ft.commitAllowingStateLoss();
            currentTabId = id;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        ButterKnife.bind(this, view);
        // Checking the main tab fires onChangeTab, which adds the first child fragment.
        // ButterKnife.bind must run before this line or mTabBar is null.
        mTabBar.check(StrategyTabHost.MAIN.id);
        mToolbarTitle.setText(getString(R.string.game_name));
    }

    private enum StrategyTabHost {
        MAIN(R.id.tab_main, HomePageFragment.class),
        COMPLETE(R.id.tab_complete, CompletePageFragment.class),
        RECOMMEND(R.id.tab_recommend, RecommendTabFragment.class);

        public int id;
        public String fName;

        StrategyTabHost(int id, Class<? extends BaseFragment> fClass) {
            this.id = id;
            this.fName = fClass.getName();
        }

        /**
         * The tag embeds the raw view id, so id 5 gives "StrategyTabHost:5". The same function
         * finds the old fragment from currentTabId.
         */
        public static String tagOf(int id) {
            return "StrategyTabHost:" + id;
        }

        public static StrategyTabHost fromId(int id) {
            // Any id other than MAIN's or COMPLETE's falls through to RECOMMEND. An unknown id
            // therefore opens the recommend fragment.
            return id == MAIN.id ? MAIN : id == COMPLETE.id ? COMPLETE : RECOMMEND;
        }
    }
}
