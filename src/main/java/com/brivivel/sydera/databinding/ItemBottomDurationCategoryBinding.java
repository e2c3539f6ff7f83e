/*
 * Binds one duration-category item: a LinearLayout root holding an SCTextView title (R.id.title2)
 * and a FlowLayout (R.id.tags). inflate builds the item from
 * R.layout.item_bottom_duration_category, and bind resolves the two children. bind throws
 * NullPointerException with the resource name of the first child it cannot find.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.FlowLayout;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * container is the root LinearLayout itself, so only durationCategoryTitle and durationCategoryContainer need lookups.
 */
public final class ItemBottomDurationCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCTextView durationCategoryTitle;

  @NonNull
  public final FlowLayout durationCategoryContainer;

  @NonNull
  public final LinearLayout container;

  private ItemBottomDurationCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextView durationCategoryTitle, @NonNull FlowLayout durationCategoryContainer, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.durationCategoryTitle = durationCategoryTitle;
    this.durationCategoryContainer = durationCategoryContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomDurationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so that inflate returns the item's own root,
    // which bind needs to cast. The parent still supplies layout params. The item is added only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_bottom_duration_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomDurationCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title2;
      SCTextView durationCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationCategoryTitle == null) {
        break missingId;
      }

      // The FlowLayout lookup runs only after the title is found, so when both are missing the
      // message names R.id.title2.
      id = R.id.tags;
      FlowLayout durationCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationCategoryContainer == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      // The same root object is passed both as rootView and as container.
      return new ItemBottomDurationCategoryBinding((LinearLayout) rootView, durationCategoryTitle, durationCategoryContainer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
