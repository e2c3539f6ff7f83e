package com.brivivel.sydera.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method or constructor here, so rootScrollView is only set if something else assigns
 * it; getRoot returns it as is.
 */
public final class ScreenMyAccountAddAddressesBinding implements ViewBinding {
  @NonNull
  private ScrollView rootScrollView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }
}
