/*
 * A pay-option view showing the saved card. bindCardState subscribes to the selected payment
 * method, renders its icon, texts and expired state, and shows a no-connection toast on error.
 * selectCard pushes CARD into the pay-now subject. The view fields and paymentManager must be set
 * before bindCardState runs, and disposables is created there and disposed on detach.
 */
package com.sydera.views.buy.payment.button;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.logic.BraintreePaymentManager.PaymentMethodPresentationDetails;
import com.sydera.logic.BraintreePaymentManager.PaymentMethodPresentationDetails.PaymentType;
import com.sydera.utils.reactive.Optional;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class PayWithCardButtonView extends RelativeLayout implements PayOptionButton {

    BraintreePaymentManager paymentManager;

    private PublishSubject<PaymentType> payNowSubject = PublishSubject.create();

    /**
     * Created anew on each bindCardState call and disposed in onDetachedFromWindow.
     */
    private CompositeDisposable disposables;
    TextView textName;
    TextView textDescription;
    TextView expiredTextView;

    ImageView imageCardType;
    Button buttonPayWithCard;

    public PayWithCardButtonView(Context context) {
        super(context);
    }

    @Override
    public PublishSubject<PaymentType> getPayNow() {
        return payNowSubject;
    }


    void bindCardState() {
        disposables = new CompositeDisposable();
        disposables.a(paymentManager.getSelectedPaymentMethod()
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
        .a((Optional<PaymentMethodPresentationDetails> optional) -> {
            // When getValue returns null the whole update is skipped, so the views keep their
            // previous content.
            PaymentMethodPresentationDetails value = optional.getValue();
            if (value!=null){
                // The icon and its content description come from resource ids carried by the
                // payment details. The two texts are used as given.
                imageCardType.setImageDrawable(getResources().getDrawable(value.getImageRes()));
                imageCardType.setContentDescription(getResources().getString(value.getImageDescriptionRes()));
                textName.setText(value.getPrimaryText());
                textDescription.setText(value.getSecondaryText());

                // An expired card disables the button and dims it to half opacity; a valid card
                // enables it and restores full opacity.
                if (value.isExpired()) {
                    // The expired label is shown only in this branch and the else branch hides it,
                    // so each emission resets the label, the button's enabled state and all four
                    // alphas.
                    expiredTextView.setVisibility(View.VISIBLE);
                    buttonPayWithCard.setEnabled(false);
                    buttonPayWithCard.setAlpha(0.5f);
                    textName.setAlpha(0.5f);
                    textDescription.setAlpha(0.5f);
                    imageCardType.setAlpha(0.5f);
                } else {
                    expiredTextView.setVisibility(View.GONE);
                    buttonPayWithCard.setEnabled(true);
                    buttonPayWithCard.setAlpha(1f);
                    textName.setAlpha(1f);
                    textDescription.setAlpha(1f);
                    imageCardType.setAlpha(1f);
                }
            }
        }, throwable -> Toast.makeText(getContext(),R.string.no_connection,Toast.LENGTH_SHORT).show()));
    }

    /**
     * Called from the card button's click listener, which the subclass sets.
     */
    void selectCard() {
        payNowSubject.onNext(PaymentType.CARD);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.dispose();
    }
}
