/*
 * Wraps a RelativeLayout root with no child fields; getRoot returns the same instance given to the
 * constructor, typed as RelativeLayout.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the constructor assigns rootView.
 */
public final class ViewFaqListItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public ViewFaqListItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
