package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; rootView is never assigned in this class.
 */
public final class ViewSelectorContainerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
