package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method and no constructor that sets rootLayout, so getRoot returns null unless a
 * value is assigned elsewhere.
 */
public final class DrawerSubCategoryBinding implements ViewBinding {
  private LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
