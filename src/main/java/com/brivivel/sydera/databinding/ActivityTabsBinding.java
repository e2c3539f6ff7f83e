package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is never assigned in the shown code, so getRoot returns null.
 */
public final class ActivityTabsBinding implements ViewBinding {
  @NonNull
  private DrawerLayout rootView;

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
