/*
 * Holds typed references to a search row's views so callers can fill it without repeated id
 * lookups. inflate builds the tree from R.layout.item_planner_search_list_item, optionally adds it
 * to parent, and passes the root to bind. bind runs the five lookups in a fixed order and leaves
 * the labelled block at the first null, so the thrown message names that one id. Only a full set
 * of children yields a binding.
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
 * Binds a ConstraintLayout row with five required children: description, icon, newLabel, noResultsFoundLabel and
 * title.
 */
public final class ItemPlannerSearchListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView newLabel;

  @NonNull
  public final SCTextView noResultsFoundLabel;

  @NonNull
  public final SCTextView title;

  private ItemPlannerSearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView description, @NonNull ImageView icon, @NonNull ImageView newLabel,
      @NonNull SCTextView noResultsFoundLabel, @NonNull SCTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.newLabel = newLabel;
    this.noResultsFoundLabel = noResultsFoundLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlannerSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root that bind casts, with layout
    // params taken from parent.
    View root = inflater.inflate(R.layout.item_planner_search_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlannerSearchListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The description id is the same number used for description in the search result item, so both layouts
      // share it.
      id = R.id.name;
      SCTextView description = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Example: if description is found and icon is missing, id is R.id.icon when the block is
      // left, so the error names icon.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // newLabel is an ImageView read from R.id.chevron; a view of another type under that id
      // throws ClassCastException.
      id = R.id.chevron;
      ImageView newLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      // noResultsFoundLabel is read from R.id.distance2 and is required like every other child, so
      // a layout without it makes bind throw.
      id = R.id.distance2;
      SCTextView noResultsFoundLabel = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundLabel == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView title = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new ItemPlannerSearchListItemBinding((ConstraintLayout) rootView, description, icon, newLabel,
          noResultsFoundLabel, title);
    }
    // id still holds the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
