package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root; it has no inflate or bind, so the constructor assigns rootView.
 */
public final class ViewLiveIconsAnimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ViewLiveIconsAnimateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
