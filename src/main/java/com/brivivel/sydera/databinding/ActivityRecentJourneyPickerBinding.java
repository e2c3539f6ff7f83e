/*
 * Binds the activity_recent_journey_picker layout, a LinearLayout root with an app bar, a
 * RecyclerView and an included toolbar wrapped in ToolbarBackBtnAndTitleInTheCenterBinding. Both
 * inflate overloads inflate without attaching, optionally add the root to a parent, and call bind.
 * bind checks the three children in order and throws a NullPointerException naming the first id it
 * cannot find. The constructor is therefore only reached with every view present.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRecentJourneyPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from R.id.results_list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBackBtnAndTitleInTheCenterBinding toolbarBinding;

  private ActivityRecentJourneyPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBackBtnAndTitleInTheCenterBinding toolbarBinding) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentJourneyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentJourneyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the call returns the layout root rather than parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.activity_recent_journey_picker, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentJourneyPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The toolbar's root view is bound by its own binding class, so its inner views are
      // reachable as toolbarBinding.
      ToolbarBackBtnAndTitleInTheCenterBinding binding_toolbarBinding = ToolbarBackBtnAndTitleInTheCenterBinding.bind(toolbarBinding);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRecentJourneyPickerBinding((LinearLayout) rootView, appBar, recyclerView,
          binding_toolbarBinding);
    }
    // For example, if results_list is missing, appbarLayout was found first, id equals
    // R.id.results_list, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
