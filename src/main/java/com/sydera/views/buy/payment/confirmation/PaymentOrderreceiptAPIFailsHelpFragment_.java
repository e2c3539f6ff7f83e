/*
 * Subclass of the help overlay that fills its manager fields in onCreate and inflates its layout
 * in onCreateView. On onViewCreated it binds the alert view and the contact button, and connects
 * the FAQ, contact and close buttons to openFaq, contactUs and close. destroyed_ is cleared when
 * the view is created and set when it is destroyed, and the toast and error overrides check it
 * before reaching the parent, posting to the main thread where needed. The builder passes its
 * argument bundle through as given.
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
import android.widget.Button;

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

public final class PaymentOrderreceiptAPIFailsHelpFragment_ extends PaymentOrderreceiptAPIFailsHelpFragment
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  // True while there is no view; UI calls posted in that state are skipped.
  private volatile boolean destroyed_ = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping the static notifier makes the registration inside init_ attach to this fragment's
    // notifier, which is swapped back right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Fields are set before super.onCreate runs; getActivity() must be non-null here.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Null before the view exists or after it is destroyed; the null checks in onViewChanged then
    // leave the buttons without handlers.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  private View contentView_;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Inflated only when the parent returned no view, and not attached to the container, since
      // the fragment machinery does that.
      contentView_ = inflater.inflate(R.layout.screen_payment_order_receipt_api_fails_help, container, false);
    }
    destroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    missingTicketsAlertView = null;
    // contactUsButton is the only button kept in a field, so it is the only one cleared; the other
    // buttons are referenced only through their own listeners on the discarded view.
    contactUsButton = null;
    destroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
    brivivelTagManager = BrivivelTagManager_.getInstance_(getActivity());
    analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance_(getActivity());
    cacheTicketManager = CacheTicketManager_.getInstance_(getActivity());
    appSeeUtils = AppSeeUtils_.getInstance_(getActivity());
    networkManager = NetworkManager_.getInstance_(getActivity());
    errorManager = ErrorManager_.getInstance_(getActivity());
    myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged through the notifier that init_ registered this fragment on.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
    contactUsButton = ((Button) hasViews.internalFindViewById(R.id.contactUsButton));
    View view_btn_faq = hasViews.internalFindViewById(R.id.lookAtFAQButton);
    View view_btn_close = hasViews.internalFindViewById(R.id.closeButton);
    if (view_btn_faq != null) {
      view_btn_faq.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PaymentOrderreceiptAPIFailsHelpFragment_.this.openFaq();
        }
      });
    }
    // The lookup returns null when the id is absent, hence the check; contactUs itself falls back
    // to a toast when no app can open the link.
    if (contactUsButton != null) {
      contactUsButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PaymentOrderreceiptAPIFailsHelpFragment_.this.contactUs();
        }
      });
    }
    if (view_btn_close != null) {
      view_btn_close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PaymentOrderreceiptAPIFailsHelpFragment_.this.close();
        }
      });
    }
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PaymentOrderreceiptAPIFailsHelpFragment> {

    @Override
    public PaymentOrderreceiptAPIFailsHelpFragment build() {
      PaymentOrderreceiptAPIFailsHelpFragment_ fragment_ = new PaymentOrderreceiptAPIFailsHelpFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }

  @Override
  protected void showToast(final String message) {
    // Posted even from the main thread, so the toast shows after the current work; a view
    // destroyed before the task runs suppresses it.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        if (!(destroyed_)) {
          PaymentOrderreceiptAPIFailsHelpFragment_.super.showToast(message);
        }
      }
    }
    , 0L);
  }

  @Override
  protected void showToastResource(@StringRes final int resId) {
    // Main-thread callers get the toast immediately, as contactUs does from its click handler when
    // the link cannot be opened; other threads post it.
    if ((Thread.currentThread()) == (Looper.getMainLooper().getThread())) {
      if (!(destroyed_)) {
        super.showToastResource(resId);
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          if (!(destroyed_)) {
            PaymentOrderreceiptAPIFailsHelpFragment_.super.showToastResource(resId);
          }
        }
      }
      , 0L);
    }
  }

  @Override
  protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String errorMessageFromServer) {
    // Always posted to the main thread; the error is dropped if the view is gone by the time the
    // task runs.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        if (!(destroyed_)) {
          PaymentOrderreceiptAPIFailsHelpFragment_.super.showError(errorGroup, errorCode, errorMessageFromServer);
        }
      }
    }
    , 0L);
  }
}
