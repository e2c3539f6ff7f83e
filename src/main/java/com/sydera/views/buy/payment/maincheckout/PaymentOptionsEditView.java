/*
 * A payment-option row for editing. It keeps PaymentOptionRadioView's display but turns select,
 * the base class's click hook, into an edit callback. Because the super call is skipped, an edit
 * tap neither ticks the checkbox nor emits on the checked subject. Delete and edit each go to one
 * optional listener set from outside; with none set, the action does nothing.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

public class PaymentOptionsEditView extends PaymentOptionRadioView {

    private PaymentOptionsEditListener editListener;
    private PaymentOptionsDeleteListener deleteListener;

    public PaymentOptionsEditView(Context context) {
        this(context, null);
    }

    public PaymentOptionsEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentOptionsEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PaymentOptionsEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    void onDeleteClicked() {
        // A later setter call replaces the listener, and setting null makes deletes do nothing.
        if (deleteListener != null) {
            deleteListener.onDelete(this);
        }
    }

    @Override
    void select() {
        if (editListener != null) {
            editListener.onEdit(this);
        }
    }

    public void setPaymentOptionsDeleteListener(PaymentOptionsDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setPaymentOptionsEditListener(PaymentOptionsEditListener editListener) {
        this.editListener = editListener;
    }

    public interface PaymentOptionsEditListener {
        void onEdit(PaymentOptionsEditView paymentOptionsEditView);
    }

    public interface PaymentOptionsDeleteListener {
        void onDelete(PaymentOptionsEditView paymentOptionsEditView);
    }
}
