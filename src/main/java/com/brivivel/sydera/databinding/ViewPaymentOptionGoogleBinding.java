/*
 * Wraps a LinearLayout as a view binding root that getRoot returns unchanged; it holds no child
 * views and is built through its public constructor.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPaymentOptionGoogleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ViewPaymentOptionGoogleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
