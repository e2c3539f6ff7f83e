/*
 * Inflates the PayPal button layout, injects the payment manager and binds the views. create
 * triggers the single inflation, which fires onViewChanged. onViewChanged fills textName and
 * imageCardType, routes the PayPal button's click to selectPaypal and then starts bindPaypalState.
 */
package com.sydera.views.buy.payment.button;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayWithPaypalButtonView_ extends PayWithPaypalButtonView
    implements HasViews, OnViewChangedListener
{

  /**
   * Set on the first onFinishInflate call so inflation and binding happen once per instance.
   */
  private boolean viewInflated = false;

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  public PayWithPaypalButtonView_(Context context) {
    super(context);
    injectDependencies_();
  }

  public static PayWithPaypalButtonView create(Context context) {
    PayWithPaypalButtonView_ instance = new PayWithPaypalButtonView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!viewInflated) {
      viewInflated = true;
      inflate(getContext(), R.layout.payment_button_with_paypal, this);
      viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void injectDependencies_() {
    // Registers on viewChangedNotifier_ by making it current for a moment; the previous notifier
    // is restored two lines below.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // Needed before onViewChanged runs, because bindPaypalState subscribes through it.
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
    imageCardType = ((ImageView) hasViews.internalFindViewById(R.id.imageCardType));
    {
      View view = hasViews.internalFindViewById(R.id.buttonPayWithPayPal);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            PayWithPaypalButtonView_.this.selectPaypal();
          }

        })
        ;
      }
    }
    // Runs after the lookups because its subscriber writes to textName and imageCardType.
    bindPaypalState();
  }

}
