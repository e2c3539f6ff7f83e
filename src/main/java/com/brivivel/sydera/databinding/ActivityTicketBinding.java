/*
 * Wraps a FrameLayout as the root of a binding that exposes no child views; callers construct it
 * directly with that root.
 */
package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ActivityTicketBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
