package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Only the root view is held; the constructor assigns it.
 */
public final class BusFilterViewBinding implements ViewBinding {

  private final SCTextView rootView;

  public BusFilterViewBinding(@NonNull SCTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SCTextView getRoot() {
    return rootView;
  }
}
