package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is held. There is no bind or inflate; the constructor takes the root view.
 */
public final class FragmentInvalidSessionKeyWarningBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public FragmentInvalidSessionKeyWarningBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
