package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Has no bind or inflate method; only the constructor assigns rootView.
 */
public final class ViewJourneyPlannerTflContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public ViewJourneyPlannerTflContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
