package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;

import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding with no inflate or bind method; rootView is never assigned in this class, so
 * getRoot returns null.
 */
public final class ItemStopDetailsFilterBinding implements ViewBinding {
  @NonNull
  private SCTextView rootView;

  @Override
  @NonNull
  public SCTextView getRoot() {
    return rootView;
  }
}
