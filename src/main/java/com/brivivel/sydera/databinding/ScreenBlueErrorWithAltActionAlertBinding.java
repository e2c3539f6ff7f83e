/*
 * Wraps a RelativeLayout root only; it exposes no child views and offers no bind or inflate
 * method.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScreenBlueErrorWithAltActionAlertBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * getRoot hands back this same view.
   */
  public ScreenBlueErrorWithAltActionAlertBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
