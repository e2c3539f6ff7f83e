/*
 * Holds a LinearLayout root alone: the public constructor stores it and getRoot returns it, with
 * no child views bound.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellFacilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public CellFacilityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
