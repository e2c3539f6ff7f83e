/*
 * Holds a NestedScrollView root and returns it from getRoot; the class binds no child views and
 * provides no inflate or bind method.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor takes the root view, which getRoot returns.
 */
public final class FragmentCorporateValidBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  public FragmentCorporateValidBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
