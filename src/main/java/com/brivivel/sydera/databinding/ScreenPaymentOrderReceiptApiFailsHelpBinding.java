/*
 * Wraps an already inflated ConstraintLayout as a ViewBinding; the constructor stores the root,
 * and getRoot returns it typed as ConstraintLayout.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ScreenPaymentOrderReceiptApiFailsHelpBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public ScreenPaymentOrderReceiptApiFailsHelpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
