/*
 * Handles the logic for entering a discount code. onCodeChanged turns the trimmed text into the
 * button and error state. applyCode shows loading, runs the use case with the code, and either
 * logs an event and closes the screen or routes the returned error code. Routed errors become a
 * connection alert, a message alert, inline text or a web-error alert that carries the code, with
 * messages taken from ErrorManager's discounts group. Thrown errors are logged and shown as the
 * generic inline error.
 */
package com.brivivel.sydera.views.buy.payment.discounts;

import android.content.Context;

import com.brivivel.core.utils.CrashlyticsLogger;
import com.brivivel.sydera.R;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.mvp.BasePresenter;
import com.brivivel.sydera.logic.mvp.EmptyViewState;
import com.brivivel.sydera.logic.usecase.basket.ApplyDiscountCodeUseCase;
import com.brivivel.sydera.model.errorcodes.ErrorCodes;

import javax.inject.Inject;

import io.reactivex.observers.DisposableSingleObserver;

public class ApplyDiscountPresenter extends BasePresenter<ApplyDiscountPresenter.ApplyDiscountView, EmptyViewState> {

    @Inject
    ApplyDiscountCodeUseCase applyDiscountCodeUseCase;

    @Inject
    ErrorManager errorManager;

    @Inject
    BrivivelTagManager tagManager;

    /**
     * Resolved once in the constructor and used only as the fallback for unmatched error codes.
     */
    private final String defaultErrorMessage;

    public ApplyDiscountPresenter(Context context) {
        ((SCApplication) context.getApplicationContext()).getAppComponents().inject(this);
        defaultErrorMessage = context.getString(R.string.unexpected_error);
    }

    @Override
    protected EmptyViewState createViewState() {
        return new EmptyViewState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the pending use case on destroy, after super.onDestroy.
        applyDiscountCodeUseCase.dispose();
    }

    void applyCode(String code) {
        // Loading is turned off again on every path: by hideLoading for results and by
        // showDefaultCodeError for errors.
        withView(ApplyDiscountPresenter::showLoading);
        // The use case is disposed before each new execute, as well as in onDestroy.
        applyDiscountCodeUseCase.dispose();
        applyDiscountCodeUseCase.execute(new DisposableSingleObserver() {
            // Not an override; onSuccess calls it after casting the result.
            public void onResults(ApplyDiscountCodeUseCase.ApplyDiscountResults results) {
                ApplyDiscountPresenter.this.withView(ApplyDiscountPresenter::hideLoading);
                if (results.isSuccess()) {
                    tagManager.logEvent("cnp_text_added_loader");
                    ApplyDiscountPresenter.this.withView(ApplyDiscountView::closeScreen);
                } else {
                    // The entered code is passed through so the MBD9 branch can hand it to the
                    // web-error alert.
                    dispatchErrorCode(ApplyDiscountPresenter.this, results.getApplyCodeResult(), code);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The exception goes to the crash log, and the view shows the generic text inline
                // rather than as an alert.
                CrashlyticsLogger.logException(e);
                ApplyDiscountPresenter.this.withView(ApplyDiscountPresenter::showDefaultCodeError);
            }

            @Override
            public void onSuccess(Object o) {
                // The observer is raw, so the result arrives as Object and is cast here.
                onResults((ApplyDiscountCodeUseCase.ApplyDiscountResults) o);
            }
        }, code);
    }

    private static void hideLoading(ApplyDiscountView view) {
        view.setLoading(false);
    }

    private static void showDefaultCodeError(ApplyDiscountView view) {
        view.showErrorTextRes(R.string.unexpected_error);
        view.setLoading(false);
    }

    void onCodeChanged(final String code) {
        if (code == null) {
            return;
        }
        // Example: "  " trims to "" with length 0, so hasText is false; " A " gives true. A null
        // code is ignored before this point.
        boolean hasText = code.trim().length() > 0;
        onView(view -> applyState(hasText, view));
    }

    private static void applyState(boolean hasText, ApplyDiscountView view) {
        view.setClearButtonVisible(hasText);
        view.setApplyEnabled(hasText);
        // Clears the error text on every edit, so an old error disappears once the user types.
        view.showErrorText("");
    }

    private static void showLoading(ApplyDiscountView view) {
        view.setLoading(true);
    }

    static void dispatchErrorCode(ApplyDiscountPresenter presenter, String errorCode, String code) {
        presenter.handleErrorCode(errorCode, code);
    }

    private void handleErrorCode(String errorCode, String code) {
        // network_error shows the connection alert. MBD1, MBD2 and MBD10 show a message alert.
        // MBD3 to MBD8 log an event and show inline text. MBD9 shows the web alert with the code.
        // Any other code shows an alert that falls back to defaultErrorMessage.
        switch (errorCode) {
            case "network_error":
                withView(ApplyDiscountPresenter::showNetworkError);
                break;
            case "MBD1":
            case "MBD2":
            case "MBD10":
                onView(view -> showMappedError(errorCode, view));
                break;
            case "MBD3":
            case "MBD4":
            case "MBD5":
            case "MBD6":
            case "MBD7":
            case "MBD8":
                tagManager.logEvent("cnp_code_not_valid_items");
                onView(view -> showErrorTextForCode(errorCode, view));
                break;
            case "MBD9":
                onView(view -> showErrorWithCode(errorCode, code, view));
                break;
            default:
                onView(view -> showDefaultError(errorCode, view));
                break;
        }
    }

    private void showMappedError(String errorCode, ApplyDiscountView view) {
        // Mapped codes fall back to "", while only the default branch falls back to
        // defaultErrorMessage.
        view.showErrorAlert(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, errorCode, ""));
    }

    private void showErrorTextForCode(String errorCode, ApplyDiscountView view) {
        view.showErrorText(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, errorCode, ""));
    }

    private void showErrorWithCode(String errorCode, String code, ApplyDiscountView view) {
        String errorMessage = this.errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, errorCode, "");
        view.showWebErrorAlert(errorMessage, code);
    }

    private static void showNetworkError(ApplyDiscountView view) {
        view.showErrorAlertRes(R.string.connection_issue_message);
    }

    private void showDefaultError(String errorCode, ApplyDiscountView view) {
        view.showErrorAlert(errorManager.getErrorMessage(ErrorCodes.ErrorGroup.discounts, errorCode, defaultErrorMessage));
    }


    /**
     * Callbacks the presenter makes into the screen; ApplyDiscountFragment implements them.
     */
    public interface ApplyDiscountView {

        void setClearButtonVisible(boolean visible);

        void closeScreen();

        void showErrorText(String text);

        void showErrorTextRes(int res);

        void setLoading(boolean loading);

        void setApplyEnabled(boolean enabled);

        void showErrorAlertRes(int respId);

        void showErrorAlert(String message);

        void showWebErrorAlert(String errorMessage, String discountCode);

    }


}
