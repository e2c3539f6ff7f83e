/*
 * Wraps a ConstraintLayout root and nothing else; without a bind method, no child IDs are checked.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScreenBusRouteTimelineSkeletonBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view passed here is exactly what getRoot returns.
   */
  public ScreenBusRouteTimelineSkeletonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
