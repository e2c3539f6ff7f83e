/*
 * Wraps the LinearLayout passed at construction and returns that same instance from getRoot, with
 * no child view references.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MarkerBusNumberBinding implements ViewBinding {
  private final LinearLayout rootView;

  public MarkerBusNumberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
