/*
 * Drives a journey-planning screen: the user picks origin and destination through a location
 * picker (request code 1001), a date and time with a leave/arrive choice (1002) and passengers
 * (1010), and the search controls stay disabled until both endpoints are set. Planning sends
 * analytics tags and stops with an alert when offline. Otherwise it stamps a geocode onto
 * current-location endpoints, fetches itineraries and opens either a result list or a no-routes
 * screen. The screen also holds two collapsible panels, the planner form and a tfl web page, and
 * expanding one collapses the other. The tfl panel appears only while the chosen city is London,
 * re-checked by an observer that lives from onResume to onPause.
 */
package com.sydera.views.planner;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager;
import com.sydera.logic.ItineraryManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.location.MyLocation;
import com.sydera.logic.location.MyLocationManager;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.model.common.SCLocation;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.utils.DateUtils;
import com.sydera.utils.ViewUtils;
import com.sydera.utils.cache.CacheableList;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.common.BlueErrorAlertFragment_;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity_;
import com.sydera.views.picker.passengers.PassengersPickerActivity_;
import com.sydera.views.picker.search.LocationPickerActivity_;
import com.sydera.views.picker.search.SearchUseMyCurrentLocationDisabledActivity_;

import java.text.MessageFormat;
import java.util.Date;

public class JourneyPlannerFragment extends BaseFragmentWithTopBar {

  /**
   * Log tag, used for the unknown-requester error and for web page load errors.
   */
  private static final String TAG = JourneyPlannerFragment.class.getCanonicalName();
  ViewGroup tflContent;

  ScrollView scrollView;

  /**
   * Expansion flags for the two panels. They drive both the visibility restored in
   * updateLondonVisibility and the spoken content descriptions, so they must be updated whenever a
   * panel is expanded or collapsed.
   */
  boolean plannerExpanded;
  boolean tflExpanded;

  PlannerLocationField fromLocationField;

  PlannerLocationField toLocationField;

  TextView dateText;

  TextView timeTypeText;
  /**
   * Snapshot of the date and time-type labels taken just before the date picker opens, so that a
   * cancelled pick can put the old text back.
   */
  String savedDateText;
  String savedTimeTypeText;

  /**
   * Both endpoints are null until picked or cleared; search is enabled only when both are
   * non-null.
   */
  private SCLocation fromLocation;
  private SCLocation toLocation;

  /**
   * Null means "now": the picker and the result screen substitute the current time, but
   * findItineraries receives the null as is.
   */
  private Date travelDate = null;
  /**
   * Never changed in this class; it is only forwarded to the result list fragment.
   */
  private Integer journeyType = 1;
  private DateTimePickerActivity.TargetTimeType timeTarget = DateTimePickerActivity.TargetTimeType.Leave;
  private PassengerClassFilters passengerFilters = PassengerClassFilters.getDefault();

  View whenPassengersPanel;

  View searchButton;

  TextView passengersText;

  ItineraryManager itineraryManager;
  MyLocationManager myLocationManager;
  SCLocationManager scLocationManager;

  ViewGroup plannerPanel;

  ViewGroup expandableContent;

  ViewGroup tflPanel;

  ImageView plannerArrow;

  ImageView tflArrow;

  View londonSection;

  View londonHint;

  WebView tflWebView;

  /**
   * Kept so onPause can remove exactly the observer that onResume registered.
   */
  private ObservableProperty.Observer<MyLocation> locationObserver;

  /**
   * Wires the clear buttons to null the matching endpoint, then re-shows any endpoints already
   * held. The second setText argument is 1 for a current-location endpoint and 0 otherwise.
   */
  void setupLocationFields() {
    fromLocationField.setClearListener(() -> {
      fromLocation = null;
      updateSearchEnabled(true);
    });

    toLocationField.setClearListener(() -> {
      toLocation = null;
      updateSearchEnabled(true);
    });

    if (fromLocation != null) {
      fromLocationField.setText(fromLocation.getName(), fromLocation.isCurrentLocation() ? 1 : 0);
    }
    if (toLocation != null) {
      toLocationField.setText(toLocation.getName(), toLocation.isCurrentLocation() ? 1 : 0);
    }

    // Not animated here, so the initial disabled or enabled look is applied at once instead of
    // fading in.
    updateSearchEnabled(false);
    updateTimeTypeLabel();
    passengersText.setText(passengerFilters.getDescription(getContext()));
  }

