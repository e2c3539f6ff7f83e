/*
 * Wraps a ConstraintLayout the caller has already inflated; there is no inflate or bind method and
 * no child field, so getRoot just returns the instance given to the public constructor.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; rootView is assigned only by the constructor.
 */
public final class ViewRegisterFormExpiryDateFieldBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public ViewRegisterFormExpiryDateFieldBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
