package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import o1.a_2;

/**
 * Binding whose root view is a RelativeLayout, returned as is by getRoot.
 */
public final class ScreenDoYouWantToSaveNewCardAlertBinding implements a_2 {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
