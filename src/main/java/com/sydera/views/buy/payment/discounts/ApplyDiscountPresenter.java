/*
 * Runs the apply-discount-code screen. Text edits switch the apply and clear controls on or off. A
 * submitted code goes to ApplyDiscountCodeUseCase, and the result becomes calls on the bound
 * ApplyDiscountView. Every view update goes through whenViewBound. When an apply fails,
 * handleApplyError uses the error code to pick a field error, an alert, an alert that also carries
 * the typed code, or a connection message.
 */
package com.sydera.views.buy.payment.discounts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.crashlytics.android.Crashlytics;
import com.sydera.R;
import com.sydera.logic.ErrorManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.EmptyViewState;
import com.sydera.logic.mvp.ViewState;
import com.sydera.logic.usecase.basket.ApplyDiscountCodeUseCase;
import com.sydera.model.errorcodes.ErrorCodes;

import io.reactivex.d.c;

public class ApplyDiscountPresenter extends BasePresenter<ApplyDiscountPresenter.ApplyDiscountView> {

  /**
   * All four fields are left unset here and are filled by
   * ApplyDiscountPresenter_.injectDependencies right after construction; a presenter made any
   * other way has them null.
   */
  ApplyDiscountCodeUseCase applyDiscountCodeUseCase;
  ErrorManager errorManager;
  Context context;
  BrivivelTagManager tagManager;

  @NonNull
  @Override
  protected ViewState createViewState() {
    return createEmptyViewState();
  }

  @NonNull
  protected EmptyViewState createEmptyViewState() {
    return new EmptyViewState();
  }

  @Override
  protected void dispose() {
    super.dispose();
    // The use case is released together with the presenter, after the base class has disposed its
    // own resources.
    applyDiscountCodeUseCase.dispose();
  }

  void onDiscountCodeChanged(String txt) {
    if(txt == null) {
      return;
    }

    // Whitespace-only text counts as empty: "  " trims to length 0, which disables apply and hides
    // the clear button.
    boolean hasText =  txt.trim().length() > 0;
    whenViewBound(v -> {
      v.setApplyEnabled(hasText);
      v.setClearButtonVisible(hasText);
      // Any edit clears the current alert text by passing an empty string.
      v.showErrorAlert("");
    });
  }

  /**
   * discountCode must not be null, since isEmpty is called on it; loading turns on first and the
   * callback turns it off on both success and error.
   */
  void applyDiscountCode(final String discountCode) {
    whenViewBound(v -> v.setLoading(true));
    // An empty code is tagged as a field error with an empty message, but it is still sent to the
    // use case.
    if (discountCode.isEmpty()){
      tagManager.sendTag("discountFieldError", BrivivelTagManager.Tag.builder().errorMessage("").build());
    }
    // cancel any request still running before starting a new one
    applyDiscountCodeUseCase.dispose();
    applyDiscountCodeUseCase.execute(new c<ApplyDiscountCodeUseCase.ApplyDiscountResults>(){
      @Override
      public void onSuccess(ApplyDiscountCodeUseCase.ApplyDiscountResults results) {
        handleResults(results);
      }

      // On a failed result, the result's error code and the code the user typed go to
      // handleApplyError.
      public void handleResults(ApplyDiscountCodeUseCase.ApplyDiscountResults results) {
        whenViewBound(v -> v.setLoading(false));
        if (results.isSuccess()) {
          whenViewBound(ApplyDiscountView::onApplySucceeded);
        } else {
          handleApplyError(results.getApplyCodeResult(), discountCode);
        }
      }

      @Override
      public void onError(Throwable e) {

        // Crashlytics logging runs only once Fabric is initialized; the user sees the
        // unexpected_error string either way.
        if (io.fabric.sdk.android.Fabric.isInitialized()) {
          Crashlytics.logException(e);
        }

        whenViewBound(v -> {
          v.showUnexpectedError(R.string.unexpected_error);
          v.setLoading(false);
        });
      }
    }, discountCode);
  }

  /**
   * errorCode must not be null, because a switch on a null String throws. Known codes look up
   * their text in the discounts group, passing an empty string as the third argument.
   */
  private void handleApplyError(String errorCode, String discountCode) {
    switch (errorCode) {
      case "MBD1":
      case "MBD2":
      case "MBD10":
        whenViewBound(v -> v.showFieldError(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, errorCode, "")));
        break;
      case "MBD3":
      case "MBD4":
      case "MBD5":
      case "MBD6":
      case "MBD7":
      case "MBD8":
        whenViewBound(v -> v.showErrorAlert(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, errorCode, "")));
        break;
      case "MBD9":
        // MBD9 is the only case that hands the typed code to the view along with the message.
        whenViewBound(v -> v.showErrorAlertForCode(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, errorCode, ""), discountCode));
        break;
      case "network_error":
        whenViewBound(v -> v.showStringError(R.string.connection_issue_message));
        break;
      default:
        // Unknown codes pass unexpected_error as the third argument, where the known codes pass an
        // empty string.
        whenViewBound(v -> v.showFieldError(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, errorCode, context.getString(R.string.unexpected_error))));
        break;
    }
  }

  /**
   * These are the operations the presenter calls on whichever view is bound, always through
   * whenViewBound.
   */
  public interface ApplyDiscountView {
    void setApplyEnabled(boolean enabled);

    void setClearButtonVisible(boolean visible);

    void setLoading(boolean isLoading);

    void showUnexpectedError(@StringRes int stringRes);

    void onApplySucceeded();

    void showFieldError(String message);

    void showStringError(@StringRes int stringRes);

    void showErrorAlert(String message);

    void showErrorAlertForCode(String message, String code);
  }
}
