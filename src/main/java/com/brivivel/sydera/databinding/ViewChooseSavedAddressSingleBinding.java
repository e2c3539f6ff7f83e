/*
 * Minimal view binding that only stores the LinearLayout given to its constructor and returns it
 * from getRoot.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewChooseSavedAddressSingleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public ViewChooseSavedAddressSingleBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
