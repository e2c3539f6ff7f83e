/*
 * Holds a FrameLayout root that was inflated elsewhere; the constructor is the only way to set it,
 * and getRoot returns it unchanged.
 */
package com.brivivel.sydera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAnimatedActiveTicketViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public ViewAnimatedActiveTicketViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
