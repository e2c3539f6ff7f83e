package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with no bind() shown and no view lookups; the constructor assigns rootView.
 */
public final class FragmentNoConnectionOverlayBinding implements ViewBinding {
  private final FrameLayout rootView;

  public FragmentNoConnectionOverlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
