/*
 * Wraps an existing FrameLayout as a ViewBinding that exposes only its root; there are no child
 * fields to look up.
 */
package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellSearchRowHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public CellSearchRowHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
