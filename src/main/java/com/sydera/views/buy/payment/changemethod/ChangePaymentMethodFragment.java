/*
 * Shows the stored payment methods as a column of radio rows and lets the user pick one, add a new
 * method or open the edit screen, saving the pick when Done is pressed. refreshPaymentMethods
 * empties the list and asks braintreePaymentManager for the methods, and showPaymentMethods then
 * fetches the current selection and builds one PaymentOptionRadioView per method, checking the one
 * equal to it. selectedPaymentView is shared state: it holds the last checked row, and buttonDone
 * reads it. Each add action clears the manager's cached methods before refreshing, so the new
 * method shows up. The view and manager fields are assigned from outside this class, by
 * ChangePaymentMethodFragment_ in this document.
 */
package com.sydera.views.buy.payment.changemethod;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.model.braintreepayment.SCBraintreeError;
import com.sydera.model.errorcodes.ErrorCodes;
import com.sydera.utils.CollectionUtils;
import com.sydera.utils.ViewUtils;
import com.sydera.utils.reactive.ErrorLoggingConsumer;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.buy.braintreepayments.SCBraintreeActivity_;
import com.sydera.views.buy.payment.EditPaymentOptionsFragment_;
import com.sydera.views.buy.payment.NewCardFragment_;
import com.sydera.views.buy.payment.maincheckout.PaymentOptionRadioView;
import com.sydera.views.buy.payment.maincheckout.PaymentOptionRadioView_;
import com.sydera.views.common.BlueErrorAlertFragment_;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChangePaymentMethodFragment extends BaseFragmentWithTopBar {

    /**
     * Container the radio rows are added to; it is emptied before each rebuild so rows are never
     * duplicated.
     */
    LinearLayout paymentMethodsView;

    /**
     * Shown only when the manager reports the wallet as available and not yet activated, otherwise
     * set to GONE.
     */
    View addAndroidPayButton;

    /**
     * Expanded when no unexpired payment method exists and collapsed otherwise.
     */
    View noPaymentMethodsView;

    BraintreePaymentManager braintreePaymentManager;

    LayoutInflater layoutInflater;

    /**
     * The row last checked by the user or preselected from the manager. buttonDone reads it, and
     * onDestroyView clears it so it does not hold a row from a destroyed view.
     */
    private PaymentOptionRadioView selectedPaymentView;

    @Override
    public boolean hasChevron() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.secure_checkout);
    }

    @Override
    public boolean shouldShowBasket() {
        return false;
    }

    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }

    @Override
    public String getGoogleTagName() {
        return getString(R.string.tag_payment_methods_screen);
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("paymentMethods");
        sendOpenScreenTag();
    }

    /**
     * Reloads the list and, only when a navigation provider is present, refreshes the action bar;
     * the null check lets it run when no provider hosts the fragment.
     */
    void refreshAndGoBack() {
        refreshPaymentMethods();
        if (getNavigationProvider() != null) {
            getNavigationProvider().updateActionBar();
        }
    }

    private void refreshPaymentMethods() {
        Log.v(logTag, "Refreshing payment methods");
        // Clearing first means the old rows disappear even if the request below fails.
        paymentMethodsView.removeAllViews();

        // On success the list goes to showPaymentMethods; any error is reported as a network
        // problem with group braintreeGateway and code "Timeout", whatever the real cause.
        addDisposable(braintreePaymentManager.getPaymentMethods()
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(this::showPaymentMethods, e -> showError(ErrorCodes.ErrorGroup.braintreeGateway, "Timeout", getResources().getString(R.string.error_network_problem))));

        // A separate query sets the wallet button: available=true and activated=false gives
        // VISIBLE, and any other pair gives GONE. Errors are only logged, so the button keeps its
        // previous state.
        addDisposable(braintreePaymentManager.isAndroidPayAvailable()
                .c(ready -> ready && !braintreePaymentManager.isAndroidPayActivated())
                .a(visible -> {
                    addAndroidPayButton.setVisibility(visible ? View.VISIBLE : View.GONE);
                }, e -> Log.e(logTag, "Error checking payment", e)));
    }

    /**
     * The list can arrive after the view is gone, so nothing happens unless the fragment is added
     * and the container still exists. The rows are built only after the selected method has also
     * been fetched.
     */
    void showPaymentMethods(final List<BraintreePaymentManager.PaymentMethodPresentationDetails> paymentMethods) {
        if (isAdded() && paymentMethodsView != null) {
            addDisposable(braintreePaymentManager.getSelectedPaymentMethod()
                    .b(Schedulers.b())
                    .a(AndroidSchedulers.mainThread())
                    .a(selectedMethod -> {
                        // Cleared again inside the handler so this rebuild replaces any rows added
                        // since refreshPaymentMethods emptied the container.
                        paymentMethodsView.removeAllViews();

                        if (!CollectionUtils.isEmpty(paymentMethods)) {
                            for (final BraintreePaymentManager.PaymentMethodPresentationDetails paymentMethod : paymentMethods) {

                                final PaymentOptionRadioView paymentOptionView = PaymentOptionRadioView_.build(getContext());
                                // With methods A and B and B selected, only B's row is checked and
                                // stored in selectedPaymentView; with no match, nothing is
                                // preselected and the tracked row stays as it was.
                                if (paymentMethod.equals(selectedMethod.getValue())) {
                                    paymentOptionView.setChecked(true);
                                    selectedPaymentView = paymentOptionView;
                                }
                                paymentOptionView.setupView(paymentMethod);

                                // Keeps only one option checked at a time
                                addDisposable(paymentOptionView.getChecked()
                                        .d(checked -> {
                                            // Checking row B while A is tracked unchecks A. The
                                            // null test covers the case where no row was
                                            // preselected.
                                            if (checked && paymentOptionView != selectedPaymentView && selectedPaymentView != null) {
                                                selectedPaymentView.setChecked(false);
                                            }
                                            // Only a checked event updates the tracked row, so it
                                            // is always the last checked row.
                                            if (checked) {
                                                selectedPaymentView = paymentOptionView;
                                            }
                                        }));

                                paymentMethodsView.addView(paymentOptionView);
                            }
                        }

                        // Decided apart from the list contents: hasUnexpired false expands the
                        // notice, true collapses it.
                        addDisposable(braintreePaymentManager.hasUnexpiredPaymentMethod().a(hasUnexpired -> {
                            if (!hasUnexpired) {
                                ViewUtils.expandView(noPaymentMethodsView);
                            } else {
                                ViewUtils.collapseView(noPaymentMethodsView);
                            }
                        }, new ErrorLoggingConsumer(logTag)));
                    }, new ErrorLoggingConsumer(logTag)));
        }
    }

    void editLayout() {
        getNavigationProvider().transitToFragmentBuilder(EditPaymentOptionsFragment_.builder());
    }

    /**
     * The result returns through onActivityResult with request code 2001, which passes it to
     * onPayPalResult.
     */
    void buttonAddPaypal() {
        getBrivivelTagManager().sendTag("addPayPalClickEvent", null);
        SCBraintreeActivity_.intentBuilder(ChangePaymentMethodFragment.this)
                .mode(1)
                .startForResult(2001);
    }

    /**
     * RESULT_OK clears the cache so the refresh fetches the new method. RESULT_CANCELED does
     * nothing. Any other code shows an error overlay, using "unknown error" when error or its
     * message is null.
     */
    void onPayPalResult(int resultCode, SCBraintreeError error) {
        if (resultCode == Activity.RESULT_OK) {
            showToastResource(R.string.paypal_added);
            braintreePaymentManager.clearPaymentMethodsCache();
            refreshPaymentMethods();
        } else if (resultCode != Activity.RESULT_CANCELED) {
            getNavigationProvider()
                    .displayOverlay(BlueErrorAlertFragment_.builder()
                                    .message(error != null && error.getMessage() != null ? error.getMessage() : "unknown error")
                                    .build(),
                            true);
        }
    }

    /**
     * Request code 2020 must match the case in onActivityResult that calls onCardResult.
     */
    void buttonAddCard() {
        getBrivivelTagManager().sendTag("addCardClickEvent", null);
        SingleFragmentActivity_.intentFor(this)
                .fragmentBuilder(new SerializableFragmentBuilder(NewCardFragment_.newBuilder()))
                .startForResult(2020);
    }

    /**
     * The list is cleared from cache and reloaded for every resultCode, including a cancelled add.
     */
    void onCardResult(int resultCode) {
        braintreePaymentManager.clearPaymentMethodsCache();
        refreshPaymentMethods();
    }

    void buttonAddAndroidPay() {
        getBrivivelTagManager().sendTag("addAndroidPayClickEvent", null);
        // On success the cache is cleared and the list reloaded; on failure only a timeout toast
        // is shown.
        addDisposable(braintreePaymentManager.activateAndroidPay(true, true)
                .a(() -> {
                                    braintreePaymentManager.clearPaymentMethodsCache();
                                    refreshPaymentMethods();
                                },
                        e -> showToastResource(R.string.connection_timeout_error)));
    }

    /**
     * Saves the UUID of the tracked row's method, then leaves with a back press. With no tracked
     * row or no detail, it leaves without changing the selection.
     */
    void buttonDone() {
        if (selectedPaymentView != null) {
            final BraintreePaymentManager.PaymentMethodPresentationDetails detail = selectedPaymentView.getPaymentMethodDetail();
            if (detail != null) {
                braintreePaymentManager.selectPaymentMethodUuid(detail.getUUID());
            }
        }
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the row reference together with the destroyed view, so a new view starts with
        // nothing tracked.
        selectedPaymentView = null;
    }
}
