package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method; the constructor sets rootLayout, which getRoot returns.
 */
public final class DrawerSubCategoryBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public DrawerSubCategoryBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
