/*
 * Wraps an inflated layout whose root is a ConstraintLayout; only that root is kept, with no child
 * views bound.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScreenPaymentSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ScreenPaymentSuccessfulBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
    return rootView;
  }
}
