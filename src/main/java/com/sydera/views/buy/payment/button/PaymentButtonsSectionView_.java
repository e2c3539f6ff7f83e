/*
 * Inflates the section layout and binds its fields. Each constructor registers this instance on
 * its own notifier. The first onFinishInflate call inflates the layout and fires onViewChanged,
 * which sets the change button and the progress bar and then calls setupSubscriptions. There is no
 * create method here, so binding waits for onFinishInflate, which Android calls after inflating
 * the view from XML.
 */
package com.sydera.views.buy.payment.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentButtonsSectionView_ extends PaymentButtonsSectionView
    implements HasViews, OnViewChangedListener
{

  /**
   * Ensures a single inflation even if onFinishInflate is called more than once.
   */
  private boolean viewInflated = false;

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  public PaymentButtonsSectionView_(Context context) {
    super(context);
    init_();
  }

  public PaymentButtonsSectionView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public PaymentButtonsSectionView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!viewInflated) {
      viewInflated = true;
      inflate(getContext(), R.layout.payment_buttons_section, this);
      viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    addChangePaymentMethodButton = hasViews.internalFindViewById(R.id.buttonAddChangePaymentMethod);
    paymentsProgressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.paymentsProgressBar));
    // Runs last so setupSubscriptions works on a bound view. It also sets the vertical orientation
    // that setupView's child order depends on.
    setupSubscriptions();
  }

}
