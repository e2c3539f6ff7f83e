/*
 * Wraps a LinearLayout root only; nothing inside it is looked up or checked.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScreenBuyBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * getRoot returns this view as passed.
   */
  public ScreenBuyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
