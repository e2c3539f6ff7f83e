package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; rootView has no assignment in this class and may be null.
 */
public final class ViewSingleActiveTicketBinding implements ViewBinding {
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
