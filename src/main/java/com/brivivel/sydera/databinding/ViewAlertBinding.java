package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind or inflate, so the constructor takes the root view.
 */
public final class ViewAlertBinding implements ViewBinding {
  private final View rootView;

  public ViewAlertBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
