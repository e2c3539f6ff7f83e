/*
 * Inflates the card button layout, injects the payment manager and binds the views. create calls
 * onFinishInflate, which inflates once and fires onViewChanged. onViewChanged looks up the name,
 * description, expired label, card icon and button. It then routes the button's click to
 * selectCard and finally calls bindCardState.
 */
package com.sydera.views.buy.payment.button;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayWithCardButtonView_ extends PayWithCardButtonView
    implements HasViews, OnViewChangedListener
{

  /**
   * Keeps a repeated onFinishInflate call from inflating the layout and binding a second time.
   */
  private boolean viewInflated = false;

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  public PayWithCardButtonView_(Context context) {
    super(context);
    injectDependencies_();
  }

  public static PayWithCardButtonView create(Context context) {
    PayWithCardButtonView_ instance = new PayWithCardButtonView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!viewInflated) {
      viewInflated = true;
      inflate(getContext(), R.layout.payment_button_with_card, this);
      viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void injectDependencies_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // Assigned in the constructor, before any inflation, so bindCardState finds it already set.
    paymentManager = BraintreePaymentManager_.getInstance(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    textName = ((TextView) hasViews.internalFindViewById(R.id.textName));
    textDescription = ((TextView) hasViews.internalFindViewById(R.id.textDescription));
    expiredTextView = ((TextView) hasViews.internalFindViewById(R.id.expiredTextView));
    imageCardType = ((ImageView) hasViews.internalFindViewById(R.id.imageCardType));
    buttonPayWithCard = ((Button) hasViews.internalFindViewById(R.id.buttonPayWithCard));
    {
      // If the layout has no such button, taps are never routed to selectCard.
      if (buttonPayWithCard != null) {
        buttonPayWithCard.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            PayWithCardButtonView_.this.selectCard();
          }

        })
        ;
      }
    }
    // Comes last because bindCardState's subscriber writes to every looked-up view.
    bindCardState();
  }

}
