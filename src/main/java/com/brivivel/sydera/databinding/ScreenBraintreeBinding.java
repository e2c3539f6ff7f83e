package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import o1.a_2;

/**
 * Binding whose root view is a FrameLayout, returned as is by getRoot.
 */
public final class ScreenBraintreeBinding implements a_2 {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
