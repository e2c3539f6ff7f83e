/*
 * Shows either one pay button for the current payment method or, when none is set, a choice of
 * methods. Taps feed three outputs: pay-now types, add-method types and a change-method
 * completion. setupView rebuilds the children for each new Optional. The progress bar and the
 * change button must be bound before setupView runs. Detaching completes payNowSubject, which ends
 * the pay-now stream for its subscribers.
 */
package com.sydera.views.buy.payment.button;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jakewharton.rxbinding2.view.RxView;
import com.sydera.logic.BraintreePaymentManager.PaymentMethodPresentationDetails;
import com.sydera.utils.reactive.Optional;

import io.reactivex.Observable;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;

public class PaymentButtonsSectionView extends LinearLayout {

    private static final String logTag = PaymentButtonsSectionView.class.getCanonicalName();

    View addChangePaymentMethodButton;

    ProgressBar paymentsProgressBar;

    /**
     * A CompletableSubject completes only once, so the first tap on the change button is the only
     * signal its subscribers get.
     */
    private CompletableSubject changePaymentMethodSubject = CompletableSubject.create();
    public io.reactivex.a_2 getChangePaymentMethodClicked() {
        return changePaymentMethodSubject;
    }

    /**
     * Fed by the no-method section's card and PayPal taps, and read through getAddPaymentMethod.
     */
    private PublishSubject<PaymentMethodPresentationDetails.PaymentType> addPaymentMethodSubject = PublishSubject.create();
    private PublishSubject<PaymentMethodPresentationDetails.PaymentType> payNowSubject = PublishSubject.create();

    public PaymentButtonsSectionView(@NonNull Context context) {
        super(context);
    }

    public PaymentButtonsSectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentButtonsSectionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setupSubscriptions() {

        setOrientation(VERTICAL);

        // The three lambdas log, in order, a pay-now type, an error and completion.
        payNowSubject.a(type -> {
            Log.i(logTag,"Pay now " + type);
        },error -> {
            Log.e(logTag,"paynow error",error);
        },() -> {Log.i(logTag,"psynow complete");});
    }

    public void setupView(Optional<PaymentMethodPresentationDetails> paymentDetailsOptional) {

        setProgressVisible(false);


        // Index 0 holds the previous pay button, if there is one. Removing it first keeps repeated
        // calls from stacking buttons.
        if (getChildAt(0) instanceof PayOptionButton ) {
            removeViewAt(0);
        }

        // The no-method section is added without an index and so ends up last, which is why only
        // the last child is checked.
        if (getChildAt(getChildCount() -1) instanceof NoMethodDefinedSection ) {
            removeViewAt(getChildCount() - 1);
        }

        if (paymentDetailsOptional.hasValue()){

            addChangePaymentMethodButton.setVisibility(VISIBLE);
            // The lambda completes changePaymentMethodSubject when the button is tapped.
            RxView.a(addChangePaymentMethodButton).d(o -> changePaymentMethodSubject.onComplete());

            PayOptionButton button;

            // Picks the button by payment type: FREE, CARD and PAYPAL get their own views, and any
            // other type falls to the Android Pay view. For example, a CARD method inserts a card
            // button at index 0 with the change button visible, while a FREE one hides the change
            // button.
            if (paymentDetailsOptional.getValue().getPaymentType() == PaymentMethodPresentationDetails.PaymentType.FREE) {
                FreeTransactionButtonView buttonView = FreeTransactionButtonView_.create(getContext());
                button = buttonView;
                addChangePaymentMethodButton.setVisibility(View.GONE);
                addView((View)button,0);
            } else if (paymentDetailsOptional.getValue().getPaymentType() == PaymentMethodPresentationDetails.PaymentType.CARD) {
                PayWithCardButtonView buttonView = PayWithCardButtonView_.create(getContext());
                button = buttonView;
                addView((View)button,0);

            } else if (paymentDetailsOptional.getValue().getPaymentType() == PaymentMethodPresentationDetails.PaymentType.PAYPAL) {
                PayWithPaypalButtonView buttonView = PayWithPaypalButtonView_.create(getContext());
                button = buttonView;
                addView((View)button,0);
            } else {
                PayWithAndroidPayButtonView buttonView = PayWithAndroidPayButtonView_.create(getContext());
                button = buttonView;
                addView((View)button,0);
            }

            // The button's subject feeds payNowSubject directly, so its taps reach getPayNow
            // subscribers.
            button.getPayNow().subscribe(payNowSubject);


        } else {
            addChangePaymentMethodButton.setVisibility(GONE);

            NoMethodDefinedSection noMethodView = NoMethodDefinedSection_.create(getContext());
            noMethodView.getAddPaymentMethodClicked().subscribe(addPaymentMethodSubject);

            // Android Pay taps are re-emitted as ANDROID_PAY on payNowSubject, and errors from
            // this stream are dropped.
            noMethodView.getPayWithAndroidPay().a(type -> {
                payNowSubject.onNext(PaymentMethodPresentationDetails.PaymentType.ANDROID_PAY);
            },error -> {
            });

            addView(noMethodView);

        }


    }


    public void setProgressVisible(boolean visible) {
        paymentsProgressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once completed, payNowSubject ignores further types, even if the view is attached again.
        payNowSubject.onComplete();
    }

    public Observable<PaymentMethodPresentationDetails.PaymentType> getPayNow() {
        return payNowSubject;
    }

    public Observable<PaymentMethodPresentationDetails.PaymentType> getAddPaymentMethod() {
        return addPaymentMethodSubject;
    }


}
