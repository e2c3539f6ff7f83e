/*
 * Wraps a caller-inflated LinearLayout as a ViewBinding; no children are resolved, and getRoot
 * returns that same LinearLayout instance.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; rootView is assigned only by the constructor.
 */
public final class ViewSelectorContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public ViewSelectorContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
