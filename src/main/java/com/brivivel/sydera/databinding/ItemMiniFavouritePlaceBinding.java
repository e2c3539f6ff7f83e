/*
 * Gives typed access to a ConstraintLayout with three required children: an ImageView and two
 * SCTextViews. inflate builds the tree from R.layout.item_mini_favourite_place, optionally
 * attaches it, and passes it to bind. bind looks the children up one by one under the root and
 * throws at the first one missing, so a built binding holds all three.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMiniFavouritePlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SCTextView subtitle;

  @NonNull
  public final SCTextView title;

  private ItemMiniFavouritePlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull SCTextView subtitle, @NonNull SCTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniFavouritePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned; parent is still used
    // for layout params.
    View root = inflater.inflate(R.layout.item_mini_favourite_place, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniFavouritePlaceBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // subtitle is read from R.id.searchInput; changing that id in the layout makes bind throw
      // here.
      id = R.id.searchInput;
      SCTextView subtitle = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView title = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemMiniFavouritePlaceBinding((ConstraintLayout) rootView, icon, subtitle, title);
    }
    // id holds whichever lookup failed, so the message names that resource, for example title if
    // icon and subtitle were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
