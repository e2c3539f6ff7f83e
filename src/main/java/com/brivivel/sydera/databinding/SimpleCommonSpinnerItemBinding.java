/*
 * Uses an SCTextView as the whole layout root, with no child fields; getRoot returns the text view
 * given to the constructor.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;

import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;

public final class SimpleCommonSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final SCTextView rootView;

  public SimpleCommonSpinnerItemBinding(@NonNull SCTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SCTextView getRoot() {
    return rootView;
  }
}
