/*
 * Wraps the ConstraintLayout root of a carousel page variant; the public constructor accepts it
 * directly and getRoot returns it without any id lookup.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ScreenTutorialSecondCarouselOxtubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ScreenTutorialSecondCarouselOxtubeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
