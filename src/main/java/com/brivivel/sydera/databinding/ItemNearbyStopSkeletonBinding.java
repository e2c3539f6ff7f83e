package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only a root; no inflate or bind is shown, so the constructor takes the root view.
 */
public final class ItemNearbyStopSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ItemNearbyStopSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
