/*
 * Wraps a RelativeLayout root and returns it from getRoot; no child views are bound and no inflate
 * or bind method is provided.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor takes the root view, which getRoot returns.
 */
public final class FragmentChangePaymentMethodLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public FragmentChangePaymentMethodLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
