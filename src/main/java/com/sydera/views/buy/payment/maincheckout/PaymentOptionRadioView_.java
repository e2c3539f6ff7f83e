/*
 * Gives PaymentOptionRadioView its content through the AndroidAnnotations OnViewChangedNotifier.
 * It inflates payment_option_radio_layout into itself, finds the child views and wires their
 * clicks. Each constructor registers this view as a listener on its own notifier. onFinishInflate
 * inflates once and notifies that notifier, which runs onViewChanged to assign the fields the base
 * class reads.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentOptionRadioView_ extends PaymentOptionRadioView
    implements HasViews, OnViewChangedListener {

  /**
   * Makes sure a second onFinishInflate call does not inflate the layout again.
   */
  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PaymentOptionRadioView_(Context context) {
    super(context);
    injectDependencies();
  }

  public PaymentOptionRadioView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  public PaymentOptionRadioView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectDependencies();
  }

  public PaymentOptionRadioView_(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    injectDependencies();
  }

  public static PaymentOptionRadioView create(Context context) {
    PaymentOptionRadioView_ instance = new PaymentOptionRadioView_(context);
    // A view built in code gets no onFinishInflate from layout inflation, so create calls it to
    // inflate and bind the children.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.payment_option_radio_layout, this);
      onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void injectDependencies() {
    // The shared notifier is swapped for this view's own only while registering, then the previous
    // one is put back. The listener therefore lands on this instance's notifier, and the notifier
    // of any other view being built stays as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    checkBox = (CheckBox) finder.internalFindViewById(R.id.checkBox);
    nameTextView = (TextView) finder.internalFindViewById(R.id.nameTextView);
    subTextView = (TextView) finder.internalFindViewById(R.id.subTextView);
    expiredTextView = (TextView) finder.internalFindViewById(R.id.expiredTextView);
    logoImageView = (ImageView) finder.internalFindViewById(R.id.logoImageView);
    // An id missing from the layout leaves its field null, so the listeners below are set only on
    // views that were found.
    paymentOptionLayout = finder.internalFindViewById(R.id.wholePaymentOptionLayout);

    if (paymentOptionLayout != null) {
      paymentOptionLayout.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          // A click anywhere on the row or on the checkbox calls select, which in the base class
          // checks this row.
          PaymentOptionRadioView_.this.select();
        }
      });
    }
    if (checkBox != null) {
      checkBox.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          PaymentOptionRadioView_.this.select();
        }
      });
    }
  }

}
