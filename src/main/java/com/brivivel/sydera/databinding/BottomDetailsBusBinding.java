/*
 * Minimal view binding that only stores the LinearLayout given to its constructor and returns it
 * from getRoot.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class BottomDetailsBusBinding implements ViewBinding {
  private final LinearLayout rootView;

  public BottomDetailsBusBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
