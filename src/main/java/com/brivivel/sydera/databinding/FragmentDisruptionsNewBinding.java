/*
 * Holds typed references to a LinearLayout-rooted screen with an app bar, a RecyclerView and a
 * toolbar. The toolbar is kept as a nested binding rather than a raw view. The static bind method
 * finds the RecyclerView, the toolbar view and the app bar beneath the given root in that order,
 * and throws naming the first one that is missing. The toolbar view is handed to its own binding's
 * bind before the app bar is checked. container is the root itself, so it and getRoot are the same
 * object.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDisruptionsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the toolbar's binding object, so callers reach its inner views through it and not
   * through this class.
   */
  @NonNull
  public final ToolbarJourneyPlannerBinding toolbar;

  private FragmentDisruptionsNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarJourneyPlannerBinding toolbar,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisruptionsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because its own binding class does the typed
      // lookups of its children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before app_bar is looked up, so any exception thrown by the nested bind propagates
      // first and app_bar is never checked.
      ToolbarJourneyPlannerBinding toolbarBinding = ToolbarJourneyPlannerBinding.bind(toolbar);

      // This id uses snake case, unlike the other ids in this file.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Cast only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new FragmentDisruptionsNewBinding((LinearLayout) rootView, recyclerView, toolbarBinding,
          appBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
