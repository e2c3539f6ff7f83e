/*
 * A row for one applied discount. bind stores the DiscountCode and fills the title, code and
 * saving text, choosing the title by discount type. The remove button hands the stored code to the
 * registered listener.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import com.sydera.R;
import com.sydera.logic.usecase.basket.DiscountCodeWithSaving;
import com.sydera.model.tickets.discounts.DiscountCode;
import com.sydera.views.common.component.SCTextView;

public class DiscountCodeItemView extends ConstraintLayout {

  /**
   * These views are assigned by DiscountCodeItemView_.onViewChanged and must be set before bind is
   * called.
   */
  SCTextView titleView;
  SCTextView codeView;
  SCTextView savingView;
  Button removeButton;

  public static final String TAG = DiscountCodeItemView.class.getSimpleName();

  private DiscountCode discountCode;
  private OnRemoveDiscountClick removeListener;

  /**
   * Returns null until bind has run.
   */
  public DiscountCode getDiscoutCodeModel() {
    return discountCode;
  }

  public DiscountCodeItemView(Context context) {
    super(context);
  }

  public DiscountCodeItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DiscountCodeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void bind(DiscountCodeWithSaving discount) {
    discountCode = discount.getDiscountCode();

    // The discount type picks the title; BUNDLE rows also hide the code and the remove button.
    if ("TICKET".equals(discountCode.getDiscountType())) {
      titleView.setText(R.string.ticket_discount_title);
    } else if ("BASKET".equals(discountCode.getDiscountType())) {
      titleView.setText(R.string.basket_discount_title);
    } else if ("BUNDLE".equals(discountCode.getDiscountType())) {
      titleView.setText(R.string.ticket_bundle_discount_title);
      codeView.setVisibility(GONE);
      removeButton.setVisibility(GONE);
    } else {
      // An unknown type is only logged, so the title keeps its earlier text, while the saving and
      // the code are still set.
      Log.e(TAG, "unsupported discountType " + discountCode.getDiscountType());
    }
    // The saving amount is formatted into the discount_saving_amount string.
    savingView.setText(getContext().getString(R.string.discount_saving_amount, discount.getSavingAmount()));
    codeView.setText(discountCode.getDiscountCode());
  }

  public void setOnRemoveDiscountClickListener(OnRemoveDiscountClick removeListener) {
    this.removeListener = removeListener;
  }

  void notifyRemoveClicked() {
    // With no listener set, clicks are ignored; the code passed is the one from the last bind, or
    // null if bind never ran.
    if (removeListener != null) {
      removeListener.onRemoveClick(discountCode);
    }
  }

}
