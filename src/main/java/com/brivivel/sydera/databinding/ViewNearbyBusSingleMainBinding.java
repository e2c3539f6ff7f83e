/*
 * Wraps an already built LinearLayout for the single-bus main view so it can be passed as a
 * ViewBinding; no child views are looked up.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root, which the constructor assigns.
 */
public final class ViewNearbyBusSingleMainBinding implements ViewBinding {

  private final LinearLayout rootView;

  public ViewNearbyBusSingleMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
