package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView has no setter or factory here; the constructor takes it.
 */
public final class ViewCvvFormFieldBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public ViewCvvFormFieldBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
