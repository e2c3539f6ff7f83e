/*
 * Gives typed access to a ConstraintLayout whose single required child is an SCTextView. inflate
 * builds it from R.layout.item_planner_header_list_item, optionally attaches it to parent, and
 * passes it to bind. bind finds the title view under the root or throws naming its id, so a built
 * binding always holds a title.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlannerHeaderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView title;

  private ItemPlannerHeaderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlannerHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_planner_header_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlannerHeaderListItemBinding bind(@NonNull View rootView) {
    // Reports the id of the required child if it is missing.
    int id;
    missingId: {
      // The lookup searches below rootView, so the root itself having R.id.title would not satisfy
      // it.
      id = R.id.title;
      SCTextView title = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemPlannerHeaderListItemBinding((ConstraintLayout) rootView, title);
    }
    // Only a missing title can reach here, so the message always names R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
