/*
 * Holds an already inflated RelativeLayout and returns it from getRoot; no child views are looked
 * up or exposed.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ScreenOperationSuccessBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public ScreenOperationSuccessBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
