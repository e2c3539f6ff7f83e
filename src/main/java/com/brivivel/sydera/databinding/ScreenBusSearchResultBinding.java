/*
 * Wraps a NestedScrollView root only, exposing no child views and performing no ID lookups.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScreenBusSearchResultBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  /**
   * Stored as given and returned by getRoot.
   */
  public ScreenBusSearchResultBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
