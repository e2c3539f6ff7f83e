/*
 * Wraps a RelativeLayout supplied by the caller as a ViewBinding; with no inflate or bind here,
 * getRoot returns exactly the object the constructor stored.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewMoreLinesFormFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public ViewMoreLinesFormFieldBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
