/*
 * Extends the bus route timetable fragment with view binding, service lookup and main-thread
 * dispatch of its UI calls. onCreate points the shared notifier at callbackHelper while
 * initServices registers this fragment and fills its manager fields. onCreateView supplies the
 * root view, and onViewCreated then fires onViewChanged, which binds the alert, progress and
 * downloader views, wires the plan-journey button and starts downloadTimetable. The volatile
 * viewDetached flag is cleared in onCreateView and set again in onDestroyView, so most UI calls
 * and onPageHidden do nothing while no view exists. builder() returns a FragmentBuilder_ that
 * creates this subclass with the collected arguments.
 */
package com.sydera.views.busstop.busroute;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.busstop.TimetablePDFDownloaderView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BusRouteTimetablePDFFragment_
  extends BusRouteTimetablePDFFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Receives the listener registration made in initServices, and from onViewCreated calls
   * onViewChanged on this fragment.
   */
  private final OnViewChangedNotifier callbackHelper = new OnViewChangedNotifier();
  /**
   * Starts true, so calls made before onCreateView are skipped. It is volatile so that a value
   * written on one thread is seen by runnables that check it on the main thread.
   */
  private volatile boolean viewDetached = true;
  private View rootView;

  public static BusRouteTimetablePDFFragment_.FragmentBuilder_ builder()
  {
    return new BusRouteTimetablePDFFragment_.FragmentBuilder_();
  }

  /**
   * Runs once per created view through callbackHelper. An id missing from the layout binds as
   * null, and the click listener is only set when the plan-journey button exists.
   */
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.missingTicketsAlertView = ((MyMissingTicketsAlertView)hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
    this.noNetworkAlertView = ((NoNetworkConnectionAlertView)hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
    this.progressBar = ((ProgressBar)hasViews.internalFindViewById(R.id.progressBar));
    this.downloader = ((TimetablePDFDownloaderView)hasViews.internalFindViewById(R.id.timetablePDFDownloaderView));
    View planJourneyButton = hasViews.internalFindViewById(R.id.btnPlanAJourney);
    if (planJourneyButton != null) {
      planJourneyButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          BusRouteTimetablePDFFragment_.this.navigateToTimetable();
        }
      });
    }
    // Called last, so the downloader and progress bar are already bound when the download starts.
    downloadTimetable();
  }

  /**
   * Returns null before onCreateView and after onDestroyView, since rootView is null then.
   */
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle bundle)
  {
    // Swapping in callbackHelper makes the registerOnViewChangedListener call inside initServices
    // land on it; the previous notifier is restored after super.onCreate. initServices calls
    // getActivity, so the fragment must already be attached here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.callbackHelper);
    initServices(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    // Keeps the parent's view if it creates one, otherwise inflates screen_bus_route_timetable
    // without attaching it to the container.
    this.rootView = super.onCreateView(inflater, container, bundle);
    if (this.rootView == null)
      this.rootView = inflater.inflate(R.layout.screen_bus_route_timetable, container, false);
    this.viewDetached = false;
    return this.rootView;
  }

  @Override
  public void onDestroyView()
  {
    // Clearing the view references lets the destroyed view be released, and setting viewDetached
    // makes runnables still in the queue skip their call.
    super.onDestroyView();
    this.rootView = null;
    this.missingTicketsAlertView = null;
    this.noNetworkAlertView = null;
    this.progressBar = null;
    this.downloader = null;
    this.viewDetached = true;
  }

  @Override
  public void onPageHidden()
  {
    if (!this.viewDetached)
      super.onPageHidden();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle)
  {
    super.onViewCreated(view, bundle);
    // Must follow super.onViewCreated: rootView is set by then, and onViewChanged looks up every
    // view through it.
    this.callbackHelper.notifyViewChanged(this);
  }

  @Override
  protected void showError(final ErrorCodes.ErrorGroup group, final String errorCode, final String message)
  {
    // Posts with zero delay even when already on the main thread, so the error shows after the
    // current task; it is dropped if the view was destroyed in between.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!BusRouteTimetablePDFFragment_.this.viewDetached)
          BusRouteTimetablePDFFragment_.super.showError(group, errorCode, message);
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
        if (!BusRouteTimetablePDFFragment_.this.viewDetached)
          BusRouteTimetablePDFFragment_.super.hideFavouriteProgress();
      }
    }
    , 0L);
  }

  /**
   * Unlike the progress, toast and toolbar calls, this method and showNetworkAlert post their call
   * without checking viewDetached.
   */
  @Override
  public void hideNetworkAlert()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        BusRouteTimetablePDFFragment_.super.hideNetworkAlert();
      }
    }
    , 0L);
  }

  @Override
  protected void hideToolbarBasket()
  {
    // On the main thread the call runs at once after the viewDetached check. From any other thread
    // it is posted, and the check happens when it runs.
    if (Thread.currentThread() == Looper.getMainLooper().getThread())
    {
      if (!this.viewDetached)
        super.hideToolbarBasket();
      return;
    }
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!BusRouteTimetablePDFFragment_.this.viewDetached)
          BusRouteTimetablePDFFragment_.super.hideToolbarBasket();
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
        if (!BusRouteTimetablePDFFragment_.this.viewDetached)
          BusRouteTimetablePDFFragment_.super.hideToolbarProgress();
      }
    }
    , 0L);
  }

  private void initServices(Bundle bundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // input_method is the value of Context.INPUT_METHOD_SERVICE.
    this.inputMethodManager = ((InputMethodManager)getActivity().getSystemService("input_method"));
    this.brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
    this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
    this.cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
    this.appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
    this.networkManager = NetworkManager_.getInstance_(getActivity());
    this.errorManager = ErrorManager_.getInstance_(getActivity());
    this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
    this.databaseManager = DatabaseManager_.getInstance_(getActivity());
    this.notificationAuditManager = NotificationAuditEventManager_.getInstance_(getActivity());
  }

  /**
   * Posted without a viewDetached check, so it still reaches the parent after the view is gone.
   */
  @Override
  public void setLoading(final boolean isLoading)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        BusRouteTimetablePDFFragment_.super.setLoading(isLoading);
      }
    }
    , 0L);
  }

  @Override
  public void showFavouriteProgress()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!BusRouteTimetablePDFFragment_.this.viewDetached)
          BusRouteTimetablePDFFragment_.super.showFavouriteProgress();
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
        BusRouteTimetablePDFFragment_.super.showNetworkAlert(message);
      }
    }
    , 0L);
  }

  @Override
  protected void showToast(final String message)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!BusRouteTimetablePDFFragment_.this.viewDetached)
          BusRouteTimetablePDFFragment_.super.showToast(message);
      }
    }
    , 0L);
  }

  /**
   * Uses the same run-now-or-post pattern as hideToolbarBasket, here for a string resource id.
   */
  @Override
  protected void showToastResource(@StringRes final int messageRes)
  {
    if (Thread.currentThread() == Looper.getMainLooper().getThread())
    {
      if (!this.viewDetached)
        super.showToastResource(messageRes);
      return;
    }
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!BusRouteTimetablePDFFragment_.this.viewDetached)
          BusRouteTimetablePDFFragment_.super.showToastResource(messageRes);
      }
    }
    , 0L);
  }

  @Override
  protected void showToolbarBasket()
  {
    if (Thread.currentThread() == Looper.getMainLooper().getThread())
    {
      if (!this.viewDetached)
        super.showToolbarBasket();
      return;
    }
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!BusRouteTimetablePDFFragment_.this.viewDetached)
          BusRouteTimetablePDFFragment_.super.showToolbarBasket();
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
        if (!BusRouteTimetablePDFFragment_.this.viewDetached)
          BusRouteTimetablePDFFragment_.super.showToolbarProgress();
      }
    }
    , 0L);
  }

  /**
   * build() returns a new BusRouteTimetablePDFFragment_, typed as the parent class, carrying the
   * arguments gathered on the builder.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<BusRouteTimetablePDFFragment_.FragmentBuilder_, BusRouteTimetablePDFFragment>
  {
    @Override
    public BusRouteTimetablePDFFragment build()
    {
      BusRouteTimetablePDFFragment_ fragment = new BusRouteTimetablePDFFragment_();
      fragment.setArguments(this.args);
      return fragment;
    }
  }
}
