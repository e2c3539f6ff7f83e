/*
 * Wires the journey planner screen to its layout and services through AndroidAnnotations. onCreate
 * registers this object with a private OnViewChangedNotifier, fetches the managers from the
 * activity and restores saved panel and time state. onViewCreated later fires that notifier, so
 * onViewChanged binds the views, attaches click listeners and calls setupLocationFields. UI-facing
 * overrides move their work to the main thread and drop it once viewDestroyed is set, while
 * requestItineraries runs the inherited request on a background executor. onActivityResult unpacks
 * picker results by request code, and FragmentBuilder_ hands out this subclass so all of this
 * wiring is in place.
 */
package com.sydera.views.planner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.ItineraryManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.location.MyLocationManager_;
import com.sydera.logic.location.SCLocationManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.common.SCLocation;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.tickets.PassengerClassFilters;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.utils.cache.CacheableList;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;
import com.sydera.views.picker.daytimepicker.DateTimePickerActivity;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class JourneyPlannerFragment_
  extends JourneyPlannerFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Inflated root view; it is null before onCreateView and after onDestroyView, and during those
   * times internalFindViewById returns null.
   */
  private View rootView;
  /**
   * Per-instance notifier that collects this fragment as a listener during onCreate and calls
   * onViewChanged when onViewCreated invokes notifyViewChanged.
   */
  private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();
  /**
   * Starts true, so UI tasks queued before any view exists are skipped; onCreateView sets it to
   * false and onDestroyView sets it back to true. It is volatile, so a write on one thread is seen
   * by the others.
   */
  private volatile boolean viewDestroyed = true;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Installs viewFinder as the current scope so the registerOnViewChangedListener call in
    // initComponents attaches this fragment to it; the previous scope is put back afterwards so
    // other instances are not affected.
    OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(this.viewFinder);
    // Runs before super.onCreate, so the managers and restored fields are already set when the
    // base onCreate runs.
    initComponents(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousScope);
  }

  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Callers get null both when no root view exists and when the id is not in it, which is why
    // onViewChanged null-checks every target.
    return this.rootView == null ? null : this.rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The base class may supply a view first; only when it returns null is screen_journey_planner
    // inflated, with attachToRoot false because the fragment framework adds the returned view to
    // container.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.screen_journey_planner, container, false);
    }
    // From here on, posted UI tasks are allowed to reach the base methods.
    this.viewDestroyed = false;
    return this.rootView;
  }

  @Override
  public void onDestroyView()
  {
    // Clears every bound view reference after the base teardown, so the fragment, which can
    // outlive its view, does not keep the old hierarchy alive; onViewChanged binds them again for
    // the next view.
    super.onDestroyView();
    this.rootView = null;

    this.myMissingTicketsAlertView = null;

    this.noNetworkConnectionAlertView = null;
    this.progressBar = null;
    this.editFrom = null;
    this.editTo = null;
    this.editTime = null;
    this.tvTimeType = null;
    this.panelWhenAndPassengers = null;
    this.buttonPlanJourney = null;
    this.buttonPassengers = null;
    this.brivivelJourneyPlannerTitlePanel = null;
    this.brivivelJourneyPlannerDetailsPanel = null;
    this.tflPlannerTitlePanel = null;
    this.scjpChevron = null;
    this.tflChevron = null;
    this.scjpDivider = null;
    this.tflDivider = null;
    this.tflWebView = null;
    this.tflWebViewPanel = null;
    this.scrollView = null;
    // Set last, so runnables already queued on the main thread see it and skip work that would
    // touch the nulled views.
    this.viewDestroyed = true;
  }

  /**
   * Called from onCreate, when the fragment is attached, so getActivity() returns the host here;
   * each manager field comes from a static factory on its class given the activity, and
   * restoreState runs last.
   */
  private void initComponents(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Looks up the keyboard service by its system service name and casts it to InputMethodManager.
    this.inputMethodManager = ((InputMethodManager)getActivity().getSystemService("input_method"));
    this.brivivelTagManager = BrivivelTagManager_.a(getActivity());
    this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
    this.cacheTicketManager = CacheTicketManager_.a(getActivity());
    this.appSeeUtils = AppSeeUtils_.a(getActivity());
    this.networkManager = NetworkManager_.a(getActivity());
    this.errorManager = ErrorManager_.a(getActivity());
    this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
    this.databaseManager = DatabaseManager_.b(getActivity());
    this.notificationAuditEventManager = NotificationAuditEventManager_.a(getActivity());
    this.itineraryManager = ItineraryManager_.a(getActivity());
    this.myLocationManager = MyLocationManager_.a(getActivity());
    this.scLocationManager = SCLocationManager_.a(getActivity());
    restoreState(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    // Base setup runs first, then notifyViewChanged calls onViewChanged on this fragment, so view
    // fields are bound only once the hierarchy exists.
    super.onViewCreated(view, savedInstanceState);
    this.viewFinder.notifyViewChanged(this);
  }

  /**
   * Going through this builder gives callers this subclass with its lifecycle wiring rather than a
   * plain JourneyPlannerFragment.
   */
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews finder)
  {
    // Any field stays null if its id is missing from the layout; listeners below are attached only
    // to views that were found.
    this.myMissingTicketsAlertView = ((MyMissingTicketsAlertView)finder.internalFindViewById(R.id.myMissingTicketsAlertView));
    this.noNetworkConnectionAlertView = ((NoNetworkConnectionAlertView)finder.internalFindViewById(R.id.noNetworkConnectionAlertView));
    this.progressBar = ((ProgressBar)finder.internalFindViewById(R.id.progressBar));
    this.editFrom = ((PlannerLocationField)finder.internalFindViewById(R.id.editFrom));
    this.editTo = ((PlannerLocationField)finder.internalFindViewById(R.id.editTo));
    this.editTime = ((TextView)finder.internalFindViewById(R.id.editTime));
    this.tvTimeType = ((TextView)finder.internalFindViewById(R.id.tvTimeType));
    this.panelWhenAndPassengers = finder.internalFindViewById(R.id.panelWhenAndPassengers);
    this.buttonPlanJourney = finder.internalFindViewById(R.id.buttonPlanJourney);
    this.buttonPassengers = ((TextView)finder.internalFindViewById(R.id.buttonPassengers));
    this.brivivelJourneyPlannerTitlePanel = ((ViewGroup)finder.internalFindViewById(R.id.brivivelJourneyPlannerTitlePanel));
    this.brivivelJourneyPlannerDetailsPanel = ((ViewGroup)finder.internalFindViewById(R.id.brivivelJourneyPlannerDetailsPanel));
    this.tflPlannerTitlePanel = ((ViewGroup)finder.internalFindViewById(R.id.tflPlannerTitlePanel));
    this.scjpChevron = ((ImageView)finder.internalFindViewById(R.id.scjpChevron));
    this.tflChevron = ((ImageView)finder.internalFindViewById(R.id.tflChevron));
    this.scjpDivider = finder.internalFindViewById(R.id.scjpDivider);
    this.tflDivider = finder.internalFindViewById(R.id.tflDivider);
    this.tflWebView = ((WebView)finder.internalFindViewById(R.id.tflWebView));
    this.tflWebViewPanel = ((ViewGroup)finder.internalFindViewById(R.id.tflWebViewPanel));
    this.scrollView = ((ScrollView)finder.internalFindViewById(R.id.scrollView));
    // These three views are needed only to attach listeners, so they stay local rather than being
    // kept in fields.
    View panelWhen = finder.internalFindViewById(R.id.panelWhen);
    View swapButton = finder.internalFindViewById(R.id.swapButton);
    View orSeeLayout = finder.internalFindViewById(R.id.orSeeLayout);

    if (this.editFrom != null) {
      this.editFrom.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          // Both location fields share this handler and pass the clicked view, the only thing that
          // differs between the two calls.
          JourneyPlannerFragment_.this.openLocationPicker(view);
        }

      });
    }
    if (this.editTo != null) {
      this.editTo.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          JourneyPlannerFragment_.this.openLocationPicker(view);
        }

      });
    }
    if (panelWhen != null) {
      panelWhen.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          JourneyPlannerFragment_.this.openDateTimePicker();
        }

      });
    }
    if (swapButton != null) {
      swapButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          JourneyPlannerFragment_.this.swapLocations();
        }

      });
    }
    if (this.buttonPlanJourney != null) {
      this.buttonPlanJourney.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          JourneyPlannerFragment_.this.onPlanJourneyClicked();
        }

      });
    }
    if (this.buttonPassengers != null) {
      this.buttonPassengers.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          JourneyPlannerFragment_.this.openPassengersPicker();
        }

      });
    }
    if (this.brivivelJourneyPlannerTitlePanel != null) {
      this.brivivelJourneyPlannerTitlePanel.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          JourneyPlannerFragment_.this.onPlannerHeaderClicked();
        }

      });
    }
    if (this.scjpChevron != null) {
      this.scjpChevron.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          // The chevron and the title panel run the same handler.
          JourneyPlannerFragment_.this.onPlannerHeaderClicked();
        }

      });
    }
    if (this.tflPlannerTitlePanel != null) {
      this.tflPlannerTitlePanel.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          JourneyPlannerFragment_.this.onTflHeaderClicked();
        }

      });
    }
    if (orSeeLayout != null) {
      orSeeLayout.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          JourneyPlannerFragment_.this.onSeeLiveTimesClicked();
        }

      });
    }
    // Called after every view field is bound and every listener attached.
    setupLocationFields();
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // These keys must match those read in restoreState, or the expanded-panel flags and saved time
    // texts are lost on recreation.
    outState.putBoolean("isSCJPOpen", this.plannerExpanded);
    outState.putBoolean("isTFLOpen", this.tflExpanded);
    outState.putString("savedTime", this.savedDateText);
    outState.putString("savedTvTimeType", this.savedTimeTypeText);
  }

  private void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // Missing keys give false for the flags and null for the strings.
    this.plannerExpanded = savedInstanceState.getBoolean("isSCJPOpen");
    this.tflExpanded = savedInstanceState.getBoolean("isTFLOpen");
    this.savedDateText = savedInstanceState.getString("savedTime");
    this.savedTimeTypeText = savedInstanceState.getString("savedTvTimeType");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
    case 1010:
      // When data or its extras are null, an empty Bundle is used, so lookups return null instead
      // of throwing; here setPassengerFilters would receive null.
      Bundle bundle = (data == null) || (data.getExtras() == null) ? new Bundle() : data.getExtras();

      PassengerClassFilters filters = (PassengerClassFilters)bundle.getSerializable("PassengerFilters");

      setPassengerFilters(filters);
      break;
    case 1001:
      bundle = (data == null) || (data.getExtras() == null) ? new Bundle() : data.getExtras();

      // The location extra is a Parceler wrapper unwrapped back to SCLocation, and is passed on
      // with the Requester string and MyLocation flag from the same bundle.
      SCLocation location = (SCLocation)Parcels.unwrap(bundle.getParcelable("Location"));

      onLocationPicked(location, bundle.getString("Requester"), bundle.getBoolean("MyLocation"));
      break;
    case 1002:
      bundle = (data == null) || (data.getExtras() == null) ? new Bundle() : data.getExtras();

      // getLong gives 0 when SelectedTime is absent, so an empty result reaches onDateTimePicked
      // as time 0 with a null type.
      long selectedTime = bundle.getLong("SelectedTime");
      DateTimePickerActivity.TargetTimeType timeType = (DateTimePickerActivity.TargetTimeType)bundle.getSerializable("type");

      onDateTimePicked(selectedTime, timeType);
    }
  }

  @Override
  protected void showToast(final String message)
  {
    // Always posts, even from the main thread, so the toast shows after the current call returns;
    // viewDestroyed is checked when the task runs, not when it is queued.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!JourneyPlannerFragment_.this.viewDestroyed)
          JourneyPlannerFragment_.super.showToast(message);
      }
    }
    , 0L);
  }

  @Override
  protected void showToastResource(@StringRes final int resId)
  {
    // On the main thread the call runs at once if the view is alive; from any other thread it is
    // posted and checked again when it runs.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!this.viewDestroyed)
        super.showToastResource(resId);
    }
    else UiThreadExecutor.runTask("", new Runnable()
      {
        @Override
        public void run()
        {
          if (!JourneyPlannerFragment_.this.viewDestroyed)
            JourneyPlannerFragment_.super.showToastResource(resId);
        }
      }
      , 0L);
  }

  @Override
  protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String defaultMessage)
  {
    // Same posted pattern as showToast, with the view check made at run time.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!JourneyPlannerFragment_.this.viewDestroyed)
          JourneyPlannerFragment_.super.showError(errorGroup, errorCode, defaultMessage);
      }
    }
    , 0L);
  }

  @Override
  public void onPageHidden()
  {
    // Runs on the calling thread, and only while a view exists.
    if (!this.viewDestroyed)
      super.onPageHidden();
  }

  @Override
  public void showFavouriteProgress()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!JourneyPlannerFragment_.this.viewDestroyed)
          JourneyPlannerFragment_.super.showFavouriteProgress();
      }
    }
    , 0L);
  }

  @Override
  public void hideFavouriteProgress()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!JourneyPlannerFragment_.this.viewDestroyed)
          JourneyPlannerFragment_.super.hideFavouriteProgress();
      }
    }
    , 0L);
  }

  @Override
  protected void showToolbarProgress()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!JourneyPlannerFragment_.this.viewDestroyed)
          JourneyPlannerFragment_.super.showToolbarProgress();
      }
    }
    , 0L);
  }

  @Override
  protected void hideToolbarProgress()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!JourneyPlannerFragment_.this.viewDestroyed)
          JourneyPlannerFragment_.super.hideToolbarProgress();
      }
    }
    , 0L);
  }

  @Override
  protected void showToolbarBasket()
  {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!this.viewDestroyed)
        super.showToolbarBasket();
    }
    else UiThreadExecutor.runTask("", new Runnable()
      {
        @Override
        public void run()
        {
          if (!JourneyPlannerFragment_.this.viewDestroyed)
            JourneyPlannerFragment_.super.showToolbarBasket();
        }
      }
      , 0L);
  }

  @Override
  protected void hideToolbarBasket()
  {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!this.viewDestroyed)
        super.hideToolbarBasket();
    }
    else UiThreadExecutor.runTask("", new Runnable()
      {
        @Override
        public void run()
        {
          if (!JourneyPlannerFragment_.this.viewDestroyed)
            JourneyPlannerFragment_.super.hideToolbarBasket();
        }
      }
      , 0L);
  }

  @Override
  void showResults(final CacheableList<Itinerary> results)
  {
    // Lets results from any thread reach the base display code on the main thread; they are
    // dropped if the view was destroyed before the task ran.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!JourneyPlannerFragment_.this.viewDestroyed)
          JourneyPlannerFragment_.super.showResults(results);
      }
    }
    , 0L);
  }

  @Override
  public void showNetworkAlert(final String message)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
          JourneyPlannerFragment_.super.showNetworkAlert(message);
      }
    }
    , 0L);
  }

  @Override
  public void hideNetworkAlert()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
          JourneyPlannerFragment_.super.hideNetworkAlert();
      }
    }
    , 0L);
  }

  @Override
  public void setLoading(final boolean isVisible)
  {
    // Posted to the main thread, so it can be called from any thread.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
          JourneyPlannerFragment_.super.setLoading(isVisible);
      }
    }
    , 0L);
  }

  @Override
  void requestItineraries()
  {
    // Runs the inherited request on a background thread so it does not block the main thread; this
    // call returns at once.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute() {
        try {
          JourneyPlannerFragment_.super.requestItineraries();
        } catch (Throwable localThrowable) {
          // Any Throwable goes to the default uncaught-exception handler, since the executor
          // thread has no caller to rethrow to.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, JourneyPlannerFragment>
  {
    @Override
    public JourneyPlannerFragment build()
    {
      // Creates this subclass rather than the base and attaches the arguments collected by the
      // builder.
      JourneyPlannerFragment_ fragment_ = new JourneyPlannerFragment_();
      fragment_.setArguments(this.args);
      return fragment_;
    }
  }
}
