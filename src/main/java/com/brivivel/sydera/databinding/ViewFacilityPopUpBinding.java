package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * rootView is never assigned here, so getRoot returns null.
 */
public final class ViewFacilityPopUpBinding implements ViewBinding {
  private MaterialCardView rootView;

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