  /**
   * The requester tag "from" or "to" is what onLocationPicked compares against to decide which
   * endpoint to fill.
   */
  void openLocationPicker(View field) {
    LocationPickerActivity_.createIntentBuilder(this)
            .requester(field == fromLocationField ? "from" : "to")
            .startForResult(1001);
  }

  /**
   * Any requester other than "from" or "to" is logged and ignored, leaving both endpoints
   * unchanged. The location must be non-null because its name and type are read. A
   * current-location result is shown through the Current_location_x format string with the name
   * substituted, and emphasise selects text type 1 rather than 0.
   */
  void onLocationPicked(SCLocation location, String requester, boolean emphasise) {
    PlannerLocationField field = null;
    if ("from".equals(requester)) {
      fromLocation = location;
      field = fromLocationField;
    } else if ("to".equals(requester)) {
      toLocation = location;
      field = toLocationField;
    } else {
      Log.e(TAG, MessageFormat.format("Location picker returned Requester: {0}", requester));
      return;
    }

    if (location.isCurrentLocation()) {
      String s = String.format(getString(R.string.Current_location_x), location.getName());
      field.setText(s, emphasise ? 1 : 0);
    } else {
      field.setText(location.getName(), emphasise ? 1 : 0);
    }

    updateSearchEnabled(true);
  }

  /**
   * The labels are saved first because onDateTimePicked restores them when no time comes back. The
   * picker opens on the chosen date, or on the present moment if none is set yet.
   */
  void openDateTimePicker() {
    savedDateText = dateText.getText().toString();
    savedTimeTypeText = timeTypeText.getText().toString();

    Date date = travelDate != null ? travelDate : new Date();
    DateTimePickerActivity_.intentBuilderFor(this)
            .time(date.getTime())
            .targetTimeType(timeTarget)
            .allowTimeTypeChange(true)
            .titleRes(R.string.when_question)
            .startForResult(1002);
  }

  /**
   * A time above the epoch (0 ms) counts as a real pick; 0 or a negative value is treated as
   * cancel. For example, timeMillis = 0 restores the saved labels and leaves travelDate and
   * timeTarget untouched.
   */
  void onDateTimePicked(long timeMillis, DateTimePickerActivity.TargetTimeType newTimeTarget) {
    if (timeMillis > new Date(0).getTime()) {
      travelDate = new Date(timeMillis);
      // The pattern gives a short weekday, the day, a short month, a two-digit year and a 24-hour
      // time.
      String formatted = DateUtils.formatDate("EEE d MMM yy, HH:mm", travelDate);
      dateText.setText(formatted);
      timeTarget = newTimeTarget;
      updateTimeTypeLabel();
    } else {
      dateText.setText(savedDateText);
      timeTypeText.setText(savedTimeTypeText);
    }
  }

  private void updateTimeTypeLabel() {
    // Leave shows the "leaving" label, and any other target shows "arriving".
    CharSequence text = getText(timeTarget == DateTimePickerActivity.TargetTimeType.Leave ? R.string.leaving : R.string.arriving);
    timeTypeText.setText(text);
  }

  /**
   * Swaps both the model locations and the displayed text with its type. updateSearchEnabled is
   * not needed because a swap cannot change whether both endpoints are non-null.
   */
  void swapLocations() {
    SCLocation tempLoc = fromLocation;
    String tempLocText = fromLocationField.getText();
    int tempType = fromLocationField.getTextType();

    fromLocationField.setText(toLocationField.getText(), toLocationField.getTextType());
    toLocationField.setText(tempLocText, tempType);

    fromLocation = toLocation;
    toLocation = tempLoc;
  }

