package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * rootView is never assigned in this class, so getRoot returns null unless set elsewhere.
 */
public final class ActivitySingleFragmentNoActionBarBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
