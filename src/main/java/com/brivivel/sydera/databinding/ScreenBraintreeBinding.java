/*
 * Minimal view binding that only stores the FrameLayout given to its constructor and returns it
 * from getRoot.
 */
package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ScreenBraintreeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public ScreenBraintreeBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