  /**
   * Assumes both endpoints are non-null, which the enabled search button guarantees. The tags are
   * sent before the connectivity check, so the click is recorded even when offline.
   */
  void onPlanJourneyClicked() {

    BrivivelTagManager.Tag tag = BrivivelTagManager.Tag.builder()
            .screenName(getGoogleTagName())
            .fromLocation(fromLocation.getName())
            .toLocation(toLocation.getName())
            .build();

    getBrivivelTagManager().sendTag("planJourneyClickEvent", tag);

    analyticsAppsFlyerManager.sendTag("planJourneyClickEvent", AnalyticsAppsFlyerManager.AppsFlyerTagBuilder.builder()
            .from(fromLocation.getName())
            .to(toLocation.getName())
            .build());

    // Offline: shows a no-internet alert if a navigation provider is available, and stops before
    // any loading indicator is shown.
    if (!networkManager.isOnline()) {
      if (getNavigationProvider() != null) {
        getNavigationProvider().showFragment(BlueErrorAlertFragment_
                .builder()
                .message(getString(R.string.brivivel_journey_planner_no_internet))
                .alertName("noInternetPlanerAlert")
                .build(), false);
      }
      return;
    }

    //set geocode of current-location endpoints from the location manager
    if (fromLocation.isCurrentLocation() || toLocation.isCurrentLocation()) {

      // With location services off, a prompt activity is started from the host activity with
      // request code 666 and planning stops. With them on, the current position is written into
      // the endpoint objects themselves.
      boolean locationEnabled = scLocationManager.isLocationEnabled();

      if (!locationEnabled) {
        SearchUseMyCurrentLocationDisabledActivity_
                .intentBuilder(getActivity())
                .startForResult(666);
        return;
      } else {
        if (fromLocation.isCurrentLocation()) {
          fromLocation.setGeocode(scLocationManager.getCurrentLocationAsGeoCode());
        }

        if (toLocation.isCurrentLocation()) {
          toLocation.setGeocode(scLocationManager.getCurrentLocationAsGeoCode());
        }
      }
    }

    // showLoading must come first; requestItineraries passes the result straight to showResults,
    // which hides the indicator.
    showLoading();
    requestItineraries();
  }

  void requestItineraries() {
    // The list is obtained synchronously here, so this call runs on whatever thread invoked it.
    CacheableList<Itinerary> itineraries = itineraryManager.findItineraries(fromLocation, toLocation, travelDate, timeTarget, passengerFilters);
    showResults(itineraries);
  }

  /**
   * A non-empty list opens the result fragment with the list's cache id so it can be looked up
   * again. A null or empty list shows the no-routes fragment instead. A null travelDate becomes
   * the current time.
   */
  void showResults(CacheableList<Itinerary> itineraries) {
    hideLoading();
    Date date = travelDate != null ? travelDate : new Date();

    if (itineraries != null && itineraries.size() > 0) {

      JourneyResultListFragment_.FragmentBuilder_ resultFragmentBuilder = JourneyResultListFragment_.builder()
              .date(date)
              .journeyType(journeyType)
              .passengerClassFilters(passengerFilters)
              .fromLocation(fromLocation)
              .toLocation(toLocation)
              .cacheId(itineraries.getCacheId());
      getNavigationProvider().openFragment(resultFragmentBuilder);

    } else {

      getNavigationProvider().showFragment(JourneyPlannerNoRoutesFoundFragment_.builder().build(), false);

    }

  }

  /**
   * The when/passengers panel and the search button share one state: enabled only when both
   * endpoints are set.
   */
  private void updateSearchEnabled(boolean animate) {
    boolean state = fromLocation != null && toLocation != null;
    setPanelWhenAndPassengersEnabled(state, animate);
    searchButton.setEnabled(state);
  }

  /**
   * Enables or disables the panel and all its children, and marks the state visually with alpha 1
   * for enabled or 0.2 for disabled. The alpha is either animated or set immediately.
   */
  private void setPanelWhenAndPassengersEnabled(boolean enabled, boolean animate) {
    ViewUtils.setViewAndChildrenEnabled(whenPassengersPanel, enabled);


    final float normalAlpha = 1f;
    final float disabledAlpha = 0.2f;
    if (animate) {
      whenPassengersPanel.animate().alpha(enabled ? normalAlpha : disabledAlpha).start();
    } else {
      whenPassengersPanel.setAlpha(enabled ? normalAlpha : disabledAlpha);
    }
  }

  void openPassengersPicker() {
    // fromLocation is passed even if it is still null.
    PassengersPickerActivity_.intentBuilder(this)
        .passengerClassFilters(passengerFilters)
        .location(fromLocation)
        .startForResult(1010);
  }

