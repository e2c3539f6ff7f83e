/*
 * Holds a DrawerLayout root and returns it from getRoot; it binds no child views and offers no
 * inflate or bind method.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor takes the root view, which getRoot returns.
 */
public final class ActivityTabsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  public ActivityTabsBinding(@NonNull DrawerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
