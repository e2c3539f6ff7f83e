package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only a root view and has no bind method, so the constructor takes the root view.
 */
public final class ScreenConfirmPasswordBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public ScreenConfirmPasswordBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
