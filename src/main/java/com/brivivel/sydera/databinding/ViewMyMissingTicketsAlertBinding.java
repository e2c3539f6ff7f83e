package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a plain View, which the constructor assigns.
 */
public final class ViewMyMissingTicketsAlertBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ViewMyMissingTicketsAlertBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
