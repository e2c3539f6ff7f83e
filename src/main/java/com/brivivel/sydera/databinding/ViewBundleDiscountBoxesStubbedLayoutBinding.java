/*
 * Holds a BundleBoxInsideTicketView as the root of a binding that has no child fields; getRoot
 * returns that view typed as BundleBoxInsideTicketView, so callers need no cast.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivel.sydera.views.buy.ticketsviews.BundleBoxInsideTicketView;

/**
 * No bind or inflate sets rootView; the constructor takes it.
 */
public final class ViewBundleDiscountBoxesStubbedLayoutBinding implements ViewBinding {
  private final BundleBoxInsideTicketView rootView;

  public ViewBundleDiscountBoxesStubbedLayoutBinding(@NonNull BundleBoxInsideTicketView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BundleBoxInsideTicketView getRoot() {
    return rootView;
  }
}
