/*
 * Wraps a LinearLayout as a view binding with no child references. The public constructor takes
 * the root as given, with no lookup or check.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root field is assigned only by the constructor.
 */
public final class CellAlertDisruptionsInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public CellAlertDisruptionsInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
