/*
 * Hosts the screen for one bus route: a favourite button, a "towards" label and tabbed pages
 * (route timeline, map, and a timetable page at index 2), driven by BusRoutePresenter. Tab
 * selection and onResume ask the presenter for a page. The presenter answers through showRouteRow,
 * which fetches or lazily creates the page in getPageFragment and swaps it into the fragment
 * container. showRoute receives the loaded route, reveals the content hidden during the first load
 * and pushes the model to the current timetable page. Favourite state flows the same way:
 * saveFavourite goes to the presenter, and the result returns through setButtonSelected.
 */
package com.sydera.views.busstop.busroute;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.BasePresenterFragment;
import com.sydera.logic.mvp.PresenterFactory;
import com.sydera.logic.mvp.PresenterFactoryBaseContext;
import com.sydera.model.stopevent.Stop;
import com.sydera.utils.FragmentHelper;
import com.sydera.views.account.LoginRegisterActivity_;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.busstop.busroute.map.BusRouteMapFragment;
import com.sydera.views.busstop.busroute.map.BusRouteMapFragment_;
import com.sydera.views.busstop.busroute.timeline.BusRouteTimelineFragment;
import com.sydera.views.busstop.busroute.timeline.BusRouteTimelineFragment_;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.common.component.InnerPageTabsBar;
import com.sydera.views.common.component.SCTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class RouteDetailsTabsFragment extends BasePresenterFragment<BusRoutePresenter, BusRouteMainView, BusRouteViewState> implements BusRouteMainView {

    SCTextView towardsText;

    ImageButton favButton;

    InnerPageTabsBar tabsBar;

    ViewGroup tabContentContainer;

    /**
     * setPresenterParams hands routeCode, the stop's label and travelDate to the presenter.
     * destinationName feeds the title, and routeDescription feeds the fallback towards text.
     */
    String routeCode;

    String destinationName;

    String routeDescription;

    /**
     * When set, onResume starts on page 2 instead of the route page.
     */
    boolean openTimetable;

    Date travelDate;

    Stop stop;

    TimetableFragment timetable;

    ViewGroup contentContainer;

    ProgressBar progressBar2;

    /**
     * Stays true until the route page is first requested. That first request hides the content and
     * shows progressBar2 until showRoute reveals the content again.
     */
    private boolean firstLoad = true;

    /**
     * Marks page positions for source checks only; the marker is dropped at compile time, so
     * getPageFragment itself rejects unknown values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PageType {}

    /**
     * Page fragments are created on first request and reused across tab switches.
     */
    private BusRouteTimelineFragment timelineFragment = null;
    private BusRouteMapFragment mapFragment = null;
    private BusRouteTimetablePDFFragment pdfFragment = null;

    /**
     * The favourite button stays disabled until the presenter's first setButtonSelected call
     * enables it.
     */
    void prepareTabs() {
        setupTabs();

        favButton.setEnabled(false);
        if (toolbar != null) {
            toolbar.setLoading(true);
        }
    }

    private void setupTabs() {
        tabsBar.addTab(getString(R.string.route));
        tabsBar.addTab(getString(R.string.map));
        // Page changes go through the presenter; showRouteRow is where a page is actually placed.
        tabsBar.setTabSelectedListener(position -> presenter.notifyRowChanged(position, true));
    }

    @Override
    public boolean hasBackButton() {
        // True only while the last timetable page shown is the timeline fragment.
        return timetable != null && timetable instanceof BusRouteTimelineFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.trackScreen("busRoute");

        sendOpenScreenTag();

        if (openTimetable) {
            //switch the presenter to the timetable page before selecting its tab
            presenter.notifyRowChanged(2, false);
            tabsBar.setSelectedTab(2);
        } else {
            tabsBar.setSelectedTab(0);
        }
    }

    void setTopProgressBarVisibility(int visibility) {
        if (progressBar2 != null) {
            progressBar2.setVisibility(visibility);
        }
    }

    @Override
    public void showRoute(BusRouteUIModel routeUIModel) {

        // Undoes the hidden content and visible spinner set on the first load of the route page.
        contentContainer.setVisibility(View.VISIBLE);
        progressBar2.setVisibility(View.GONE);

        if (getNavigationProvider() != null) {
            getNavigationProvider().updateActionBar();
        }

        //the timetable page may not be created yet
        if (timetable != null) {
            timetable.setTimetable(routeUIModel);
        }

        if (routeUIModel != null) {
            favButton.setVisibility(View.VISIBLE);
            towardsText.setText(routeUIModel.getTowards());
        } else {
            favButton.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(routeDescription)) {
                // Without a route model, the towards text falls back to the description's last " -
                // " segment: "A - B - C" gives "C", and a description with no separator is used
                // whole.
                String[] splitDescription = routeDescription.split(" - ");
                String descriptionDestination = routeDescription.split(" - ")[splitDescription.length - 1];
                towardsText.setText(descriptionDestination);
            }
        }
    }

    @NonNull
    @Override
    protected PresenterFactory<BusRoutePresenter> getPresenterFactory() {
        // Passes the application context rather than the fragment's own context.
        return new BusRoutePresenterFactory(getContext().getApplicationContext());
    }

    @Override
    protected void setPresenterParams(@NonNull BusRoutePresenter presenter) {
        // A missing stop sends a null stop label.
        presenter.setInitializationParams(routeCode, stop != null ? stop.getStopLabel() : null, travelDate);
    }

    @Override
    public String getTitle() {
        if (presenter != null) {
            // Uses an empty destination when none was given.
            return presenter.buildTitle(destinationName != null ? destinationName : "");
        }
        return super.getTitle();
    }

    @Override
    public String getGoogleTagName() {
        return getResources().getString(R.string.tag_bus_route_screen);
    }

    @Override
    public void showRouteRow(int page, boolean notifyViewPagerAdapter, BusRouteUIModel routeUIModel) {

        // getPageFragment throws IllegalArgumentException for any position outside 0 to 2.
        BaseFragmentWithTopBar pageFragment = getPageFragment(page);
        pageFragment.setNavigationProvider(getNavigationProvider());

        //setup routeRow
        if (pageFragment instanceof TimetableFragment) {
            if (routeUIModel != null) {
                ((TimetableFragment)pageFragment).setTimetable(routeUIModel);
            }
            pageFragment.setNavigationProvider(getNavigationProvider());
            // Remembers the page so that later showRoute and onPageHidden calls reach it. A page
            // that does not implement TimetableFragment leaves the previous reference in place.
            timetable = (TimetableFragment)pageFragment;
        }

        FragmentHelper.replaceFragment(pageFragment, R.id.fragmentContainer, getChildFragmentManager(), notifyViewPagerAdapter);
    }

    @Override
    public void showLoginScreen() {
        LoginRegisterActivity_.intent((Fragment) this)
            .screenTag(getGoogleTagName())
            .start();
    }

    @Override
    public void showMessage(String headerText, String message) {

        getNavigationProvider().displayOverlay(BlueErrorAlertFragment_.builder()
                .headerText(headerText)
                .message(message)
                .build(), false);

    }

    @Override
    public void setRefreshing(boolean refreshing) {
        setTopProgressBarVisibility(
                refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadError() {
        showToastResource(R.string.error_network_problem);
    }

    BaseFragmentWithTopBar getPageFragment(@PageType int position) {

        // Each branch also sets the content visibility and the toolbar loading state for its page:
        // loading is on for the route page and off for the map and timetable pages.
        if (position == 0) {

            if (timelineFragment == null) {
                timelineFragment = BusRouteTimelineFragment_.builder().build();
                // The timeline's refresh action reloads the timetable through the presenter.
                timelineFragment.setOnRefreshClickListener(() -> presenter.loadTimetable());
            }

            //onscreen progress
            if (firstLoad) {
                firstLoad = false;

                if (contentContainer != null) {
                    contentContainer.setVisibility(View.INVISIBLE);
                }

                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.VISIBLE);
                }
            } else {
                //after the first load, make sure the content is shown
                if (contentContainer != null && contentContainer.getVisibility() != View.VISIBLE) {
                    contentContainer.setVisibility(View.VISIBLE);
                }
            }

            if(toolbar != null) {
                toolbar.setLoading(true);
            }

            return timelineFragment;
        } else if (position == 1) {

            if (mapFragment == null) {
                mapFragment = BusRouteMapFragment_.builder().build();
            }

            if (contentContainer != null && contentContainer.getVisibility() != View.VISIBLE) {
                contentContainer.setVisibility(View.VISIBLE);
            }

            if(toolbar != null) {
                toolbar.setLoading(false);
            }

            return mapFragment;
        } else if (position == 2) {
            if (pdfFragment == null) {
                pdfFragment = BusRouteTimetablePDFFragment_.newBuilder().build();
            }

            // The timetable page hides the shared content container instead of showing it.
            if (contentContainer != null && contentContainer.getVisibility() != View.INVISIBLE) {
                contentContainer.setVisibility(View.INVISIBLE);
            }

            if(toolbar != null) {
                toolbar.setLoading(false);
            }

            return pdfFragment;
        } else {
            // For example, position 3 ends here with "Can't find such page: 3!".
            throw new IllegalArgumentException(String.format("Can't find such page: %d!", position));
        }
    }

    void saveFavourite() {
        // Sends the current selected state; the new state comes back through setButtonSelected.
        presenter.onFavButtonClick(favButton.isSelected());
    }

    @Override
    public void setButtonSelected(boolean selected, boolean showToast) {

        // The first call after prepareTabs enables the button, and later calls leave it enabled.
        if (!favButton.isEnabled()) {
            favButton.setEnabled(true);
        }

        favButton.setSelected(selected);

        if (showToast) {
            if (selected) {
                showToastResource(R.string.favourite_confirm_saved);
            } else {
                showToastResource(R.string.favourite_confirm_removed);
            }
        }
    }

    @Override
    public boolean getFavButtonState() {
        return favButton.isSelected();
    }

    @Override
    public void showProgress() {
        // Progress is shown as the toolbar basket indicator, and hideProgress removes it.
        showToolbarBasket();
    }

    @Override
    public void hideProgress() {
        hideToolbarBasket();
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();

        if(timetable != null) {
            timetable.onPageHidden();
        }
    }

    /**
     * The contract for pages that receive the route model and are told when the host page is
     * hidden.
     */
    public interface TimetableFragment {
        void setTimetable(BusRouteUIModel routeUIModel);
        void onPageHidden();
    }

    /**
     * Builds BusRoutePresenter instances through BusRoutePresenter_.create with the stored
     * context; getPresenterClass reports the type produced.
     */
    private static class BusRoutePresenterFactory extends PresenterFactoryBaseContext {

        @Override
        @NonNull
        public BasePresenter createPresenter() {
            return createRoutePresenter();
        }

        public BusRoutePresenterFactory(@NonNull Context context) {
            super(context);
        }

        @NonNull
        public BusRoutePresenter createRoutePresenter() {
            return BusRoutePresenter_.create(context);
        }

        @Override
        public Class<BusRoutePresenter> getPresenterClass() {
            return BusRoutePresenter.class;
        }
    }
}
