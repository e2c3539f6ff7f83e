package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;

import com.brivivel.sydera.views.common.component.SCTextView;

import q3.a_2;

/**
 * The root of this layout is itself the text view, so the binding exposes no child fields.
 */
public final class ViewItineraryPathElementTramBinding implements a_2 {
  @NonNull
  private SCTextView rootView;

  @Override
  @NonNull
  public SCTextView getRoot() {
    return rootView;
  }
}
