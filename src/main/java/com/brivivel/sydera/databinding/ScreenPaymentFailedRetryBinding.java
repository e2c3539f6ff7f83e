/*
 * Wraps an inflated layout rooted in a RelativeLayout, exposing just that root; it holds no child
 * view fields.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScreenPaymentFailedRetryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public ScreenPaymentFailedRetryBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root typed as RelativeLayout instead of plain View.
    return rootView;
  }
}
