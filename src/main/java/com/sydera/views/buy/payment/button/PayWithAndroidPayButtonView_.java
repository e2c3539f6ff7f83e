/*
 * Inflates the Android Pay button layout and routes its click to selectAndroidPay. Registration
 * happens in the constructor on the instance's own notifier. create triggers the one inflation,
 * which fires onViewChanged.
 */
package com.sydera.views.buy.payment.button;

import android.content.Context;
import android.view.View;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayWithAndroidPayButtonView_ extends PayWithAndroidPayButtonView
    implements HasViews, OnViewChangedListener
{

  /**
   * Ensures the layout is inflated only once. A later onFinishInflate call only runs the
   * superclass method.
   */
  private boolean viewInflated = false;

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  public PayWithAndroidPayButtonView_(Context context) {
    super(context);
    init_();
  }

  public static PayWithAndroidPayButtonView create(Context context) {
    PayWithAndroidPayButtonView_ instance = new PayWithAndroidPayButtonView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!viewInflated) {
      viewInflated = true;
      inflate(getContext(), R.layout.payment_button_with_android_pay, this);
      viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Briefly makes viewChangedNotifier_ current so that this view registers on it, then puts the
    // previous notifier back.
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
    {
      View view = hasViews.internalFindViewById(R.id.buttonPayWithAndroidPay);
      // Without a view for this id no click listener is set, so selectAndroidPay is never reached
      // from a tap.
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            PayWithAndroidPayButtonView_.this.selectAndroidPay();
          }

        })
        ;
      }
    }
  }

}
