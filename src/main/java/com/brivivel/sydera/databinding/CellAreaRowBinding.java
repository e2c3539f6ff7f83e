/*
 * Binding holding only a RelativeLayout root, given to the public constructor and returned by
 * getRoot; it performs no lookups or inflation.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellAreaRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public CellAreaRowBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
