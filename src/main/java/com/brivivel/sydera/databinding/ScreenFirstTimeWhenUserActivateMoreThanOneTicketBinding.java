package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only a root view with no bind method, so getRoot returns null unless rootView is set
 * elsewhere.
 */
public final class ScreenFirstTimeWhenUserActivateMoreThanOneTicketBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
