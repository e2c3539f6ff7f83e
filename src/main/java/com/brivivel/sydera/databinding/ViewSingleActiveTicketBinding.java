/*
 * Wraps a NestedScrollView the caller already built; no child lookups or inflate method exist, so
 * getRoot simply returns that scroll view instance.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; rootView is assigned only by the constructor.
 */
public final class ViewSingleActiveTicketBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public ViewSingleActiveTicketBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
