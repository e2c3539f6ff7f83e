/*
 * Wraps a LinearLayout as a binding root with no child view fields; it is constructed directly,
 * and getRoot returns that same layout.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BlackAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public BlackAlertViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
