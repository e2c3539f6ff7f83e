/*
 * Draws one selectable payment-method row from view_payment_option_radio, with a checkbox, an
 * icon, primary and secondary text, and an expiry label. The children exist only after
 * onFinishInflate has run, either from XML inflation or from create() calling it directly, so
 * setupView, setChecked and isChecked need that step first. Taps on the row and taps on the
 * checkbox both go through select() to setChecked(true). That call updates the background and
 * checkbox, then emits the new state on the PublishSubject returned by getChecked(). setupView
 * fills the row from a PaymentMethodItem, and dims and disables it when the item is expired.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.logic.PaymentMethodItem;
import com.brivivel.sydera.views.common.component.SCCheckBox;
import com.brivivel.sydera.views.common.component.SCTextView;

import io.reactivex.subjects.PublishSubject;

public class PaymentOptionRadioView extends RelativeLayout{

    SCCheckBox checkBox;
    SCTextView primaryText;
    SCTextView secondaryText;
    SCTextView expiryLabel;
    ImageView icon;
    RelativeLayout row;

    PaymentMethodItem paymentMethod;

    private boolean inflated = false;

    /**
     * Emits on every setChecked call, including repeats of the same state. It is completed when
     * the view leaves the window, and after that a PublishSubject ignores further values.
     */
    PublishSubject<Boolean> checkedSubject = PublishSubject.create();

    public PaymentOptionRadioView(Context context) {
        this(context, null);
    }

    public PaymentOptionRadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentOptionRadioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PaymentOptionRadioView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public static PaymentOptionRadioView create(Context context) {
        PaymentOptionRadioView view = new PaymentOptionRadioView(context);
        // Called by hand because a view built with new isn't inflated from XML, so the framework
        // never runs this step for it.
        view.onFinishInflate();
        return view;
    }

    private void onCheckBoxClicked(View view){
        select();
    }

    private void onRowClicked(View view){
        select();
    }

    void select(){
        setChecked(true);
    }

    public PublishSubject<Boolean> getChecked() {
        return checkedSubject;
    }

    public PaymentMethodItem getPaymentMethodDetail() {
        return paymentMethod;
    }

    public boolean isChecked(){
        return checkBox.isChecked();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Completing before the super call ends every subscription to getChecked(), so a row that
        // later re-attaches no longer emits its state.
        checkedSubject.onComplete();
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {

        // Guards against inflating the layout twice when create() already did it
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_payment_option_radio, this);

            primaryText = (SCTextView) findViewById(R.id.primary_text);
            secondaryText = (SCTextView) findViewById(R.id.secondary_text);
            expiryLabel = (SCTextView) findViewById(R.id.expiry_label);
            icon = (ImageView) findViewById(R.id.icon);

            checkBox = (SCCheckBox) findViewById(R.id.select_checkbox);
            checkBox.setOnClickListener(this::onCheckBoxClicked);

            row = (RelativeLayout) findViewById(R.id.row);
            row.setOnClickListener(this::onRowClicked);
        }

        super.onFinishInflate();
    }

    public void setChecked(boolean checked){

        if (checked){
            setBackgroundResource(R.color.payment_option_radio_background_resource);

            if(!checkBox.isChecked()){
                checkBox.setChecked(true);
            }

        } else {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            }
            setBackground(null);
        }
        checkedSubject.onNext(checked);
    }

    public void setupView(PaymentMethodItem pm){

        this.paymentMethod = pm;

        // Hidden up front so that a reused row which earlier showed an expired item doesn't keep
        // the label when pm is null or not expired.
        if (expiryLabel != null){
            expiryLabel.setVisibility(View.GONE);
        }

        // A null item is still stored, and the rest of the row keeps whatever it showed before.
        if(pm == null){
            return;
        }

        String priColText;
        String pri = pm.getPrimaryText();
        String sec = pm.getSecondaryText();

        priColText = pri;

        if (pm.isExpired()) {
            primaryText.setAlpha(0.3f);
            secondaryText.setAlpha(0.3f);
            icon.setAlpha(0.3f);
            // Disabling the row and the checkbox stops their click listeners from firing, so an
            // expired item can't be selected by tapping.
            row.setEnabled(false);
            if (checkBox != null) {
                checkBox.setEnabled(false);
                checkBox.setAlpha(0.3f);
            }
            if (expiryLabel != null) {
                expiryLabel.setVisibility(View.VISIBLE);
            }
        } else {
            primaryText.setAlpha(1f);
            secondaryText.setAlpha(1f);
            icon.setAlpha(1f);
            row.setEnabled(true);
            if (checkBox != null) {
                checkBox.setEnabled(true);
                checkBox.setAlpha(1f);
            }
        }

        primaryText.setText(priColText);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the text view.
        primaryText.setVisibility(TextUtils.isEmpty(priColText) ? View.GONE : View.VISIBLE);
        secondaryText.setText(sec);
        secondaryText.setVisibility(TextUtils.isEmpty(sec) ? View.GONE : View.VISIBLE);

        icon.setImageResource(pm.getImageResId());
        icon.setContentDescription(getResources().getString(pm.getImageDescriptionResId()));
    }
}