  /**
   * A null result is ignored, keeping the previous filters and label.
   */
  void setPassengerFilters(PassengerClassFilters filters) {
    if (filters != null) {
      passengerFilters = filters;
      passengersText.setText(passengerFilters.getDescription(getContext()));
    }
  }

  @Override
  public String getTitle() {
    return getString(R.string.plan_a_journey);
  }

  @Override
  public void onResume() {
    super.onResume();

    // The observer is dispatched on the UI thread and re-runs the visibility check whenever the
    // device location changes. The direct call afterwards applies the current state without
    // waiting for a change.
    locationObserver = myLocationManager.getMyLocation().addObserver((ObservableProperty.Observer<MyLocation>) (property, oldValue, newValue) -> updateLondonVisibility(), BaseObservableProperty.Option.OnUiThread);
    updateLondonVisibility();
  }

  /**
   * For London, the stored expansion flags are restored and the tfl page is reloaded on every
   * call. For any other city, the default panels are forced and the planner header is hidden, so
   * the form content stays permanently visible.
   */
  protected void updateLondonVisibility() {
      if (myLocationManager.isChosenCityLondon()) {
        if (plannerPanel != null) {
          plannerPanel.setVisibility(View.VISIBLE);
        }
        expandableContent.setVisibility(plannerExpanded ? View.VISIBLE : View.GONE);
        londonSection.setVisibility(View.VISIBLE);

        setTflSectionVisible(true);
        tflContent.setVisibility(tflExpanded ? View.VISIBLE : View.GONE);
        loadTflWebView();
    } else {
        showDefaultPanels();
        if (plannerPanel != null) {
          plannerPanel.setVisibility(View.GONE);
        }
        if (expandableContent != null) {
          expandableContent.setVisibility(View.VISIBLE);
        }
        if (londonSection != null) {
          londonSection.setVisibility(View.GONE);
        }
        setTflSectionVisible(false);
    }

    updateContentDescriptions();
  }

