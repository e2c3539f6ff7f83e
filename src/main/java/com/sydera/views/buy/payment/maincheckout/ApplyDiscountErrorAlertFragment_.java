/*
 * Connects ApplyDiscountErrorAlertFragment to its layout, arguments and services. onCreate injects
 * the services and the errorMessage argument. onCreateView supplies the view, and onViewCreated
 * then triggers onViewChanged, which looks up the child views, hooks the OK button and shows the
 * message. isDestroyed_ tracks whether a view exists, and the toast and error overrides act only
 * while it does. The nested FragmentBuilder_ puts the message into the argument bundle that
 * injectArguments later reads.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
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
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApplyDiscountErrorAlertFragment_
    extends ApplyDiscountErrorAlertFragment
    implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  // UI tasks posted to the main thread are skipped while no view exists
  private volatile boolean isDestroyed_ = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is swapped in so that registerOnViewChangedListener attaches to it,
    // and the previous notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Services and arguments are assigned before super.onCreate runs.
    injectServices(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before the view is created or after it is destroyed, so any lookup in
    // onViewChanged made then yields null.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // A view from the base class is kept if it returns one; otherwise this fragment's layout is
    // inflated without attaching it to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_apply_discount_error_alert, container, false);
    }
    // From here on, UI tasks posted by the overrides below will run.
    isDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The view references are dropped with the view, and the flag is set last so that posted
    // toasts and errors are skipped from then on.
    contentView_ = null;
    missingTicketsAlertView = null;
    messageView = null;
    isDestroyed_ = true;
  }

  private void injectServices(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectArguments();
    // getActivity must be non-null at onCreate, since every service lookup here uses it.
    inputMethodManager = ((InputMethodManager) getActivity().getSystemService("input_method"));
    brivivelTagManager = BrivivelTagManager_.getInstance(getActivity());
    analyticsAppsFlyerManager = AnalyticsAppsFlyerManager_.getInstance(getActivity());
    cacheTicketManager = CacheTicketManager_.getInstance(getActivity());
    appSeeUtils = AppSeeUtils_.getInstance(getActivity());
    networkManager = NetworkManager_.getInstance(getActivity());
    errorManager = ErrorManager_.getInstance(getActivity());
    myMissingTicketsAlertManager = MyMissingTicketsAlertManager_.getInstance(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // onViewChanged runs only once the view exists, so internalFindViewById can reach the
    // children.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ApplyDiscountErrorAlertFragment_.FragmentBuilder_ builder() {
    return new ApplyDiscountErrorAlertFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
    messageView = ((SCTextView) hasViews.internalFindViewById(R.id.errorMessageTextView));
    View view_okButton = hasViews.internalFindViewById(R.id.okButton);
    // If the layout has no okButton, no click handler is set.
    if (view_okButton != null) {
      view_okButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          ApplyDiscountErrorAlertFragment_.this.onOkClicked();
        }

      }
    );
    }
    // Called last, after messageView is found; it throws IllegalStateException when no
    // errorMessage argument was given.
    showErrorMessage();
  }

  private void injectArguments() {
    Bundle args_ = getArguments();
    // With no arguments or no errorMessage key, the field stays null.
    if (args_!= null) {
      if (args_.containsKey("errorMessage")) {
        errorMessage = ((String) args_.getString("errorMessage"));
      }
    }
  }

  @Override
  protected void showToast(final String message) {
    // The toast is always posted to the main thread with zero delay, even from the main thread
    // itself; the flag is checked when the task runs, not when it is posted.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        if (!isDestroyed_) {
          ApplyDiscountErrorAlertFragment_.super.showToast(message);
        }
      }
    }
    , 0);
  }

  @Override
  protected void showToastResource(@StringRes final int messageResId) {
    // On the main thread the toast is shown at once if a view exists; from any other thread it is
    // posted first.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!isDestroyed_) {
        super.showToastResource(messageResId);
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if (!isDestroyed_) {
            ApplyDiscountErrorAlertFragment_.super.showToastResource(messageResId);
          }
        }
      }
      , 0);
    }
  }

  @Override
  protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String defaultMessage) {
    // Errors are posted the same way as showToast and dropped if the view is gone by the time they
    // run.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        if (!isDestroyed_) {
          ApplyDiscountErrorAlertFragment_.super.showError(errorGroup, errorCode, defaultMessage);
        }
      }
    }
    , 0);
  }

  /**
   * Collects arguments in the inherited args bundle; each build makes a new fragment and hands it
   * that bundle.
   */
  public static class FragmentBuilder_ 
      extends FragmentBuilder<ApplyDiscountErrorAlertFragment_.FragmentBuilder_, ApplyDiscountErrorAlertFragment>
  {


    @Override
    public ApplyDiscountErrorAlertFragment build() {
      ApplyDiscountErrorAlertFragment_ fragment_ = new ApplyDiscountErrorAlertFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Stored under the errorMessage key that injectArguments reads back.
     */
    public ApplyDiscountErrorAlertFragment_.FragmentBuilder_ errorMessage(String errorMessage) {
      args.putString("errorMessage", errorMessage);
      return this;
    }

  }

}
