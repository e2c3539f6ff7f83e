/*
 * Stores a root typed only as View, with no children resolved; getRoot returns exactly what the
 * constructor received.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ToolbarWithBasketBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ToolbarWithBasketBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
