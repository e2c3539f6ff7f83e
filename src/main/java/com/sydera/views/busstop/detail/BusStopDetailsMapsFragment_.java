/*
 * Concrete fragment for the bus stop map screen. onCreate fills the inherited managers from their
 * getInstance methods, and onCreateView inflates screen_bus_stop_details_maps when super gives no
 * view. After onViewCreated the three inherited views are looked up and the map child is created.
 * Most UI calls run through b_2.a or directly on the main thread and do nothing while viewNotReady
 * is true. viewNotReady is false only between onCreateView and onDestroyView.
 */
package com.sydera.views.busstop.detail;

import android.content.Context;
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
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.a.a.b_2;
import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class BusStopDetailsMapsFragment_ extends BusStopDetailsMapsFragment
    implements a_2, b {

  /**
   * Handed to c.a during onCreate and given this fragment in onViewCreated.
   */
  private final c onViewChangedNotifier_ = new c();

  private View contentView_;

  /**
   * Volatile so a value set on one thread is seen by runnables checked on another. It is true
   * before onCreateView and after onDestroyView.
   */
  private volatile boolean viewNotReady = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier goes to c.a before injection and super.onCreate, and the c that
    // call returned goes back to c.a afterwards.
    c previousNotifier = c.a(onViewChangedNotifier_);
    injectServices(savedInstanceState);
    super.onCreate(savedInstanceState);
    c.a(previousNotifier);
  }

  @Override
  public <T extends View> T a(int id) {
    // Returns null before onCreateView and after onDestroyView. The cast to T is unchecked, so a
    // wrong type fails only where the result is used.
    return (contentView_ == null)? null : (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // Inflates the screen layout only when super supplied no view.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.screen_bus_stop_details_maps, container, false);
    }
    // Set only after contentView_ is assigned, so view lookups work once the flag says the view is
    // ready.
    viewNotReady = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the views and setting viewNotReady makes runnables that run after destruction skip
    // their work.
    contentView_ = null;
    missingTicketsAlertView = null;
    noNetworkAlertView = null;
    progressBar = null;
    viewNotReady = true;
  }

  /**
   * Every manager is fetched with getActivity(), so this must run while the fragment is attached,
   * as it does from onCreate.
   */
  private void injectServices(Bundle savedInstanceState) {
    c.a((b) this);
    inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
    brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
    analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
    cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
    appSeeUtils = AppSeeUtils_.getInstance(getActivity());
    networkManager = NetworkManager_.getInstance(getActivity());
    errorManager = ErrorManager_.getInstance(getActivity());
    myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
    databaseManager = DatabaseManager_.getInstance(getActivity());
    notificationAuditManager = NotificationAuditEventManager_.getInstance(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.a((a_2) this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void a(a_2 hasViews) {
    // When hasViews is this fragment, these lookups search contentView_. The map child is created
    // last, so it is added only after the view exists.
    missingTicketsAlertView = (MyMissingTicketsAlertView) hasViews.a(R.id.myMissingTicketsAlertView);
    noNetworkAlertView = (NoNetworkConnectionAlertView) hasViews.a(R.id.noNetworkConnectionAlertView);
    progressBar = (ProgressBar) hasViews.a(R.id.progressBar);
    createMapFragment();
  }

  @Override
  protected void showToast(final String str) {
    // Always goes through b_2.a with an empty string and 0, and the runnable skips the toast once
    // the view is gone.
    b_2.a("", new Runnable() {
      @Override
      public void run() {
        if (!viewNotReady) {
          BusStopDetailsMapsFragment_.super.showToast(str);
        }
      }
    }, 0);
  }

  @Override
  protected void showToastResource(@StringRes final int resourceId) {
    // On the main thread the call runs straight away, and from any other thread it goes through
    // b_2.a. In both cases nothing happens while viewNotReady is true.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewNotReady) {
        super.showToastResource(resourceId);
      }
    } else {
      b_2.a("", new Runnable() {
        @Override
        public void run() {
          if (!viewNotReady) {
            BusStopDetailsMapsFragment_.super.showToastResource(resourceId);
          }
        }
      }, 0);
    }
  }

  @Override
  protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorType,
      final String errorMessage) {
    b_2.a("", new Runnable() {
      @Override
      public void run() {
        if (!viewNotReady) {
          BusStopDetailsMapsFragment_.super.showError(errorGroup, errorType, errorMessage);
        }
      }
    }, 0);
  }

  @Override
  public void onPageHidden() {
    // Called directly without the b_2.a wrapper, and skipped while the view is not ready.
    if (!viewNotReady) {
      super.onPageHidden();
    }
  }

  @Override
  public void showFavouriteProgress() {
    // Same wrapper as showToast: b_2.a, then a viewNotReady check inside the runnable.
    b_2.a("", new Runnable() {
      @Override
      public void run() {
        if (!viewNotReady) {
          BusStopDetailsMapsFragment_.super.showFavouriteProgress();
        }
      }
    }, 0);
  }

  @Override
  public void hideFavouriteProgress() {
    b_2.a("", new Runnable() {
      @Override
      public void run() {
        if (!viewNotReady) {
          BusStopDetailsMapsFragment_.super.hideFavouriteProgress();
        }
      }
    }, 0);
  }

  @Override
  protected void showToolbarProgress() {
    b_2.a("", new Runnable() {
      @Override
      public void run() {
        if (!viewNotReady) {
          BusStopDetailsMapsFragment_.super.showToolbarProgress();
        }
      }
    }, 0);
  }

  @Override
  protected void hideToolbarProgress() {
    b_2.a("", new Runnable() {
      @Override
      public void run() {
        if (!viewNotReady) {
          BusStopDetailsMapsFragment_.super.hideToolbarProgress();
        }
      }
    }, 0);
  }

  @Override
  protected void showToolbarBasket() {
    // Like showToastResource, runs in place on the main thread and through b_2.a otherwise.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewNotReady) {
        super.showToolbarBasket();
      }
    } else {
      b_2.a("", new Runnable() {
        @Override
        public void run() {
          if (!viewNotReady) {
            BusStopDetailsMapsFragment_.super.showToolbarBasket();
          }
        }
      }, 0);
    }
  }

  @Override
  protected void hideToolbarBasket() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!viewNotReady) {
        super.hideToolbarBasket();
      }
    } else {
      b_2.a("", new Runnable() {
        @Override
        public void run() {
          if (!viewNotReady) {
            BusStopDetailsMapsFragment_.super.hideToolbarBasket();
          }
        }
      }, 0);
    }
  }

  @Override
  public void showNetworkAlert(final String message) {
    // Unlike the methods above, this runnable and those of hideNetworkAlert and setLoading call
    // super without checking viewNotReady.
    b_2.a("", new Runnable() {
      @Override
      public void run() {
        BusStopDetailsMapsFragment_.super.showNetworkAlert(message);
      }
    }, 0);
  }

  @Override
  public void hideNetworkAlert() {
    b_2.a("", new Runnable() {
      @Override
      public void run() {
        BusStopDetailsMapsFragment_.super.hideNetworkAlert();
      }
    }, 0);
  }

  @Override
  public void setLoading(final boolean loading) {
    b_2.a("", new Runnable() {
      @Override
      public void run() {
        BusStopDetailsMapsFragment_.super.setLoading(loading);
      }
    }, 0);
  }

  public static class FragmentBuilder_ extends org.a.a.a.c {

    @Override
    @SuppressWarnings("unchecked")
    public BusStopDetailsMapsFragment b() {
      BusStopDetailsMapsFragment_ fragment_ = new BusStopDetailsMapsFragment_();
      // The new fragment receives the builder's field a as its arguments, and each call to b
      // returns a new instance.
      fragment_.setArguments(a);
      return fragment_;
    }
  }
}
