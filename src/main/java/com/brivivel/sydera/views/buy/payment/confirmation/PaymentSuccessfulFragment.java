/*
 * Shows the confirmation screen after an order: the order number, a title that changes for free
 * orders, a home button that restarts the main tab activity, and a help button that opens the
 * how-to-use-ticket dialog. Arguments are read in onCreateView and used in onViewCreated, which
 * also logs a successful-payment event with the selected payment method. On resume it counts
 * visits through RatingManager. Once the stored count has reached 2 and shouldRequestReview
 * agrees, it launches the Play in-app review two seconds later, using review info fetched ahead of
 * time in onCreateView.
 */
package com.brivivel.sydera.views.buy.payment.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.brivivel.sydera.R;
import com.brivivel.sydera.logic.PaymentMethodItem;
import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.utils.reactive.ErrorLoggingConsumer;
import com.brivivel.sydera.utils.reactive.Optional;
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar;
import com.brivivel.sydera.views.buy.MyBasketActivity;
import com.brivivel.sydera.views.buy.ticketsviews.HowToUseTicketFragment;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.home.TabActivity;

import java.util.concurrent.TimeUnit;

import com.google.android.play.core.review.ReviewManager;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaymentSuccessfulFragment extends BaseFragmentWithTopBar {

    public static String TAG = "PaymentSuccessfulFragment";

    /**
     * With this and the action bar setup, the top bar and action bar show no back, close or up
     * control; the home button is the way out.
     */
    @Override
    public boolean isCloseButtonVisible() {
        return false;
    }

    @Override
    public boolean isBackButtonVisible() {
        return false;
    }

    /**
     * Package-private so the injector's static inject methods can assign them; the inject call in
     * onAttach fills them.
     */
    TakePaymentRepository takePaymentRepository;
    RatingManager ratingManager;

    private ReviewManager reviewManager;
    /**
     * Stays null until requestReviewFlow succeeds; requestReview does nothing while it is null.
     */
    private ReviewInfo reviewInfo = null;

    // Analytics bundle for the successful payment event, passed in the arguments
    Bundle paymentTagBundle;

    SCTextView titleText;

    SCTextView orderNumberText;

    SCButton homeButton;

    SCButton helpButton;

    //nav-params:
    String orderNumber;
    /**
     * Defaults to false when the argument is absent, which keeps the normal title.
     */
    boolean freeTransaction;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreate, onCreateView and onResume use the injected
        // managers.
        getComponent().inject(this);
        analyticsManager.logEvent("cnp_payment_successful");
    }

    @NonNull
    @Override
    public String getTitle() {
        return getString(2132017473);
    }

    private void showHowToUseTicket() {
        HowToUseTicketFragment f = HowToUseTicketFragment.newInstance();
        f.show(requireActivity().getSupportFragmentManager(), HowToUseTicketFragment.TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpActionBar();
    }

    /**
     * Covers both AppCompat and framework activities; a missing activity or action bar is skipped
     * without error.
     */
    private void setUpActionBar() {

        Activity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        } else if (activity != null) {
            android.app.ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    private void requestReview() {
        if (reviewInfo == null) {
            return;
        }
        // launchReviewFlow needs the activity and the ReviewInfo fetched earlier.
        Task<Void> reviewTask = reviewManager.launchReviewFlow(requireActivity(), reviewInfo);
        reviewTask.addOnCompleteListener(this::onReviewRequestComplete);
    }

    private void onReviewRequestComplete(Task<Void> reviewTask) {
        // Set on every completion, success or failure, because the listener ignores the task
        // result.
        ratingManager.setReviewRequested(true);
    }

    private void onReviewInfoReady(Task<ReviewInfo> request) {
        // A failed request leaves reviewInfo null, so later requestReview calls return at once.
        if (request.isSuccessful()) {
            reviewInfo = request.getResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        analyticsManager.logScreenView(getTitle(), PaymentSuccessfulFragment.class.getSimpleName());

        // Example: a stored count of 0 becomes 1 and 1 becomes 2, with no review either time; only
        // when the count is already 2 is a review considered, and from then on the count is not
        // increased.
        int count = ratingManager.getBuyTicketScreenVisitCount();
        if (count < 2) {
            // We have not reached the required amount of visits to this screen, so increment the counter!
            count++;
            ratingManager.setBuyTicketScreenVisitCount(count);
        } else if (ratingManager.shouldRequestReview()) {
            // We have reached the required amount of visits to this screen and start a timer for calling the
            // in app rating.
            addDisposable(
                Completable
                    .timer(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::requestReview)
            );

        }
        // Only a MyBasketActivity host gets its top bar set with this title and both flags false;
        // every host then gets updateTopBar.
        if (getActivity() instanceof MyBasketActivity) {
            ((MyBasketActivity) getActivity()).setUpTopBar(getTitle(), false, false);
        }
        updateTopBar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order number is filled from arguments read in onCreateView, which runs before this.
        orderNumberText.setText(String.format(getResources().getString(2132018220), orderNumber));
        // The selected method is read on an io thread and handled on the main thread; an error is
        // only logged under TAG, and no payment event is logged then.
        addDisposable(takePaymentRepository.getSelectedPaymentMethod()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (method) -> logSuccessfulPayment(((Optional<PaymentMethodItem>)method)),
                new ErrorLoggingConsumer(TAG)
            )
        );

        // Overrides the title only for free orders; otherwise the layout's own title stays.
        if (freeTransaction) {
            titleText.setText(2132018568);
        }
    }

    private void logSuccessfulPayment(Optional<PaymentMethodItem> method) {
        if (method.hasValue()) {
            // The passed-in tag bundle is reused and changed in place by the method key; without
            // one, a fresh bundle is made.
            Bundle paymentBundle
                = paymentTagBundle != null
                    ? paymentTagBundle
                    : BrivivelTagManager.TagBundle.create().getBundle();
            paymentBundle.putString("method", method.getValue().getTypeForAnalytics());
            getBrivivelTagManager().logSelectContent("successfulPaymentEvent", paymentBundle);

        } else if (paymentTagBundle != null) {
            getBrivivelTagManager().logSelectContent("successfulPaymentEvent", paymentTagBundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View layout = inflater.inflate(2131558570, container, false);

        // Starts fetching ReviewInfo as soon as the view is built; the resume timer can use it
        // only if this has finished successfully.
        reviewManager = ReviewManagerFactory.create(getActivity().getApplicationContext());
        reviewManager.requestReviewFlow()
            .addOnCompleteListener(this::onReviewInfoReady);

        titleText = (SCTextView) layout.findViewById(R.id.paymentSuccessful_title);
        orderNumberText = (SCTextView) layout.findViewById(R.id.paymentSuccessful_ordernumber);
        homeButton = (SCButton) layout.findViewById(R.id.paymentSuccessful_homeButton);
        homeButton.setOnClickListener(button -> onHomeButtonClicked(button));
        setUpHelpButton(layout);

        //bind data to layout
        Bundle extras = getArguments();
        // Each key is read only if present, so missing arguments keep the field defaults: a null
        // order number, false, and a null tag bundle.
        if (extras != null) {
            if (extras.containsKey("orderNumber")) {
                orderNumber = extras.getString("orderNumber");
            }
            if (extras.containsKey("freeTransaction")) {
                freeTransaction = extras.getBoolean("freeTransaction");
            }
            if (extras.containsKey("successfulPaymentTag")) {
                paymentTagBundle = extras.getBundle("successfulPaymentTag");
            }
        }

        return layout;
    }

    private void setUpHelpButton(View view) {
        helpButton = (SCButton) view.findViewById(R.id.paymentSuccessful_helpButton);
        helpButton.setOnClickListener(button -> onHelpClicked(button));
    }

    private void onHomeButtonClicked(View button) {
        openHome();
    }

    private void onHelpClicked(View button) {
        analyticsManager.logEvent("cnp_help_and_faqs_third_level");
        showHowToUseTicket();
    }

    private void openHome() {
        Intent intent = TabActivity.createStartIntent(requireActivity(), 6005);
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task, this screen's host
        // included, so TabActivity becomes the new root and back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
