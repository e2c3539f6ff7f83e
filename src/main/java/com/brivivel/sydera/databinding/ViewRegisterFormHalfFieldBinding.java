/*
 * Adapts a RelativeLayout the caller created to ViewBinding; no children are bound and no inflate
 * method exists, so getRoot simply hands back that view.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; rootView is assigned only by the constructor.
 */
public final class ViewRegisterFormHalfFieldBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public ViewRegisterFormHalfFieldBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
