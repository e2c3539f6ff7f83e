package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import o1.a_2;

/**
 * Binding whose root view is a LinearLayout, returned as is by getRoot.
 */
public final class BottomDetailsBusBinding implements a_2 {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
