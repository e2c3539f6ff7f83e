package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; rootView is never assigned here, so getRoot returns whatever was set
 * elsewhere, or null.
 */
public final class ViewRefreshBasketBannerBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
