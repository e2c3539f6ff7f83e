/*
 * Screen that lists the user's stored payment methods and lets each one be deleted after a
 * confirmation dialog. Each onResume reloads the list from paymentManager on an io thread and
 * rebuilds optionsContainer with one PaymentOptionsEditView per method. The GOOGLE_PAY_UUID entry
 * is deleted locally, by clearing a user setting and the manager. Any other entry is deleted
 * through paymentManager, and on success the whole list is fetched again. paymentManager and
 * userInfoManager are injected in onCreate and must be set before any of this runs.
 */
package com.brivivel.sydera.views.buy.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.utils.CLog;
import com.brivivel.sydera.R;
import com.brivivel.sydera.logic.BraintreePaymentManager;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar;
import com.brivivel.sydera.views.buy.MyBasketActivity;
import com.brivivel.sydera.views.buy.payment.maincheckout.PaymentOptionsEditView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EditPaymentOptionsFragment extends BaseFragmentWithTopBar {

    public static String TAG = "EditPaymentOptionsFragment";

    /**
     * These two fields are package-private so the injector class in this package can assign them,
     * and they stay null until onCreate injects them.
     */
    BraintreePaymentManager paymentManager;

    SecureUserInfoManager userInfoManager;

    LinearLayout optionsContainer;
    Button addButton;
    UnifiedProgressBar progressBar;

    public static EditPaymentOptionsFragment newInstance() {

        return new EditPaymentOptionsFragment();
    }

    /**
     * A new dialog is built for each tap. The positive button carries the tapped row through to
     * confirmDelete, and the negative button only cancels the dialog.
     */
    private void showDeleteConfirmation(PaymentOptionsEditView paymentOptionsEditView) {
        AlertDialog.Builder a_builder;
        a_builder = new AlertDialog.Builder(getActivity());
        a_builder.setTitle(2131886222)
                .setNegativeButton(2131886280, EditPaymentOptionsFragment::cancelDelete)
                .setPositiveButton(2131886094,
                        (dialog, id) -> confirmDelete(paymentOptionsEditView, dialog, id));

        AlertDialog alert = a_builder.create();
        alert.show();

    }

    private static void cancelDelete(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Only the row is passed on; deletePaymentOption reads its UUID to choose between the local
     * path and the remote path.
     */
    private void confirmDelete(PaymentOptionsEditView paymentOptionsEditView, DialogInterface dialog, int id) {
        deletePaymentOption(paymentOptionsEditView);
    }

    @Override
    public String getTitle() {
        return getString(2131887108);
    }

    @Override
    public String getGoogleTagName() {
        return getString(2131887208);
    }

    @Override
    public void onBackPressed() {
        // Pops the child back stack only when no payment rows are shown; otherwise this method
        // does nothing.
        if (optionsContainer.getChildCount() == 0)
            getChildFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before onResume starts the first load that uses
        // paymentManager.
        getInjector().inject(this);
    }

    @Override
    public void showProgress(boolean show) {
        // The null check covers calls made before onCreateView has found the bar.
        if (progressBar != null)
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        v = inflater.inflate(2131493001, container, false);

        optionsContainer = v.findViewById(R.id.optionsContainer);

        progressBar = v.findViewById(R.id.loadingIndicator);

        addButton = v.findViewById(R.id.addPaymentOptionButton);
        addButton.setOnClickListener(this::onBackClicked);

        return v;
    }

    void getPaymentOptions() {
        showProgress(true);
        // Disabled while loading, so the user cannot navigate away mid-request; re-enabled when the
        // request finishes.
        addButton.setEnabled(false);

        // Results are delivered on the main thread, where showPaymentOptions and onLoadError
        // change views and the button state.
        addDisposable(paymentManager.getPaymentMethods()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

                .subscribe(this::showPaymentOptions, this::onLoadError)
        );


    }

    /**
     * All rows are cleared and rebuilt on every load, so a reload after a delete shows exactly
     * what the manager returned. A null or empty list leaves the container empty.
     */
    void showPaymentOptions(List<BraintreePaymentManager.PaymentMethodPresentationDetails> details) {
        showProgress(false);
        addButton.setEnabled(true);

        if (optionsContainer != null)
            optionsContainer.removeAllViews();

        // The expired event is logged at most once per load: hasExpired only ever flips from false
        // to true, and the log call comes after the loop. Example: three methods with two of them
        // expired log one event.
        boolean hasExpired = false;

        if (details != null && details.size() > 0) {

            for (BraintreePaymentManager.PaymentMethodPresentationDetails paymentMethod : details) {

                PaymentOptionsEditView preView = PaymentOptionsEditView.create(getActivity());
                preView.setupView(paymentMethod);
                preView.setPaymentOptionsDeleteListener(this::showDeleteConfirmation);
                optionsContainer.addView(preView);

                if (paymentMethod.isExpired() && !hasExpired)
                    hasExpired = true;
            }

            if (hasExpired)
                analyticsTracker.logEvent("cnp_edit_pay_expired");
        }

    }

    /**
     * On failure the progress hides and the add button is enabled again.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        showProgress(false);
        addButton.setEnabled(true);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The top bar is only set up when the screen is hosted in MyBasketActivity.
        if (getActivity() instanceof MyBasketActivity) {
            MyBasketActivity activity = (MyBasketActivity) getActivity();
            activity.setupTopBar(getTitle(), true, true);
        }

        // Runs on every resume, so returning to this screen refetches the list.
        getPaymentOptions();

        onScreenResumed();
    }

    private void onBackClicked(View v) {
        requireActivity().onBackPressed();
    }

    void deletePaymentOption(PaymentOptionsEditView editView) {
        // The row keeps the method details it was set up with, so the UUID always belongs to the
        // tapped row.
        String uuid = editView.getPaymentMethodDetail().getUUID();

        // Google Pay is local-only: it is turned off in user settings and the manager, and its
        // row is removed without a server call.
        if ("GOOGLE_PAY_UUID".equals(uuid)) {
            userInfoManager.setAndroidPayActivated(false);
            paymentManager.clearGooglePayMethod();

            if (optionsContainer != null) {
                optionsContainer.removeView(editView);
            }
        } else {    //Braintree payment option

            // removePaymentMethod runs on an io thread through fromCallable. A false result leaves
            // the list as it is, and an exception only goes to logError, with nothing shown to the
            // user.
            addDisposable(Single.fromCallable(()-> removePaymentMethod(uuid))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onDeleteResult, EditPaymentOptionsFragment::logError)
            );
        }

    }

    private Boolean removePaymentMethod(String uuid) throws Exception {

        return paymentManager.deletePaymentMethod(uuid);
    }

    /**
     * Reloads only on true. Because the reload rebuilds every row, the deleted row disappears
     * without being removed by hand.
     */
    private void onDeleteResult(Boolean didDelete) throws Exception {
        if (didDelete) {
            getPaymentOptions();
        }
    }

    /**
     * Static so it can serve as a method reference without this fragment; it logs the message and
     * the throwable under TAG.
     */
    private static void logError(Throwable throwable) throws Exception {
        CLog.CLe(TAG,throwable.getMessage(), throwable);
    }
}
