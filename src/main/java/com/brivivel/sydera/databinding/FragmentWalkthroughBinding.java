package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * The layout has no bound children, so only the root is kept.
 */
public final class FragmentWalkthroughBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentWalkthroughBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughBinding bind(@NonNull View rootView) {
    // This check is the only failure path. A non-RelativeLayout root fails later at the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentWalkthroughBinding((RelativeLayout) rootView);
  }
}
