/*
 * Subclass of the receipt-failure screen that does its Android wiring. onCreate fills the manager
 * fields and reads the arguments, and onCreateView inflates the layout. onViewCreated then fires
 * onViewChanged, which looks up the views, attaches the two button handlers and finally starts
 * observePaymentMethod. The UI-facing overrides move the parent's calls onto the main thread and
 * drop them once the view is gone, using destroyed_, which onCreateView clears and onDestroyView
 * sets. FragmentBuilder_ packs the free-transaction flag and the analytics tag into the argument
 * bundle that restoreArguments unpacks.
 */
package com.sydera.views.buy.payment.confirmation;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.AnalyticsAppsFlyerManager_;
import com.sydera.logic.BraintreePaymentManager_;
import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.ErrorManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.appsee.AppSeeUtils_;
import com.sydera.views.alert.MyMissingTicketsAlertView;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.network.NoNetworkConnectionAlertView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentOrderreceiptAPIFailsFragment_ extends PaymentOrderreceiptAPIFailsFragment
    implements HasViews, OnViewChangedListener {

  /**
   * Holds the listeners registered during onCreate; calling notifyViewChanged on it in
   * onViewCreated is what triggers onViewChanged for this fragment.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  // True while there is no view; UI calls posted in that state are skipped.
  private volatile boolean destroyed_ = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped in so that registerOnViewChangedListener inside init_ lands
    // on this fragment's own notifier; the previous one is put back afterwards so later
    // registrations elsewhere are not captured here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate, so the managers and argument fields are already set when
    // the parent's onCreate executes; it calls getActivity(), so the fragment must be attached by
    // then.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Before onCreateView or after onDestroyView there is no content view, so lookups return null
    // and the null checks in onViewChanged skip the button wiring.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  private View contentView_;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // A view returned by the parent takes precedence; the layout below is inflated only when the
    // parent returns null.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // attachToRoot is false because the fragment machinery adds the returned view to the
      // container itself.
      contentView_ = inflater.inflate(R.layout.screen_payment_order_receipt_api_fails, container, false);
    }
    // From here on, posted UI tasks find destroyed_ false when they run and go ahead.
    destroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // View references are dropped so the fragment, which can outlive its view, no longer holds the
    // old hierarchy; destroyed_ is set last, after the parent's own teardown has run.
    contentView_ = null;
    missingTicketsAlertView = null;
    noNetworkAlertView = null;
    progressBar = null;
    receiptMessageView = null;
    destroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    restoreArguments();
    inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
    brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
    analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
    cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
    appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
    networkManager = NetworkManager_.getInstance_(getActivity());
    errorManager = ErrorManager_.getInstance_(getActivity());
    myMissingTicketsAlertManager2 = MyMissingTicketsAlertManager_.getInstance_(getActivity());
    databaseManager = DatabaseManager_.getInstance_(getActivity());
    notificationAuditManager = NotificationAuditEventManager_.getInstance_(getActivity());
    myMissingTicketsAlertManager2 = MyMissingTicketsAlertManager_.getInstance_(getActivity());
    braintreePaymentManager = BraintreePaymentManager_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Calls onViewChanged on each listener registered with this notifier, which is this fragment,
    // now that contentView_ is set.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup goes through internalFindViewById, so a field ends up null if its id is absent
    // from the inflated layout.
    missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
    noNetworkAlertView = ((NoNetworkConnectionAlertView) hasViews.internalFindViewById(R.id.noNetworkConnectionAlertView));
    progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
    receiptMessageView = ((TextView) hasViews.internalFindViewById(R.id.title));
    View view_btn_tickets = hasViews.internalFindViewById(R.id.btnDownloadInMytickets);
    View view_btn_help = hasViews.internalFindViewById(R.id.btnGetHelp);
    if (view_btn_tickets != null) {
      view_btn_tickets.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PaymentOrderreceiptAPIFailsFragment_.this.returnToTickets();
        }
      });
    }
    if (view_btn_help != null) {
      view_btn_help.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PaymentOrderreceiptAPIFailsFragment_.this.openHelp();
        }
      });
    }
    // observePaymentMethod runs last, after every view field has been assigned and both handlers
    // attached.
    observePaymentMethod();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PaymentOrderreceiptAPIFailsFragment> {

    @Override
    public PaymentOrderreceiptAPIFailsFragment build() {
      PaymentOrderreceiptAPIFailsFragment_ fragment_ = new PaymentOrderreceiptAPIFailsFragment_();
      // args is the bundle filled by the with... methods, and their keys must match the ones
      // restoreArguments reads; for example, withFreeTransaction(true) stores true under
      // "freeTransaction", and restoreArguments copies it into isFreeTransaction.
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ withFreeTransaction(boolean freeTransaction) {
      args.putBoolean("freeTransaction", freeTransaction);
      return this;
    }

    public FragmentBuilder_ withSuccessfulPaymentTag(BrivivelTagManager.Tag successfulPaymentTag) {
      args.putSerializable("successfullPaymentTag", successfulPaymentTag);
      return this;
    }
  }

  private void restoreArguments() {
    Bundle args = getArguments();
    // With no arguments bundle, or with a key missing, isFreeTransaction and analyticsTag keep
    // whatever values they already had.
    if (args != null) {
      if (args.containsKey("freeTransaction")) {
        isFreeTransaction = args.getBoolean("freeTransaction");
      }
      if (args.containsKey("successfullPaymentTag")) {
        analyticsTag = ((BrivivelTagManager.Tag) args.getSerializable("successfullPaymentTag"));
      }
    }
  }

  @Override
  protected void showToast(final String message) {
    // Always posted with zero delay, even from the main thread, so the toast appears after the
    // current main-thread work finishes; destroyed_ is read when the task runs, not when it is
    // posted.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        if (!(destroyed_)) {
          PaymentOrderreceiptAPIFailsFragment_.super.showToast(message);
        }
      }
    }
    , 0L);
  }

  @Override
  protected void showToastResource(@StringRes final int resId) {
    // On the main thread the call is made at once and stays in order with the caller; from any
    // other thread it is posted to the main thread and checked there.
    if ((Thread.currentThread()) == (Looper.getMainLooper().getThread())) {
      if (!(destroyed_)) {
        super.showToastResource(resId);
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          if (!(destroyed_)) {
            PaymentOrderreceiptAPIFailsFragment_.super.showToastResource(resId);
          }
        }
      }
      , 0L);
    }
  }

  @Override
  protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorMessageFromServer) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        if (!(destroyed_)) {
          PaymentOrderreceiptAPIFailsFragment_.super.showError(errorGroup, errorCode, errorMessageFromServer);
        }
      }
    }
    , 0L);
  }

  @Override
  public void onPageHidden() {
    // Runs on the calling thread without posting, and only while a view exists.
    if (!(destroyed_)) {
      super.onPageHidden();
    }
  }

  @Override
  public void showFavouriteProgress() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        if (!(destroyed_)) {
          PaymentOrderreceiptAPIFailsFragment_.super.showFavouriteProgress();
        }
      }
    }
    , 0L);
  }

  @Override
  public void hideFavouriteProgress() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        if (!(destroyed_)) {
          PaymentOrderreceiptAPIFailsFragment_.super.hideFavouriteProgress();
        }
      }
    }
    , 0L);
  }

  @Override
  protected void showToolbarProgress() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        if (!(destroyed_)) {
          PaymentOrderreceiptAPIFailsFragment_.super.showToolbarProgress();
        }
      }
    }
    , 0L);
  }

  @Override
  protected void hideToolbarProgress() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        if (!(destroyed_)) {
          PaymentOrderreceiptAPIFailsFragment_.super.hideToolbarProgress();
        }
      }
    }
    , 0L);
  }

  @Override
  protected void showToolbarBasket() {
    if ((Thread.currentThread()) == (Looper.getMainLooper().getThread())) {
      if (!(destroyed_)) {
        super.showToolbarBasket();
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          if (!(destroyed_)) {
            PaymentOrderreceiptAPIFailsFragment_.super.showToolbarBasket();
          }
        }
      }
      , 0L);
    }
  }

  @Override
  protected void hideToolbarBasket() {
    if ((Thread.currentThread()) == (Looper.getMainLooper().getThread())) {
      if (!(destroyed_)) {
        super.hideToolbarBasket();
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          if (!(destroyed_)) {
            PaymentOrderreceiptAPIFailsFragment_.super.hideToolbarBasket();
          }
        }
      }
      , 0L);
    }
  }

  @Override
  public void showNetworkAlert(final String tag) {
    // The network alert and loading calls are posted to the main thread with zero delay and reach
    // the parent from there.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PaymentOrderreceiptAPIFailsFragment_.super.showNetworkAlert(tag);
      }
    }
    , 0L);
  }

  @Override
  public void hideNetworkAlert() {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PaymentOrderreceiptAPIFailsFragment_.super.hideNetworkAlert();
      }
    }
    , 0L);
  }

  @Override
  public void setLoading(final boolean displayAsLoading) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PaymentOrderreceiptAPIFailsFragment_.super.setLoading(displayAsLoading);
      }
    }
    , 0L);
  }
}
