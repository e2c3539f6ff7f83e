package com.brivivel.sydera.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method; the constructor sets rootScrollView, and getRoot returns it as is.
 */
public final class ScreenMyAccountAddAddressesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootScrollView;

  public ScreenMyAccountAddAddressesBinding(@NonNull ScrollView rootScrollView) {
    this.rootScrollView = rootScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }
}
