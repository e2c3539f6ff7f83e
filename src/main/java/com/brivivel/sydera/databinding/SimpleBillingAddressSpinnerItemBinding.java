/*
 * Minimal view binding whose root is a single SCTextView, stored from the constructor and returned
 * unchanged by getRoot.
 */
package com.brivivel.sydera.databinding;

import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;

public final class SimpleBillingAddressSpinnerItemBinding implements ViewBinding {
  private final SCTextView rootView;

  public SimpleBillingAddressSpinnerItemBinding(SCTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public SCTextView getRoot() {
    return rootView;
  }

}
