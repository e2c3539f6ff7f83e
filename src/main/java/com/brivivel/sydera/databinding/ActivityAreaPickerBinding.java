/*
 * Holds typed references to the views of the activity_area_picker layout, so callers do not repeat
 * id lookups. Both inflate overloads inflate the layout, optionally add it to a parent and then
 * call bind; a caller with an already inflated root can call bind directly. bind finds the app
 * bar, the content container and the included toolbar, and wraps the toolbar in its own
 * ToolbarWithoutRefreshBinding. If any of these is absent, bind throws a NullPointerException
 * naming the first id it could not find.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAreaPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ToolbarWithoutRefreshBinding toolbarBinding;

  /**
   * Private, so instances only come from bind, which has already checked each view for null.
   */
  private ActivityAreaPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ToolbarWithoutRefreshBinding toolbarBinding) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true the inflater would return parent instead of
    // the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_area_picker, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the one-argument overload always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      // contentLayout is looked up under R.id.mapContainer, so renaming that id in the layout
      // means changing it here too.
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The view found under R.id.toolbarBinding becomes the root of its own binding, which
      // exposes the toolbar's inner views.
      ToolbarWithoutRefreshBinding binding_toolbarBinding = ToolbarWithoutRefreshBinding.bind(toolbarBinding);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAreaPickerBinding((ConstraintLayout) rootView, appBarLayout, contentLayout,
          binding_toolbarBinding);
    }
    // Reached only by a break, so id still holds the failed lookup. For example, if app_bar is
    // found but mapContainer is not, the message names mapContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
