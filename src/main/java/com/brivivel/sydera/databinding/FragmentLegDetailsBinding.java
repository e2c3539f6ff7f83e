/*
 * Binds a ConstraintLayout root to a RecyclerView, a MapView, an AppBarLayout and a nested toolbar
 * binding, all required. bind resolves them by id, wraps the include in
 * ToolbarBackBtnAndTitleInTheCenterBinding, and throws with the resource name of the first absent
 * id.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLegDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from R.id.app_bar_layout, checked last in bind.
   */
  @NonNull
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final MapView mapView;

  /**
   * Read from R.id.recyclerView2.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBackBtnAndTitleInTheCenterBinding toolbar;

  /**
   * Parameter order is recyclerView, mapView, toolbar, toolbarContainer, not the field order; bind
   * passes arguments in this parameter order, so reordering here means changing the call in bind
   * as well.
   */
  private FragmentLegDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MapView mapView,
      @NonNull ToolbarBackBtnAndTitleInTheCenterBinding toolbar, @NonNull AppBarLayout toolbarContainer) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.recyclerView2;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mapView;
      // bind only finds the MapView and calls none of its methods.
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the app_bar_layout lookup, so it exists even when that lookup fails and bind
      // throws; anything it throws propagates unchanged.
      ToolbarBackBtnAndTitleInTheCenterBinding binding_toolbar = ToolbarBackBtnAndTitleInTheCenterBinding.bind(toolbar);

      id = R.id.app_bar_layout;
      AppBarLayout toolbarContainer = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, after all four lookups succeed.
      return new FragmentLegDetailsBinding((ConstraintLayout) rootView, recyclerView, mapView,
          binding_toolbar, toolbarContainer);
    }
    // Example: if only R.id.app_bar_layout is missing, id holds it and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
