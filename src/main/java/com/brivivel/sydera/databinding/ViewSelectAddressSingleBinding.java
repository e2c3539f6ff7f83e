/*
 * Binds the three children of the view_select_address_single layout. inflate builds the layout,
 * optionally adds it to a parent and passes its root to bind. bind looks up each child by id,
 * casts it and returns a binding only when all three are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one addressText row with a history icon, its separator and the addressText text, all
 * required.
 */
public final class ViewSelectAddressSingleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView addressChevronImageView;

  public final View iconAddressHistorySeparator;

  public final SCTextView addressText;

  /**
   * Private; only bind creates instances, after every argument has been checked for null.
   */
  private ViewSelectAddressSingleBinding(ConstraintLayout rootView, ImageView addressChevronImageView,
      View iconAddressHistorySeparator, SCTextView addressText) {
    this.rootView = rootView;
    this.addressChevronImageView = addressChevronImageView;
    this.iconAddressHistorySeparator = iconAddressHistorySeparator;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Adds the root to parent manually rather than through inflate, so bind always receives the new
   * row; parent must not be null when attachToParent is true.
   */
  public static ViewSelectAddressSingleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_address_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSelectAddressSingleBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iconAddressHistory;
      ImageView addressChevronImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addressChevronImageView == null) {
        break missingId;
      }

      id = R.id.iconAddressHistorySeparator;
      View iconAddressHistorySeparator = ViewBindings.findChildViewById(rootView, id);
      if (iconAddressHistorySeparator == null) {
        break missingId;
      }

      id = R.id.firstButton;
      SCTextView addressText = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ViewSelectAddressSingleBinding((ConstraintLayout) rootView, addressChevronImageView,
          iconAddressHistorySeparator, addressText);
    }
    // id is the one that was not found, e.g. R.id.firstButton if the text child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
