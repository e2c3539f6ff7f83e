/*
 * Shows one itinerary as a map behind a sliding details panel, plus a pop-up list of facilities.
 * setupContent resolves the itinerary, either directly or by key through the itinerary manager. It
 * then installs the details and map child fragments and configures the panel, and the map callback
 * draws the route, fits the camera and overlays KML when available. The panel listener refits the
 * camera on collapse and expand, while onPause saves scroll offset and expansion for a one-shot
 * layout listener to restore. Focus and accessibility handlers move the panel between states and
 * hide whichever part is covered.
 */
package com.sydera.views.planner;

import android.content.res.Resources;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.sydera.R;
import com.sydera.logic.ItineraryManager;
import com.sydera.logic.KmlManager;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.itinerary.Facility;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.sckml.Kml;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.utils.FragmentHelper;
import com.sydera.utils.maps.MapsUtils;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.common.component.LockableScrollView;
import com.sydera.views.common.component.SlidingUpPanelLayout;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity;

import java.util.Date;
import java.util.List;

public class JourneyDetailsFragment extends BaseFragmentWithTopBar
        implements FacilitiesExpandedView.FacilitiesDisplayer, TripLegView.TripLegSelectedDelegate
{
    ItineraryManager itineraryManager;

    KmlManager kmlManager;

    ViewGroup outerContainer;

    ViewGroup contentContainer;

    ViewGroup facilitiesContainer;

    ViewGroup layoutWatchView; // this view is used as a way to determine when layout is ready.

    /**
     * Set directly by setItinerary, or looked up by itineraryKey in setupContent when still null.
     */
    Itinerary itinerary;

    String itineraryKey;

    FavouriteJourney favouriteJourney;

    /**
     * targetDate through passengerFilters are passed unchanged to the sliding details fragment
     * builder.
     */
    Date targetDate;

    DateTimePickerActivity.TargetTimeType targetTimeType;
    Integer selectedIndex;
    PassengerClassFilters passengerFilters;

    JourneyDetailsSlidingFragment slidingFragment;
    SlidingUpPanelLayout slidingPanel;
    LockableScrollView scrollView;

    SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    /**
     * Bounds of the drawn route, first from the itinerary and then replaced by the KML bounds if
     * KML loads; every camera fit uses them.
     */
    LatLngBounds routeBounds;

    /**
     * Captured in onPause and reapplied by the layout listener registered in setupSlidingPanel.
     */
    int savedScrollY;
    boolean panelWasExpanded;
    /**
     * Marks the first panel expansion, which applies its camera update through a different map
     * call than later expansions.
     */
    boolean firstCameraFit = true;

    private SCLocation fromLocation;
    private SCLocation toLocation;

    /**
     * The facilities pop-up currently attached, if any; showFacilities collapses it before adding
     * another.
     */
    FacilitiesExpandedView expandedFacilitiesView = null;

    public void setItinerary(Itinerary itinerary) {this.itinerary = itinerary; }

    public void setLocationFrom(SCLocation locationFrom) {this.fromLocation = locationFrom;}

    public void setLocationTo(SCLocation locationTo) {this.toLocation = locationTo;}

    @Override
    public String getTitle()
    {
        return getString(R.string.journey_details);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        appSeeUtils.startScreen("journeyDetails");
        sendOpenScreenTag();
    }

    /**
     * Expects the view fields and managers to be set. Without an itinerary it waits for the first
     * layout of layoutWatchView and then presses back, closing the screen; if layoutWatchView is
     * null nothing happens. Otherwise the order matters: the details fragment gets its navigation
     * provider and itinerary after being attached, and the panel is configured before the map
     * callback and the accessibility delegate use it.
     */
    void setupContent()
    {
        if (itinerary == null && itineraryKey != null){
            itinerary = itineraryManager.getAlertItinerary(itineraryKey);
        }

        if (itinerary == null)
        {
            if (layoutWatchView != null)
            {
                layoutWatchView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // We only want to trigger this once, so remove this listener.
                        if (layoutWatchView != null)
                        {
                            layoutWatchView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        if (getActivity() != null)
                        {
                            getActivity().onBackPressed();
                        }
                    }
                });
            }
            //  Finish if we received no itinerary
        }
        else
        {
            // Add Details Fragment
            slidingFragment = JourneyDetailsSlidingFragment_.builder()
                    .favouriteJourney(favouriteJourney)
                    .targetDate(targetDate)
                    .targetTimeType(targetTimeType)
                    .selectedIndex(selectedIndex)
                    .passengerFilters(passengerFilters)
                    .build();
            // The click is forwarded to whichever listener is set at click time, so a listener set
            // later still receives it.
            slidingFragment.setOnClickOtherOptionListener(() -> {
                if (showOtherOptionsListener != null)
                {
                    showOtherOptionsListener.onShowOtherOptionsClicked();
                }
            });
            FragmentHelper.replaceFragment(slidingFragment, R.id.detailsContainer, getChildFragmentManager(), "DETAILS_FRAGMENT", false, true);

            slidingFragment.setNavigationProvider(getNavigationProvider());
            slidingFragment.setItinerary(this.itinerary, this, this, fromLocation, toLocation);

            // Add Map Fragment
            mapFragment = new SupportMapFragment();
            FragmentHelper.replaceFragment(mapFragment, R.id.mapContainer, getChildFragmentManager(), "MAP_FRAGMENT", false, true);

            setupSlidingPanel();

            // Add Map Content
            setUpMapIfNeeded();

            // Add sliding panel view accessibility delegate
            slidingPanel.setAccessibilityDelegate(new MyAccessibilityDelegate());
        }
    }

    /**
     * Saves the panel state that the one-shot layout listener in setupSlidingPanel restores when
     * the view is laid out again.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Save scroll position
        savedScrollY = scrollView.getScrollY();
        panelWasExpanded = slidingPanel.isExpanded();
    }

    /**
     * Requests the map on every call; once it is ready, the callback draws the itinerary, fits the
     * camera only when drawing returned bounds, and then tries KML regardless.
     */
    private void setUpMapIfNeeded()
    {
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                googleMap.c().c(false);

                routeBounds = MapsUtils.drawItinerary(getContext(), googleMap, itinerary);
                if (routeBounds != null) {
                    moveCameraToBounds(routeBounds);
                }
                loadKml();
            }
        });
    }

    void loadKml() {
        // A null result leaves the itinerary drawing and its bounds as they are.
        Kml kml = kmlManager.fetchKml(itinerary.getKML());
        if (kml != null)
            applyKml(kml);
    }

    /**
     * Replaces routeBounds with the KML's bounds and refits the camera to them; map focus handling
     * is set up only on this path.
     */
    void applyKml(Kml kml) {
        googleMap.a(true);
        routeBounds = MapsUtils.drawKml(getContext(), googleMap, kml);
        moveCameraToBounds(routeBounds);
        setupMapFocus();
    }

    private void moveCameraToBounds(LatLngBounds bounds) {
        int padding = 50; // offset from edges of the map in pixels
        // The bounds are first stretched northwards by expandBounds, then fitted with 50 px
        // padding on every side.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(expandBounds(bounds), padding);
        // Apply the camera update from a map callback
        googleMap.a(() -> googleMap.a(cameraUpdate));
    }

    private void setupSlidingPanel()
    {
        //setup anchor height
        int dip = 100;
        Resources r = getResources();
        // Converts 100 dp to pixels for the collapsed panel height; at a density of 2.0 that is
        // 200 px, and the cast drops any fraction.
        float topAnchorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip,
                r.getDisplayMetrics());

        slidingPanel.setPanelHeight((int)topAnchorHeight);
        slidingPanel.setEnableDragViewTouchEvents(true);
        slidingPanel.setScrollableView(scrollView, 0);
        // Anchored position used whenever anchorPanel is called, here and in the focus code.
        slidingPanel.setAnchorPoint(0.55f);
        slidingPanel.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener()
        {
            @Override
            public void onPanelCollapsed(View panel) {
                // Collapsed: fit the unstretched route bounds with 30 px padding, skipped until
                // both the map and the bounds exist.
                if (routeBounds != null && googleMap != null) {
                    final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(routeBounds, 30);
                    googleMap.b(cameraUpdate);
                }
            }
            @Override
            public void onPanelSlide(View panel, float slideOffset) {}

            @Override
            public void onPanelAnchored(View panel) {}

            @Override
            public void onPanelExpanded(View panel) {
                // Expanded: fit the northward-stretched bounds with 50 px padding.
                if (routeBounds != null && googleMap != null) {
                    LatLngBounds bounds = expandBounds(routeBounds);
                    final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 50);

                    if (firstCameraFit) {
                        googleMap.a(cameraUpdate);
                        firstCameraFit = false;
                    } else {
                        googleMap.b(cameraUpdate);
                    }
                }
            }
        });

        // restore scroll position and panel state once layout is done
        if (slidingPanel != null) {
            // Runs once after the next layout: resets the panel position, restores the saved
            // scroll offset, then expands or anchors the panel to match what onPause recorded. On
            // first creation savedScrollY is 0 and panelWasExpanded is false, so the panel ends up
            // anchored.
            slidingPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // We only want to trigger this once, so remove this listener.
                    if (slidingPanel != null) {
                        slidingPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    if (slidingPanel != null) {
                        slidingPanel.setPanelPosition(0);

                        scrollView.setScrollY(savedScrollY);

                        // Restore panel state
                        if (panelWasExpanded) {
                            slidingPanel.expandPanel();
                            scrollView.scrollBy(0, -1);
                        } else {
                            slidingPanel.anchorPanel();
                        }
                    }
                }
            });
        }
    }

    /**
     * Keeps the south-west corner and the longitudes but raises the northern edge by the current
     * latitude span, so the route fills the southern half of the result. For example, sw latitude
     * -34.0 and ne latitude -33.8 give a span of 0.2 and a new northern latitude of -33.6.
     */
    private LatLngBounds expandBounds(LatLngBounds bounds)
    {
        LatLng sw = bounds.b;
        LatLng ne = bounds.a;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        double latDelta = ne.latitude - sw.latitude;
        LatLng ne2 = new LatLng(ne.latitude + latDelta, ne.longitude);
        builder.include(sw);
        builder.include(ne2);
        return builder.build();
    }

    // sub fragment nav
    @Override
    public void showFragment(BaseFragmentWithTopBar fragment) {
        // Callback from child views; navigation goes through the shared navigation provider.
        getNavigationProvider().showFragment(fragment);
    }

    // expanded view for Facilities Fragment
    @Override
    public void showFacilities(List<Facility> facilities, int yFromTopOfScreen, int xFromLeftOfScreen) {
        // Only one pop-up is kept: an existing one is collapsed before the new one is built.
        if (expandedFacilitiesView != null) {
            onCollapse(expandedFacilitiesView);
        }

        int height = getResources().getDimensionPixelSize(R.dimen.expanded_facilities_row_height);
        // One row per facility plus one extra row. With 3 facilities and 40 px rows the height is
        // 160 px, so a tap at y 500 gives a top margin of 340 and the pop-up opens above the tap
        // point. An empty list still reserves one row.
        int numFacilities = facilities.size() + 1;
        int totalHeight = (numFacilities * height);

        FacilitiesExpandedView facilitiesView = FacilitiesExpandedView_.build(getContext());
        facilitiesView.setUpFacilities(facilities, this);
        expandedFacilitiesView = facilitiesView;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = yFromTopOfScreen - totalHeight;
        layoutParams.leftMargin = xFromLeftOfScreen;

        // add the view to the screen
        facilitiesContainer.setVisibility(View.VISIBLE);
        facilitiesContainer.addView(facilitiesView, layoutParams);

        //  Notify Accessibility service to go to new sub view
        contentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        facilitiesContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        facilitiesContainer.requestFocus();
        facilitiesContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        outerContainer.postInvalidate();
        facilitiesContainer.postInvalidate();
    }

    @Override
    public void onCollapse(View collapsedView) {
        // Removes the tracked pop-up rather than collapsedView, and returns the main content to
        // automatic accessibility importance.
        facilitiesContainer.setVisibility(View.GONE);
        facilitiesContainer.removeView(expandedFacilitiesView);

        contentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    void refreshFacilities() {
        // Hides any open facilities pop-up.
        onCollapse(expandedFacilitiesView);
    }

    //ShowOtherOptions
    public interface ShowOtherOptionsClickedListener
    {
        void onShowOtherOptionsClicked();
    }

    ShowOtherOptionsClickedListener showOtherOptionsListener;

    public void setShowOtherOptionsClickedListener(ShowOtherOptionsClickedListener listener)
    {
        showOtherOptionsListener = listener;
    }

    ViewGroup focusContainer;

    /**
     * Focus entering expands the panel and hands focus to the content container.
     */
    protected void onFocusGained(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            slidingPanel.expandPanel();
            contentContainer.requestFocus();
        }
    }

    /**
     * Losing focus drops the panel back to its anchor point.
     */
    protected void onFocusLost(View v, boolean hasFocus)
    {
        if (!hasFocus)
        {
            slidingPanel.anchorPanel();
        }
    }

    ///// Create custom accessibility delegate to work with custom slider
    class MyAccessibilityDelegate extends View.AccessibilityDelegate {
        /**
         * Checks every accessibility event from the panel's children. If focusContainer holds
         * accessibility focus when an accessibility-focused event arrives, the panel expands and
         * the map is hidden from accessibility services. The event is always passed on through
         * super.
         */
        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
            AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain(focusContainer);
            boolean wasFocused = info.isAccessibilityFocused();
            Log.d(TAG, "AccessibilityDelegate " + wasFocused + " event" + event);
            if (wasFocused && event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                slidingPanel.expandPanel();
                mapFragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }

            return super.onRequestSendAccessibilityEvent(host, child, event);
        }
    }

    private void setupMapFocus() {
        if (mapFragment != null && mapFragment.getView() != null) {
            // we make the map focusable so that when it receives focus, we can trigger the sliding panel to collapse.
            mapFragment.getView().setFocusable(true);

            // Focus on the map collapses the panel so the map is exposed.
            mapFragment.getView().setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    slidingPanel.collapsePanel();
                }
            });
        }
    }
}
