package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding with no factory methods; the constructor takes the root view.
 */
public final class ItemToBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ItemToBuyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
