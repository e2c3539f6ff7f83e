/*
 * Holds the LinearLayout passed at construction and hands back that exact instance from getRoot,
 * exposing no child views.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MarkerBusNumberSelectedNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public MarkerBusNumberSelectedNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
