package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivel.sydera.views.buy.ticketsviews.BundleBoxInsideTicketView;

/**
 * No bind or inflate sets rootView, so getRoot returns null unless it is assigned elsewhere.
 */
public final class ViewBundleDiscountBoxesStubbedLayoutBinding implements ViewBinding {
  private BundleBoxInsideTicketView rootView;

  @Override
  @NonNull
  public BundleBoxInsideTicketView getRoot() {
    return rootView;
  }
}
