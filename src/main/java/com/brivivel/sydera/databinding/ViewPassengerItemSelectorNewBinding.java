/*
 * Wraps a ConstraintLayout as a view binding root that getRoot returns unchanged; it holds no
 * child views and is built through its public constructor.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewPassengerItemSelectorNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ViewPassengerItemSelectorNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
