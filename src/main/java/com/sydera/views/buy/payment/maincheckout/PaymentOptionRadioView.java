/*
 * A payment-option row: a RelativeLayout whose name, sub text, expired label, logo and checkbox
 * are set from one PaymentMethodPresentationDetails. The child views are not found here; a
 * subclass must assign them, as PaymentOptionRadioView_ does after inflating its layout, and
 * setupView and setChecked need them set first. setChecked ties the checkbox to a grey background
 * and pushes every call, repeats included, to checkedSubject, which completes when the view leaves
 * the window. select is the hook that clicks call, and PaymentOptionsEditView overrides it.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager.PaymentMethodPresentationDetails;

import io.reactivex.subjects.PublishSubject;

public class PaymentOptionRadioView extends RelativeLayout {
    /**
     * The detail last passed to setupView, null included; getPaymentMethodDetail returns it as
     * given.
     */
    PaymentMethodPresentationDetails paymentMethodDetail;
    TextView nameTextView;
    TextView subTextView;
    TextView expiredTextView;
    ImageView logoImageView;
    CheckBox checkBox;
    View paymentOptionLayout;

    /**
     * Subscribers see only the values sent after they subscribe, and once the subject has
     * completed it drops further values.
     */
    PublishSubject<Boolean> checkedSubject = PublishSubject.create();

    public PaymentMethodPresentationDetails getPaymentMethodDetail(){
        return paymentMethodDetail;
    }

    /**
     * The subject itself is returned, so callers can also push values into it or complete it.
     */
    public PublishSubject<Boolean> getChecked(){
        return checkedSubject;
    }

    public PaymentOptionRadioView(Context context) {
        this(context, null);
    }

    public PaymentOptionRadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentOptionRadioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PaymentOptionRadioView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null detail still hides the expired label but leaves the texts and logo as they were. An
     * expired method is dimmed to 30% and made unclickable; any other is shown in full and enabled.
     */
    public void setupView(PaymentMethodPresentationDetails paymentMethodPresentationDetails) {
        paymentMethodDetail = paymentMethodPresentationDetails;

        // The label is hidden first on every call, so reusing a row for a method that has not
        // expired clears it.
        if (expiredTextView != null){
            expiredTextView.setVisibility(GONE);
        }

        if (paymentMethodPresentationDetails != null) {
            String mainText = paymentMethodPresentationDetails.getPrimaryText();
            String subText = paymentMethodPresentationDetails.getSecondaryText();

            if (paymentMethodPresentationDetails.isExpired()) {
                nameTextView.setAlpha(0.3f);
                subTextView.setAlpha(0.3f);
                logoImageView.setAlpha(0.3f);
                paymentOptionLayout.setEnabled(false);
                if (checkBox != null){
                    checkBox.setEnabled(false);
                    checkBox.setAlpha(0.3f);
                }

                if (expiredTextView != null) {
                    expiredTextView.setVisibility(VISIBLE);
                }
            } else {
                nameTextView.setAlpha(1f);
                subTextView.setAlpha(1f);
                logoImageView.setAlpha(1f);
                paymentOptionLayout.setEnabled(true);
                if (checkBox != null){
                    checkBox.setEnabled(true);
                    checkBox.setAlpha(1f);
                }
            }

            nameTextView.setText(mainText);
            // Null and empty texts are both hidden rather than shown blank.
            nameTextView.setVisibility(TextUtils.isEmpty(mainText) ? GONE : VISIBLE);
            subTextView.setText(subText);
            subTextView.setVisibility(TextUtils.isEmpty(subText) ? GONE : VISIBLE);
            // The getDrawable form that takes a theme exists from Lollipop on; older versions use
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                logoImageView.setImageDrawable(getResources().getDrawable(paymentMethodPresentationDetails.getImageRes(), null));
            } else {
                logoImageView.setImageDrawable(getResources().getDrawable(paymentMethodPresentationDetails.getImageRes()));
            }
            logoImageView.setContentDescription(getResources().getString(paymentMethodPresentationDetails.getImageDescriptionRes()));

        }
    }

    public void setChecked(boolean isChecked) {

        if (isChecked) {
            // A checked row gets a grey background; unchecking removes the background entirely.
            setBackgroundResource(R.color.grey6_opacity20);

            // The checkbox is changed only when its state differs from the one asked for.
            if (!checkBox.isChecked()) {
                checkBox.setChecked(true);
            }
        } else {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            }
            setBackground(null);
        }

        // Emitted on every call, even when the state did not change: two setChecked(true) calls
        // give two true values.
        checkedSubject.onNext(isChecked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * The package-private hook that clicks call; here it only ever checks the row and never
     * unchecks it.
     */
    void select() {
        setChecked(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After completion on detach, a later attach does not revive the subject, and further
        // setChecked calls no longer reach subscribers.
        checkedSubject.onComplete();
    }
}
