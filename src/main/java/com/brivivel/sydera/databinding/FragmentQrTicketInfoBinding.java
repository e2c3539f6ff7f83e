/*
 * Holds only a LinearLayout root, passed to the public constructor and returned by getRoot; no
 * child views are bound.
 */
package com.brivivel.sydera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FragmentQrTicketInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public FragmentQrTicketInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
