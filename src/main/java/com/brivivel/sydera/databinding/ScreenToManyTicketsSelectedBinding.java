/*
 * Wraps an inflated layout whose root is a LinearLayout, exposing only that root with no child
 * lookups.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScreenToManyTicketsSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ScreenToManyTicketsSelectedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root typed as LinearLayout rather than plain View.
    return rootView;
  }
}
