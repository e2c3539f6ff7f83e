/*
 * Connects the no-routes alert overlay to its layout and services. onCreate registers this object
 * with its own notifier and fetches the managers from the activity, and onCreateView inflates the
 * alert layout. onViewCreated then triggers onViewChanged, which binds the missing-tickets view
 * and attaches the OK and main-panel listeners. Toast and error calls are moved to the main thread
 * and skipped once the view is destroyed. The nested builder returns this subclass with the
 * builder's arguments.
 */
package com.sydera.views.planner;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JourneyPlannerNoRoutesFoundFragment_
  extends JourneyPlannerNoRoutesFoundFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Inflated view; it is null before onCreateView and after onDestroyView, and during those times
   * internalFindViewById returns null.
   */
  private View rootView;
  private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();
  /**
   * True until onCreateView and again after onDestroyView; posted UI tasks check it when they run.
   */
  private volatile boolean viewDestroyed = true;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Makes viewFinder the current scope so initComponents registers this fragment with it, then
    // restores the previous scope; initComponents runs before the base onCreate.
    OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(this.viewFinder);
    initComponents(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousScope);
  }

  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return this.rootView == null ? null : this.rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The base class may supply a view; otherwise the no-routes layout is inflated without
    // attaching it to container.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.screen_journey_planner_no_routes_found_fragment, container, false);
    }
    this.viewDestroyed = false;
    return this.rootView;
  }

  @Override
  public void onDestroyView()
  {
    // Drops the one bound view field and marks the view gone so pending tasks skip their work.
    super.onDestroyView();
    this.rootView = null;

    this.myMissingTicketsAlertView = null;

    this.viewDestroyed = true;
  }

  /**
   * Fills the manager fields from static factories on each class, given the activity; nothing is
   * read from savedInstanceState here.
   */
  private void initComponents(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.inputMethodManager = ((InputMethodManager)getActivity().getSystemService("input_method"));
    this.brivivelTagManager = BrivivelTagManager_.a(getActivity());
    this.analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.a(getActivity());
    this.cacheTicketManager = CacheTicketManager_.a(getActivity());
    this.appSeeUtils = AppSeeUtils_.a(getActivity());
    this.networkManager = NetworkManager_.a(getActivity());
    this.errorManager = ErrorManager_.a(getActivity());
    this.myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.a(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged now that the view exists.
    this.viewFinder.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews finder)
  {
    this.myMissingTicketsAlertView = ((MyMissingTicketsAlertView)finder.internalFindViewById(R.id.myMissingTicketsAlertView));
    // Kept local because they only need listeners.
    View okButton = finder.internalFindViewById(R.id.btnOK);
    View mainPanel = finder.internalFindViewById(R.id.mainPanel);

    if (okButton != null) {
      okButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          JourneyPlannerNoRoutesFoundFragment_.this.btnOK();
        }

      });
    }
    // Returning true claims the whole gesture, so the rest of its events also come here and the
    // panel's default touch handling does not run.
    if (mainPanel != null)
      mainPanel.setOnTouchListener(new View.OnTouchListener()
      {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent)
        {
          JourneyPlannerNoRoutesFoundFragment_.this.onTouchOutside();
          return true;
        }

      });
  }

  @Override
  protected void showToast(final String message)
  {
    // Always posted, so the toast shows after the current call returns; the view check happens
    // when the task runs.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        if (!JourneyPlannerNoRoutesFoundFragment_.this.viewDestroyed)
          JourneyPlannerNoRoutesFoundFragment_.super.showToast(message);
      }
    }
    , 0L);
  }

  @Override
  protected void showToastResource(@StringRes final int resId)
  {
    // Runs directly on the main thread while the view is alive; otherwise it posts and checks
    // again when the task runs.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!this.viewDestroyed)
        super.showToastResource(resId);
    }
    else UiThreadExecutor.runTask("", new Runnable()
      {
        @Override
        public void run()
        {
          if (!JourneyPlannerNoRoutesFoundFragment_.this.viewDestroyed)
            JourneyPlannerNoRoutesFoundFragment_.super.showToastResource(resId);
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
        if (!JourneyPlannerNoRoutesFoundFragment_.this.viewDestroyed)
          JourneyPlannerNoRoutesFoundFragment_.super.showError(errorGroup, errorCode, defaultMessage);
      }
    }
    , 0L);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, JourneyPlannerNoRoutesFoundFragment>
  {
    @Override
    public JourneyPlannerNoRoutesFoundFragment build()
    {
      // Returns this subclass, so the wiring above applies, with the builder's arguments attached.
      JourneyPlannerNoRoutesFoundFragment_ fragment_ = new JourneyPlannerNoRoutesFoundFragment_();
      fragment_.setArguments(this.args);
      return fragment_;
    }
  }
}
