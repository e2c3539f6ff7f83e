/*
 * Wraps an already inflated CoordinatorLayout as a ViewBinding; it binds no children, and the
 * public constructor is the only way to build one.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class ScreenNearbyStopsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public ScreenNearbyStopsBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
