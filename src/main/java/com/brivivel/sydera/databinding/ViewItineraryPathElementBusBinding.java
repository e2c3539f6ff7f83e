/*
 * Wraps an SCTextView supplied by the caller as the whole binding, with no children to look up.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;

import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItineraryPathElementBusBinding implements ViewBinding {
  @NonNull
  private final SCTextView rootView;

  public ViewItineraryPathElementBusBinding(@NonNull SCTextView rootView) {
    this.rootView = rootView;
  }

  /**
   * Narrows the return type to SCTextView, so callers need no cast.
   */
  @Override
  @NonNull
  public SCTextView getRoot() {
    return rootView;
  }
}
