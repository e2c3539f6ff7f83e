/*
 * Wraps an existing RelativeLayout for the ViewBinding contract; getRoot returns exactly the
 * instance given to the constructor, and no child views are looked up.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Just the root is kept; the constructor assigns rootView.
 */
public final class FragmentItemSelectLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public FragmentItemSelectLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
