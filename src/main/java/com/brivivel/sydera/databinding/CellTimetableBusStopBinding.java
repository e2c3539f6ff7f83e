/*
 * Wraps an existing LinearLayout as a ViewBinding exposing only the root; instances are built
 * directly through the public constructor.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellTimetableBusStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public CellTimetableBusStopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
