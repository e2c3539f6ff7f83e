/*
 * A pay-option view for PayPal. bindPaypalState subscribes to the selected payment method, shows
 * its icon and primary text, and shows a no-connection toast on error. selectPaypal pushes PAYPAL
 * into the pay-now subject. disposables is created by bindPaypalState and disposed when the view
 * is detached.
 */
package com.sydera.views.buy.payment.button;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.logic.BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class PayWithPaypalButtonView extends RelativeLayout implements PayOptionButton {


    BraintreePaymentManager paymentManager;

    private PublishSubject<PaymentType> payNowSubject = PublishSubject.create();

    private CompositeDisposable disposables;
    TextView textName;
    ImageView imageCardType;

    public PayWithPaypalButtonView(Context context) {
        super(context);
    }

    @Override
    public PublishSubject<PaymentType> getPayNow() {
        return payNowSubject;
    }


    void bindPaypalState() {
        disposables = new CompositeDisposable();
        disposables.a(paymentManager.getSelectedPaymentMethod()
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
        .a(optional -> {
            // Reads the value twice: its image resource for the icon and its primary text for the
            // name. No secondary text or expiry state is shown here.
            imageCardType.setImageDrawable(getResources().getDrawable(optional.getValue().getImageRes()));
            textName.setText(optional.getValue().getPrimaryText());
        }, throwable -> Toast.makeText(getContext(),R.string.no_connection,Toast.LENGTH_SHORT).show()));
    }

    /**
     * Called from the PayPal button's click listener, which the subclass sets.
     */
    void selectPaypal() {
        payNowSubject.onNext(PaymentType.PAYPAL);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.dispose();
    }
}
