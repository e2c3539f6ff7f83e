/*
 * Binds a single price breakdown row: a breakdown layout plus price and label texts. inflate
 * requires a parent, adds the layout's contents straight into it and binds that parent, so getRoot
 * returns the caller's parent view. bind stores its root uncast, as a plain View.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewPriceBreakdownSingleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout breakdownLayout;

  @NonNull
  public final SCTextView priceText;

  @NonNull
  public final SCTextView labelText;

  private ViewPriceBreakdownSingleBinding(@NonNull View rootView,
      @NonNull LinearLayout breakdownLayout, @NonNull SCTextView priceText,
      @NonNull SCTextView labelText) {
    this.rootView = rootView;
    this.breakdownLayout = breakdownLayout;
    this.priceText = priceText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceBreakdownSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null exits this block with id naming that view. Lookups run
    // breakdown layout, price, label, so a missing label is reported only after the other two were
    // found.
    missingId: {
      id = R.id.breakdown_layout;
      LinearLayout breakdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (breakdownLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      SCTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.label_text;
      SCTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ViewPriceBreakdownSingleBinding(rootView, breakdownLayout, priceText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPriceBreakdownSingleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attach flag the inflater adds the inflated views to parent, which bind then
    // searches.
    inflater.inflate(R.layout.view_price_breakdown_single, parent);
    return bind(parent);
  }
}
