/*
 * Wraps a RelativeLayout root with no child view references and no bind or inflate method.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScreenAlertAlreadySetConfirmationBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * getRoot returns exactly the view passed here.
   */
  public ScreenAlertAlreadySetConfirmationBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
