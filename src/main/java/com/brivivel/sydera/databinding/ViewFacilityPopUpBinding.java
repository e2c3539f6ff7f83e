/*
 * Wraps a MaterialCardView root with no child fields, so getRoot returns it typed as
 * MaterialCardView and callers can use card methods without a cast.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * rootView is assigned only by the constructor.
 */
public final class ViewFacilityPopUpBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public ViewFacilityPopUpBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
