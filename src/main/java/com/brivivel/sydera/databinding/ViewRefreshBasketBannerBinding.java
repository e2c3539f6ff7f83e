/*
 * Wraps a caller-supplied root View with no child fields; getRoot returns that same instance, and
 * nothing here inflates a layout or checks its contents.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; rootView is assigned only by the constructor.
 */
public final class ViewRefreshBasketBannerBinding implements ViewBinding {
  private final View rootView;

  public ViewRefreshBasketBannerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
