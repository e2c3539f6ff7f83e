/*
 * Wraps a plain View as a view binding root that getRoot returns unchanged; it holds no child
 * views and is built through its public constructor.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPurchaseHistorySingleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ViewPurchaseHistorySingleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
