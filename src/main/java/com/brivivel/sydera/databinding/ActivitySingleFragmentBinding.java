/*
 * Wraps an already created FrameLayout as a ViewBinding. It has no inflate or bind, so the caller
 * builds the root and passes it to the public constructor.
 */
package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * rootView is assigned only by the constructor.
 */
public final class ActivitySingleFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ActivitySingleFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
