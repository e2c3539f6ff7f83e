/*
 * Wraps an already built RelativeLayout for the single-bus row so it can be passed as a
 * ViewBinding; no child views are looked up.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root, which the constructor assigns.
 */
public final class ViewNearbyBusSingleBusBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public ViewNearbyBusSingleBusBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the constructor's argument unchanged.
    return this.rootView;
  }
}
