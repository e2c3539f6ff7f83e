/*
 * Wraps a ConstraintLayout root with no child view fields, so no missing-ID check ever runs.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScreenChangePasswordBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * getRoot returns exactly this view.
   */
  public ScreenChangePasswordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
