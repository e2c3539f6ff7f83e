/*
 * Minimal view binding that only stores the RelativeLayout given to its constructor and returns it
 * from getRoot.
 */
package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class PaymentOptionEditItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public PaymentOptionEditItemBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
