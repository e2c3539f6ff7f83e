/*
 * Wraps an already-inflated ConstraintLayout with no child fields; nothing is looked up or cast,
 * and getRoot returns the view handed to the public constructor.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; rootView is assigned only by the constructor.
 */
public final class ViewRouteBusStopSkeletonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public ViewRouteBusStopSkeletonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
