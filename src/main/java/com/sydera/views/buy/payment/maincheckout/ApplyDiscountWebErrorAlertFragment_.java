/*
 * Connects ApplyDiscountWebErrorAlertFragment to its layout, arguments and services. onCreate
 * injects the services together with the errorMessage and discountCode arguments. onCreateView
 * supplies the view, and onViewCreated triggers onViewChanged, which finds the views, maps
 * okButton to onOpenLinkClicked and cancelButton to onGoBackClicked, and shows the message.
 * isDestroyed_ is false only between onCreateView and onDestroyView, and the posted toast and
 * error tasks check it before acting. FragmentBuilder_ puts both arguments into the bundle that
 * injectArguments reads.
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

public final class ApplyDiscountWebErrorAlertFragment_
    extends ApplyDiscountWebErrorAlertFragment
    implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  // UI tasks posted to the main thread are skipped while no view exists
  private volatile boolean isDestroyed_ = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The fragment's own notifier is active only during injection, so this fragment registers with
    // it and not with whichever notifier was current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Fields are injected before super.onCreate runs.
    injectServices(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // With no current view, every lookup returns null.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // The base class may provide the view; only when it returns null is
    // fragment_apply_discount_web_error_alert inflated, without attaching it to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_apply_discount_web_error_alert, container, false);
    }
    // Posted UI tasks may act from this point on.
    isDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The view references are cleared with the view; setting the flag last makes tasks that are
    // still queued skip their work.
    contentView_ = null;
    missingTicketsAlertView = null;
    messageView = null;
    isDestroyed_ = true;
  }

  private void injectServices(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectArguments();
    // Each lookup calls getActivity, so the fragment must be attached when onCreate runs.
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
    // This is the point where the view exists, so onViewChanged can find its children.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ApplyDiscountWebErrorAlertFragment_.FragmentBuilder_ builder() {
    return new ApplyDiscountWebErrorAlertFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    missingTicketsAlertView = ((MyMissingTicketsAlertView) hasViews.internalFindViewById(R.id.myMissingTicketsAlertView));
    messageView = ((SCTextView) hasViews.internalFindViewById(R.id.errorMessageTextView));
    View view_okButton = hasViews.internalFindViewById(R.id.okButton);
    View view_cancelButton = hasViews.internalFindViewById(R.id.cancelButton);
    // A missing button in the layout only means that no handler is attached.
    if (view_okButton != null) {
      view_okButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          ApplyDiscountWebErrorAlertFragment_.this.onOpenLinkClicked();
        }

      }
    );
    }
    if (view_cancelButton != null) {
      view_cancelButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          ApplyDiscountWebErrorAlertFragment_.this.onGoBackClicked();
        }

      }
    );
    }
    // Runs after messageView is assigned; it throws IllegalStateException if the errorMessage
    // argument was missing.
    showErrorMessage();
  }

  private void injectArguments() {
    Bundle args_ = getArguments();
    // A missing key leaves its field null; discountCode is then formatted into the link as null.
    if (args_!= null) {
      if (args_.containsKey("errorMessage")) {
        errorMessage = ((String) args_.getString("errorMessage"));
      }
      if (args_.containsKey("discountCode")) {
        discountCode = ((String) args_.getString("discountCode"));
      }
    }
  }

  @Override
  protected void showToast(final String message) {
    // The toast is posted to the main thread even when already on it, and it is skipped if the
    // view is gone when the task runs.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        if (!isDestroyed_) {
          ApplyDiscountWebErrorAlertFragment_.super.showToast(message);
        }
      }
    }
    , 0);
  }

  @Override
  protected void showToastResource(@StringRes final int messageResId) {
    // On the main thread the toast is shown directly; from other threads it goes through
    // UiThreadExecutor.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (!isDestroyed_) {
        super.showToastResource(messageResId);
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if (!isDestroyed_) {
            ApplyDiscountWebErrorAlertFragment_.super.showToastResource(messageResId);
          }
        }
      }
      , 0);
    }
  }

  @Override
  protected void showError(final ErrorCodes.ErrorGroup errorGroup, final String errorCode, final String defaultMessage) {
    // The error is posted to the main thread and shown only if a view still exists.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        if (!isDestroyed_) {
          ApplyDiscountWebErrorAlertFragment_.super.showError(errorGroup, errorCode, defaultMessage);
        }
      }
    }
    , 0);
  }

  /**
   * Builds the web alert with its two string arguments; build gives each new fragment the
   * collected bundle.
   */
  public static class FragmentBuilder_ 
      extends FragmentBuilder<ApplyDiscountWebErrorAlertFragment_.FragmentBuilder_, ApplyDiscountWebErrorAlertFragment>
  {


    @Override
    public ApplyDiscountWebErrorAlertFragment build() {
      ApplyDiscountWebErrorAlertFragment_ fragment_ = new ApplyDiscountWebErrorAlertFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public ApplyDiscountWebErrorAlertFragment_.FragmentBuilder_ errorMessage(String errorMessage) {
      args.putString("errorMessage", errorMessage);
      return this;
    }

    /**
     * Stored under the discountCode key, which is read back into the field used to build the link.
     */
    public ApplyDiscountWebErrorAlertFragment_.FragmentBuilder_ discountCode(String discountCode) {
      args.putString("discountCode", discountCode);
      return this;
    }

  }

}
