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
 * Binds a ConstraintLayout row with five required children: name, icon, chevron, distance and
 * title.
 */
public final class ItemPlannerSearchListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView name;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final SCTextView distance;

  @NonNull
  public final SCTextView title;

  private ItemPlannerSearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView name, @NonNull ImageView icon, @NonNull ImageView chevron,
      @NonNull SCTextView distance, @NonNull SCTextView title) {
    this.rootView = rootView;
    this.name = name;
    this.icon = icon;
    this.chevron = chevron;
    this.distance = distance;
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
    View root = inflater.inflate(2131558648, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlannerSearchListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The name id is the same number used for name in the search result item, so both layouts
      // share it.
      id = 2131362422;
      SCTextView name = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The icon and title ids come from com.appsflyer.R, so the layout must use those same ids.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Lookups run in field order; the first null among the five stops the search and names that
      // id.
      id = 2131363282;
      ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = 2131363296;
      SCTextView distance = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView title = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five children exist; a root of another type throws
      // ClassCastException.
      return new ItemPlannerSearchListItemBinding((ConstraintLayout) rootView, name, icon, chevron,
          distance, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
