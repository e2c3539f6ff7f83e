package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;

import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding with no inflate or bind method; the constructor takes the root view.
 */
public final class ItemStopDetailsFilterBinding implements ViewBinding {
  @NonNull
  private final SCTextView rootView;

  public ItemStopDetailsFilterBinding(@NonNull SCTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SCTextView getRoot() {
    return rootView;
  }
}
