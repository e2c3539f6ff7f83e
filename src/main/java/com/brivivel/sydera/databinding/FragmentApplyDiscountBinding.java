/*
 * Wraps a given ConstraintLayout as a view binding without any child references; getRoot just
 * returns it.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root field is assigned only by the constructor.
 */
public final class FragmentApplyDiscountBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Public, and the class has no bind method, so instances are created directly from a root the
   * caller already holds.
   */
  public FragmentApplyDiscountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
