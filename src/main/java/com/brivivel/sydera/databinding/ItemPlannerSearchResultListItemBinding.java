/*
 * Holds typed references to a result row's views so callers can set text and icons without further
 * lookups. inflate builds the tree from R.layout.item_planner_search_result_list_item, optionally
 * adds it to parent, then calls bind. bind looks up name, icon, removeBtn and title in that order,
 * throws naming the first one missing, and otherwise stores them with the root in final fields.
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

/**
 * Binds a ConstraintLayout row with name, icon, removeBtn and title, all required, but no distance
 * view.
 */
public final class ItemPlannerSearchResultListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView name;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView removeBtn;

  @NonNull
  public final SCTextView title;

  private ItemPlannerSearchResultListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView name, @NonNull ImageView icon, @NonNull ImageView removeBtn,
      @NonNull SCTextView title) {
    this.rootView = rootView;
    this.name = name;
    this.icon = icon;
    this.removeBtn = removeBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlannerSearchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned for bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_planner_search_result_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlannerSearchResultListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Checked first, so when several children are missing the error names R.id.name.
      id = R.id.name;
      SCTextView name = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The view under R.id.icon must be an ImageView or the cast throws before any null check.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The removeBtn here uses a different id from the removeBtn in the search list item, so the two
      // layouts are not interchangeable.
      id = R.id.chevron2;
      ImageView removeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // Example: with name, icon and removeBtn found but no title, id is R.id.title and the error
      // names it.
      id = R.id.title;
      SCTextView title = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a ConstraintLayout or this cast throws.
      return new ItemPlannerSearchResultListItemBinding((ConstraintLayout) rootView, name, icon,
          removeBtn, title);
    }
    // id holds the failed lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
