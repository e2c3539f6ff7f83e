/*
 * Wraps an already built FrameLayout as a view binding with no child view references.
 */
package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root field is assigned only by the constructor.
 */
public final class ExplorerBusSearchFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Public, and the class has no bind method, so callers construct it directly from a root they
   * already have.
   */
  public ExplorerBusSearchFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
