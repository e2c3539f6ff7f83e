package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import q3.a_2;

/**
 * rootView is never assigned in this class, so getRoot returns null unless set elsewhere.
 */
public final class ActivitySingleFragmentBinding implements a_2 {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
