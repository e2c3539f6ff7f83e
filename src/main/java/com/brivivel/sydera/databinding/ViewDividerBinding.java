package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no factory, so the constructor takes the root view.
 */
public final class ViewDividerBinding implements ViewBinding {
  private final View rootView;

  public ViewDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
