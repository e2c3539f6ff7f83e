package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only a root view and has no bind method, so the constructor takes the root view.
 */
public final class ScreenHowToUseTicketBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public ScreenHowToUseTicketBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
