/*
 * Builds the free-transaction button from its layout and wires its click. The constructor
 * registers this instance as a listener on its own notifier. create then calls onFinishInflate,
 * which inflates the layout once and fires onViewChanged. onViewChanged routes the button's click
 * to selectFree and then runs onViewBound.
 */
package com.sydera.views.buy.payment.button;

import android.content.Context;
import android.view.View;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FreeTransactionButtonView_ extends FreeTransactionButtonView
  implements HasViews, OnViewChangedListener
{

  /**
   * Guards onFinishInflate so the layout is inflated and bound only once, even if onFinishInflate
   * is called again after create.
   */
  private boolean viewInflated = false;

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  public FreeTransactionButtonView_(Context context) {
    super(context);
    init_();
  }

  public static FreeTransactionButtonView create(Context context) {
    FreeTransactionButtonView_ instance = new FreeTransactionButtonView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!viewInflated) {
      viewInflated = true;
      inflate(getContext(), R.layout.view_free_transaction_checkout_button, this);
      viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Makes this view's own notifier current so that the registration below lands on
    // viewChangedNotifier_, then restores the previous notifier.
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
    View view_buttonFreeTransaction = hasViews.internalFindViewById(R.id.buttonFreeTransaction);
    // If the layout has no view with this id, no click is wired, but onViewBound still runs.
    if (view_buttonFreeTransaction != null) {
      view_buttonFreeTransaction.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          FreeTransactionButtonView_.this.selectFree();
        }

      });
    }
    onViewBound();
  }

}
