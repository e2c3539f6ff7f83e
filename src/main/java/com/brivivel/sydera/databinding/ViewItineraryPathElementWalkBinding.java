/*
 * Wraps an ImageView supplied by the caller as the whole binding; nothing else is looked up.
 */
package com.brivivel.sydera.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ViewItineraryPathElementWalkBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  public ViewItineraryPathElementWalkBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns ImageView rather than View, so no cast is needed.
   */
  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