  /**
   * Maybe not existent on different screen resolution/orientation
   */
  private void setTflSectionVisible(boolean visible) {
    if (tflPanel != null) {
      tflPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    if (londonHint != null) {
      londonHint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    if(tflArrow != null) {
      tflArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Pairs with the registration in onResume so observers do not pile up across resume cycles.
    myLocationManager.getMyLocation().removeObserver(locationObserver);
  }

  /**
   * Resets the panels to the planner expanded (arrow at 0 degrees) and the tfl section collapsed
   * and hidden. postInvalidate requests a redraw of the scroll view.
   */
  private void showDefaultPanels() {
    plannerExpanded = true;
    plannerArrow.setRotation(0F);
    expandableContent.setVisibility(View.VISIBLE);
    ViewUtils.setExpanded(expandableContent, scrollView);
    tflExpanded = false;
    tflContent.setVisibility(View.GONE);
    tflPanel.setVisibility(View.GONE);
    scrollView.postInvalidate();

    updateContentDescriptions();
  }

  void onPlannerHeaderClicked() {
    togglePlannerPanel(true);
  }

  /**
   * Flips the planner panel. If it is now expanded while tfl is open, tfl is collapsed with
   * forAccessibility false, so only the panel the user touched is announced. The recursion stops
   * because collapsing tfl never expands the planner.
   */
  void togglePlannerPanel(boolean forAccessibility) {
    if (!plannerExpanded) {
      ViewUtils.rotateDown(plannerArrow);
      ViewUtils.expandView(expandableContent);
    } else {
      ViewUtils.rotateUp(plannerArrow);
      ViewUtils.collapseView(expandableContent);
    }
    plannerExpanded = !plannerExpanded;
    if(plannerExpanded) {
      if(tflExpanded) {
        toggleTflPanel(false);
      }
    }
    updateContentDescriptions();
    if(forAccessibility) {
      plannerPanel.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT);
    }
  }

  void onTflHeaderClicked() {
    toggleTflPanel(true);
  }

  /**
   * Mirror of togglePlannerPanel. Expanding tfl collapses the planner without an announcement, and
   * collapsing tfl triggers nothing further.
   */
  void toggleTflPanel(boolean forAccessibility) {
    if (!tflExpanded) {
      ViewUtils.rotateDown(tflArrow);
      ViewUtils.expandView(tflContent);
    } else {
      ViewUtils.rotateUp(tflArrow);
      ViewUtils.collapseView(tflContent);
    }
    tflExpanded = !tflExpanded;

    if(tflExpanded) {
      if(plannerExpanded) {
        togglePlannerPanel(false);
      }
    }
    updateContentDescriptions();
    if(forAccessibility) {
      tflPanel.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT);
    }
  }

  /**
   * Each description is the panel title, " .", then its expanded or collapsed state, so screen
   * readers speak the current state.
   */
  private void updateContentDescriptions() {
    String tflState = getString(tflExpanded ? R.string.expanded : R.string.collapsed);
    tflPanel.setContentDescription("" + getString(R.string.tfl_journey_planner) + " ." + tflState);
    String plannerState = getString(plannerExpanded ? R.string.expanded : R.string.collapsed);
    plannerPanel.setContentDescription("" + getString(R.string.brivivel_journey_planner) + " ." + plannerState);
  }

  private void loadTflWebView() {
    // The bundled page needs JavaScript, script-opened windows and DOM storage enabled before it
    // is loaded.
    tflWebView.getSettings().setJavaScriptEnabled(true);
    tflWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    tflWebView.getSettings().setDomStorageEnabled(true);

    tflWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every navigation from the page is intercepted: the URL is handed to an alert fragment,
        // and returning true stops the WebView from loading it itself.
        getNavigationProvider().showFragment(JourneyPlannerOutsideAlertTFLFragment_.builder().url(url).build(), true);
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // The callback can arrive after the fragment is detached, so loading state and views are
        // touched only while it is added. On the first finish the page is made visible and the
        // scroll is reset to the top.
        if(!isAdded()) return;
        setLoading(false);
        if(tflWebView.getVisibility() != View.VISIBLE) {
          tflWebView.setVisibility(View.VISIBLE);
          scrollView.scrollTo(0, 0);
        }
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Log.i(TAG, "onReceivedError: on error:" + error.toString());
        super.onReceivedError(view, request, error);
      }
    });

    tflWebView.loadUrl("file:///android_asset/tflpage.html");
  }

  @Override
  public boolean onActivate() {
    // The screen is tagged only when that helper is present; activation itself always defers to
    // the parent.
    if(appSeeUtils != null){
      appSeeUtils.startScreen("planScreen");
    }

    return super.onActivate();
  }

  /**
   * A favourite always searches from the current time; the field text type is 0 even for
   * current-location endpoints. If the favourite has no passenger filters, the default passenger
   * filters are used and shown in the label.
   */
  public void setUpData(FavouriteJourney favJ) {
    fromLocation = favJ.getOriginLocation();
    toLocation = favJ.getDestinationLocation();

    DateTimePickerActivity.TargetTimeType timeType;
    timeType = favJ.isLeaving() ? DateTimePickerActivity.TargetTimeType.Leave : DateTimePickerActivity.TargetTimeType.Arrive;
    timeTarget = timeType;
    // A favourite without passenger filters falls back to the defaults, so the label is still
    // filled in.
    passengerFilters = favJ.getPassengerClassFilters() != null ? favJ.getPassengerClassFilters() : PassengerClassFilters.getDefault();
    if(passengerFilters != null){
      passengersText.setText(passengerFilters.getDescription(getContext()));
    }

    // The favourite's time is set explicitly to now rather than left null, so the result screen
    // uses the moment the favourite was applied.
    travelDate = new Date(System.currentTimeMillis());
    String formatted = DateUtils.formatDate("EEE d MMM yy, HH:mm", travelDate);
    dateText.setText(formatted);
    updateTimeTypeLabel();

    fromLocationField.setText(fromLocation.getName(), 0);
    toLocationField.setText(toLocation.getName(), 0);
    // Animated, because the fields change while the screen is visible.
    updateSearchEnabled(true);
  }

  /**
   * Optional callback for the live-times link; clicks are ignored while none is set.
   */
  private ClicketSeeLiveTimesListener liveTimesListener;
  public interface ClicketSeeLiveTimesListener {
    public void onSeeLiveTimes();
  }

  public void setClicketSeeLiveTimesListener(ClicketSeeLiveTimesListener listener) {
    liveTimesListener = listener;
  }

  void onSeeLiveTimesClicked() {
    if(liveTimesListener != null) {
      liveTimesListener.onSeeLiveTimes();
    }
  }

}
