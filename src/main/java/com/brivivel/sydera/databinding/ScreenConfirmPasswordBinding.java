package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only a root view and has no bind method, so rootView stays null unless set elsewhere.
 */
public final class ScreenConfirmPasswordBinding implements ViewBinding {
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
