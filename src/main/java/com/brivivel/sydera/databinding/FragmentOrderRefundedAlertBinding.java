/*
 * Wraps a ConstraintLayout root with no child references; since there is no bind lookup, the
 * public constructor takes the root directly.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentOrderRefundedAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public FragmentOrderRefundedAlertBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
