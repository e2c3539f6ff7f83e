/*
 * Hosts a three-page swipeable walkthrough. setupViewPager links the pager to two horizontal
 * scroll views, a fade page transformer, a TutorialAdapter and a circle indicator. The adapter
 * pulls its pages back from getPageFragments through TutorialCarouselImpl. The view fields are
 * assigned by TutorialActivity_.a(a_2) before it calls setupViewPager. The button's label switches
 * between skip and done as pages are selected.
 */
package com.sydera.views.tutorial;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.utils.appsee.AppSeeUtils;
import com.sydera.views.base.BaseFragmentWithTopBar;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class TutorialActivity extends AppCompatActivity implements TutorialCarouselImpl {
    ViewPagerWithHorizontalScrollView viewPager;

    CircleIndicator indicator;

    ImageView imgClouds;

    HorizontalScrollView hScrollClouds;

    HorizontalScrollView hScrollBuilding;

    UIPrefs_ uiPrefs;

    TextView btnSkip;

    AppSeeUtils appSeeUtils;

    private TutorialAdapter adapter;

    List<BaseFragmentWithTopBar> pageFragments = new ArrayList<BaseFragmentWithTopBar>();

    /**
     * Dereferences viewPager, both scroll views and indicator, so every one of them must already
     * be assigned. The indicator is linked last, once the pager already has its adapter.
     */
    void setupViewPager() {
        viewPager.addSyncedScrollView(hScrollClouds);
        viewPager.addSyncedScrollView(hScrollBuilding);

        viewPager.setPageTransformer(false, new ViewPagerAlphaPageTransformer());

        adapter = new TutorialAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // With three pages getCount() is 3, so position 2 shows done and positions 0 and 1
            // show skip. Paging back from the last page turns the label back to skip.
            @Override
            public void onPageSelected(int position) {
                // The last page offers "done" instead of "skip"
                btnSkip.setText(position == adapter.getCount() - 1 ? R.string.done : R.string.skip);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        indicator.setViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back to the screen logs it again.
        appSeeUtils.logScreen("walkthrough");
    }

    @Override
    public List<BaseFragmentWithTopBar> getPageFragments() {
        // Fills the list on the first call only. Later calls, including every getItem and getCount
        // from the adapter, get the same three fragments rather than new instances.
        if (pageFragments.size() == 0) {
            pageFragments.add(TutorialCarouselFirstFragment_.builder().build());
            pageFragments.add(TutorialCarouselSecondFragment_.builder().build());
            pageFragments.add(TutorialCarouselThirdFragment_.builder().build());
        }

        return pageFragments;
    }


    void closeTutorial() {
        finish();
    }

}
