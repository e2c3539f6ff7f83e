package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with no bind() shown and no view lookups; rootView is not final and is never assigned in
 * this class.
 */
public final class FragmentNoConnectionOverlayBinding implements ViewBinding {
  private FrameLayout rootView;

  /**
   * Returns null unless rootView is assigned elsewhere.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
