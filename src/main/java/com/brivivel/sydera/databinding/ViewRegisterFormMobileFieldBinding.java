/*
 * Wraps an existing RelativeLayout with no child lookups; the caller inflates it, and getRoot
 * returns the same instance typed as RelativeLayout rather than View.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; rootView is assigned only by the constructor.
 */
public final class ViewRegisterFormMobileFieldBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public ViewRegisterFormMobileFieldBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
