package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding with no factory methods; the constructor takes the root view.
 */
public final class LayoutHasLinkedContactlessCardsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  public LayoutHasLinkedContactlessCardsBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
