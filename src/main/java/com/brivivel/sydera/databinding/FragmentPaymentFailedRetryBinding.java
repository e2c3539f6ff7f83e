/*
 * Holds only a RelativeLayout root with no child fields; the root is supplied through the public
 * constructor and returned by getRoot.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FragmentPaymentFailedRetryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public FragmentPaymentFailedRetryBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
