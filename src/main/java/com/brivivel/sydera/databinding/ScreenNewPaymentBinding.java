/*
 * Holds an already inflated LinearLayout as a ViewBinding root, with no child lookups and no
 * static bind method.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ScreenNewPaymentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public ScreenNewPaymentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
