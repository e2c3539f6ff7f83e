/*
 * Inflates the no-method layout into the section and binds it. The constructor registers for view
 * changes and fetches the payment manager. create then calls onFinishInflate, whose single
 * inflation fires onViewChanged. onViewChanged looks up the card, PayPal and Android Pay buttons
 * and then calls bindClicks.
 */
package com.sydera.views.buy.payment.button;

import android.content.Context;
import android.view.View;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoMethodDefinedSection_ extends NoMethodDefinedSection
    implements HasViews, OnViewChangedListener
{

  private boolean viewInflated = false;

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  public NoMethodDefinedSection_(Context context) {
    super(context);
    injectDependencies_();
  }

  public static NoMethodDefinedSection create(Context context) {
    NoMethodDefinedSection_ instance = new NoMethodDefinedSection_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!viewInflated) {
      viewInflated = true;
      inflate(getContext(), R.layout.payment_buttons_no_method, this);
      viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void injectDependencies_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // Set in the constructor, before any inflation, so it is present when onViewChanged triggers
    // bindClicks, which uses it at once.
    paymentManager = BraintreePaymentManager_.getInstance(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    payWithCardButton = hasViews.internalFindViewById(R.id.buttonPayWithCard);
    payWithPaypalButton = hasViews.internalFindViewById(R.id.buttonPayWithPayPal);
    payWithAndroidPayButton = hasViews.internalFindViewById(R.id.buttonPayWithAndroidPay);
    // Runs after all three lookups because bindClicks reads each button. A missing id leaves its
    // field null.
    bindClicks();
  }

}
