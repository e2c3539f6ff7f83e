/*
 * Gives typed access to a ConstraintLayout with two SCTextViews and an ImageView, all required.
 * inflate builds the tree from R.layout.item_planner_favourite_list_item, optionally attaches it
 * to parent, and hands it to bind. bind checks name, icon and subtitle in that order and throws at
 * the first one missing; otherwise it stores them with the root in final fields.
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

public final class ItemPlannerFavouriteListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView name;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SCTextView subtitle;

  private ItemPlannerFavouriteListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView name, @NonNull ImageView icon, @NonNull SCTextView subtitle) {
    this.rootView = rootView;
    this.name = name;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlannerFavouriteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_planner_favourite_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlannerFavouriteListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // name is read from R.id.name2; a layout without that id makes bind throw here.
      id = R.id.name2;
      SCTextView name = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // subtitle is read from R.id.subtitle7.
      id = R.id.subtitle7;
      SCTextView subtitle = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout.
      return new ItemPlannerFavouriteListItemBinding((ConstraintLayout) rootView, name, icon,
          subtitle);
    }
    // id names the failed lookup, e.g. icon if name was found and icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
