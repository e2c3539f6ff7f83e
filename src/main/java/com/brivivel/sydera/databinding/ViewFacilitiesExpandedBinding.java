/*
 * Holds a CardView root with no child fields; the root is fixed at construction, and getRoot
 * returns it typed as CardView.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * No bind sets rootView; the constructor takes it.
 */
public final class ViewFacilitiesExpandedBinding implements ViewBinding {
  private final CardView rootView;

  public ViewFacilitiesExpandedBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
