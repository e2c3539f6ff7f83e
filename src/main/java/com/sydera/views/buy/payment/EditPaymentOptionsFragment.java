/*
 * Shows the stored payment methods as a list of rows, each with a delete action behind a
 * confirmation dialog. getPaymentOptions asks paymentManager for the methods and passes them to
 * showPaymentOptions, which rebuilds the rows. A confirmed delete calls deletePaymentOption, which
 * on success clears the manager's cache and loads the list again. The done button is disabled
 * while a load runs, and it leaves the screen through goBack.
 */
package com.sydera.views.buy.payment;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.buy.payment.maincheckout.PaymentOptionsEditView;
import com.sydera.views.buy.payment.maincheckout.PaymentOptionsEditView_;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EditPaymentOptionsFragment extends BaseFragmentWithTopBar {

    @Override
    public String getGoogleTagName() {
        return getString(R.string.tag_remove_payment_methods_screen);
    }

    /**
     * Entry point that starts the first load; it only delegates.
     */
    void loadPaymentOptions() {
        getPaymentOptions();
    }

    void getPaymentOptions() {
        // The done button stays disabled until a result or an error arrives, so the screen can't be
        // left while the list is loading.
        setLoading(true);
        doneButton.setEnabled(false);
        addDisposable(paymentManager.getPaymentMethods()
                .a(AndroidSchedulers.mainThread())
                .b(Schedulers.b())
                .a(this::showPaymentOptions, throwable -> {
                    showToastResource(R.string.error_network_problem);
                    setLoading(false);
                    doneButton.setEnabled(true);
                }));
    }

    /**
     * Assigned outside this class before any load; every method here that uses it expects it to be
     * set.
     */
    BraintreePaymentManager paymentManager;


    void showPaymentOptions(List<BraintreePaymentManager.PaymentMethodPresentationDetails> cards) {
        setLoading(false);
        doneButton.setEnabled(true);

        // Clearing first makes each reload replace the rows instead of appending to them. A null
        // or empty list leaves the layout with no rows.
        if (paymentOptionsLayout != null) {
            paymentOptionsLayout.removeAllViews();
        }
        if (cards != null && cards.size() > 0) {

            for (final BraintreePaymentManager.PaymentMethodPresentationDetails paymentDetail : cards) {
                PaymentOptionsEditView paymentOption = PaymentOptionsEditView_.a(getContext());

                paymentOption.setupView(paymentDetail);
                // The dialog is built on each tap. Cancel only dismisses it, and OK passes that
                // row's view to deletePaymentOption.
                paymentOption.setPaymentOptionsDeleteListener(paymentView -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(R.string.are_you_sure_delete)
                            .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel())
                            .setPositiveButton(R.string.OK, (dialog, id) -> deletePaymentOption(paymentView));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                });
                paymentOptionsLayout.addView(paymentOption);
            }
        }
    }

    void deletePaymentOption(final PaymentOptionsEditView editView) {
        // The UUID comes from the row's own stored detail. A false result shows the network error
        // and leaves the list unchanged.
        boolean success = paymentManager.deletePaymentMethod(editView.getPaymentMethodDetail().getUUID());

        if (success) {
            // Clears the manager's cached methods before getPaymentOptions asks for them again.
            paymentManager.clearPaymentMethodsCache();
            getPaymentOptions();
        } else {
            showToastResource(R.string.error_network_problem);

        }

    }


    void goBack() {
        getActivity().onBackPressed();
    }

    LinearLayout paymentOptionsLayout;

    ScrollView mainScrollView;

    Button doneButton;

    @Override
    public void onViewVisible() {
        // When the list has no rows at the moment the page becomes visible, the screen is popped
        // off the back stack immediately.
        if (paymentOptionsLayout.getChildCount() == 0) {
            getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the screen is logged and the open-screen tag is sent each time
        // the screen returns, not only on the first showing.
        appSeeUtils.logScreen("removePaymentMethods");
        sendOpenScreenTag();
    }


    @Override
    public boolean shouldStartAppSeeRecording() {
        return true;
    }

}
