/*
 * Wraps a RelativeLayout as a view binding root that getRoot returns unchanged; it holds no child
 * views and is built through its public constructor.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewNoConnectionWithInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public ViewNoConnectionWithInternetBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
