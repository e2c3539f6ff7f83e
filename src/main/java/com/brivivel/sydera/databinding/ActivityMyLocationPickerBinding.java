/*
 * Binds the activity_my_location_picker layout, a ConstraintLayout root with an app bar, a
 * FrameLayout container and an included toolbar wrapped in
 * ToolbarBackBtnAndTitleInTheCenterBinding. Both inflate overloads inflate without attaching,
 * optionally add the root to a parent, and call bind. bind checks the three children in order; the
 * first one not found ends the checks, and its resource name goes into a NullPointerException.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyLocationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.appBar4.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Filled from R.id.mapContainer and typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ToolbarBackBtnAndTitleInTheCenterBinding toolbarBinding;

  private ActivityMyLocationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout mapContainer,
      @NonNull ToolbarBackBtnAndTitleInTheCenterBinding toolbarBinding) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mapContainer = mapContainer;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout's own root instead of parent.
    View root = inflater.inflate(R.layout.activity_my_location_picker, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLocationPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.appBar4;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The included toolbar's root becomes the root of its own binding, which exposes the
      // toolbar's inner views.
      ToolbarBackBtnAndTitleInTheCenterBinding binding_toolbarBinding = ToolbarBackBtnAndTitleInTheCenterBinding.bind(toolbarBinding);

      // All three children are non-null by now; the root must be a ConstraintLayout for this cast.
      return new ActivityMyLocationPickerBinding((ConstraintLayout) rootView, appbar, mapContainer,
          binding_toolbarBinding);
    }
    // For example, if appBar4 is missing, the method stops at the first check and reports appBar4,
    // without trying mapContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
