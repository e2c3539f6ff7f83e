package com.brivivel.sydera.databinding;

import com.brivivel.sydera.views.common.component.SCTextView;

import o1.a_2;

/**
 * Binding whose root is the SCTextView itself, with no enclosing layout around it.
 */
public final class SimpleBillingAddressSpinnerItemBinding implements a_2 {
  private SCTextView rootView;

  @Override
  public SCTextView getRoot() {
    return rootView;
  }

}
