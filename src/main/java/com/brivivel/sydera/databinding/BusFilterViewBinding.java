package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Only the root view is held, and nothing shown ever assigns it, so getRoot returns null unless it
 * is set elsewhere.
 */
public final class BusFilterViewBinding implements ViewBinding {

  private SCTextView rootView;

  @Override
  @NonNull
  public SCTextView getRoot() {
    return rootView;
  }
}
