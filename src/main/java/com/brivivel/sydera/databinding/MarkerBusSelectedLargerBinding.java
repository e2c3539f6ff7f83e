/*
 * Keeps the LinearLayout given to its constructor and returns that same object from getRoot, with
 * no other bound views.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MarkerBusSelectedLargerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public MarkerBusSelectedLargerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
