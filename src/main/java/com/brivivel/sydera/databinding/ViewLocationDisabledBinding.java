/*
 * Wraps a LinearLayout that the caller has already built as a ViewBinding; with no inflate or
 * bind, getRoot just returns the constructor's argument.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLocationDisabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ViewLocationDisabledBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
