/*
 * Binds a bundle-discount item laid out in a ConstraintLayout. inflate reads
 * R.layout.item_bundle_discount_view and hands the root to bind. bind looks up the ticket count,
 * an inner container, and the saving, shelf-life and price text views, then builds the binding.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBundleDiscountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView ticketsCountTextView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SCTextView bundleSavingTextView;

  @NonNull
  public final SCTextView shelfLifeTextView;

  @NonNull
  public final SCTextView ticketPriceTextView;

  private ItemBundleDiscountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView ticketsCountTextView, @NonNull ConstraintLayout container, @NonNull SCTextView bundleSavingTextView,
      @NonNull SCTextView shelfLifeTextView, @NonNull SCTextView ticketPriceTextView) {
    this.rootView = rootView;
    this.ticketsCountTextView = ticketsCountTextView;
    this.container = container;
    this.bundleSavingTextView = bundleSavingTextView;
    this.shelfLifeTextView = shelfLifeTextView;
    this.ticketPriceTextView = ticketPriceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBundleDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item root rather than the
    // parent. The item is added to parent by addView only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_bundle_discount_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBundleDiscountViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ticketsCountTextView comes from R.id.label and shelfLifeTextView from R.id.subtitle6; the
      // IDs do not follow the field names.
      id = R.id.label;
      SCTextView ticketsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsCountTextView == null) {
        break missingId;
      }

      id = R.id.container8;
      // container is looked up among the root's children under R.id.container8; it is not taken
      // from the root.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.savings;
      SCTextView bundleSavingTextView = ViewBindings.findChildViewById(rootView, id);
      if (bundleSavingTextView == null) {
        break missingId;
      }

      id = R.id.subtitle6;
      SCTextView shelfLifeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shelfLifeTextView == null) {
        break missingId;
      }

      id = R.id.price;
      SCTextView ticketPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketPriceTextView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a
      // ConstraintLayout then fails with ClassCastException instead of the missing-view error.
      return new ItemBundleDiscountViewBinding((ConstraintLayout) rootView, ticketsCountTextView, container,
          bundleSavingTextView, shelfLifeTextView, ticketPriceTextView);
    }
    // Names the first missing view, based on the lookup order ticketsCountTextView, container, bundleSavingTextView, shelfLifeTextView,
    // ticketPriceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
