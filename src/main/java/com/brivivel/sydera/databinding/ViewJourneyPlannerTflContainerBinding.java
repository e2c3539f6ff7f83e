package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Has no bind or inflate method and nothing in this class assigns rootView, so getRoot returns
 * null unless it is set elsewhere.
 */
public final class ViewJourneyPlannerTflContainerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
