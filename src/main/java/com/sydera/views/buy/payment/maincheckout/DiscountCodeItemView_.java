/*
 * Adds layout inflation and view binding to DiscountCodeItemView. Each constructor registers this
 * view with its own notifier. The first onFinishInflate inflates view_discount_code_view into this
 * view and then runs onViewChanged, which assigns the four child views and hooks the remove button
 * to notifyRemoveClicked.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiscountCodeItemView_
    extends DiscountCodeItemView
    implements HasViews, OnViewChangedListener
{

  /**
   * Ensures the layout is inflated into this view only once, even if onFinishInflate runs again.
   */
  private boolean initialized = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public DiscountCodeItemView_(Context context) {
    super(context);
    initViewHelper();
  }

  public DiscountCodeItemView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViewHelper();
  }

  public DiscountCodeItemView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViewHelper();
  }

  /**
   * Nothing else calls onFinishInflate for a view built in code, so create calls it to inflate and
   * bind the children before returning.
   */
  public static DiscountCodeItemView create(Context context) {
    DiscountCodeItemView_ instance = new DiscountCodeItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!initialized) {
      initialized = true;
      inflate(getContext(), R.layout.view_discount_code_view, this);
      // Children are looked up only after inflation, so findViewById can find them.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void initViewHelper() {
    // The view's own notifier is swapped in just for the registration and then restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Searches this view's own children, which exist only after onFinishInflate has inflated the
    // layout.
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    titleView = ((SCTextView) hasViews.internalFindViewById(R.id.discountTitle));
    codeView = ((SCTextView) hasViews.internalFindViewById(R.id.discountCode));
    savingView = ((SCTextView) hasViews.internalFindViewById(R.id.discountDescription));
    removeButton = ((Button) hasViews.internalFindViewById(R.id.removeDiscountCodeButton));
    // If the layout has no remove button, no click handler is attached.
    if (removeButton!= null) {
      removeButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          DiscountCodeItemView_.this.notifyRemoveClicked();
        }

      }
    );
    }
  }

}
