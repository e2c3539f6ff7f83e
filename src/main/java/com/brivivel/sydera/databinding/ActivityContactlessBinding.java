package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import q3.a_2;

/**
 * rootView is never assigned in this class, so getRoot returns null unless set elsewhere.
 */
public final class ActivityContactlessBinding implements a_2 {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
