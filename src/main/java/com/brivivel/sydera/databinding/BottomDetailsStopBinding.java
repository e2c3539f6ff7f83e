/*
 * Holds only a FrameLayout root, passed to the public constructor and returned unchanged by
 * getRoot; no child views are looked up.
 */
package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BottomDetailsStopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public BottomDetailsStopBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
