/*
 * Exposes typed references to a ConstraintLayout whose children are a title, an AppBarLayout, a
 * NestedScrollView, a RecyclerView and an included toolbar. The toolbar is wrapped in its own
 * ToolbarBackBtnAndTitleInTheCenterBinding. bind looks up the five children in declaration order.
 * It builds the instance only when all are found and otherwise reports the first missing ID. There
 * is no container field, so the root is reached only through getRoot.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentSuggestedRoutesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SCTextView titleText;

  public final AppBarLayout appbar;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  /**
   * Nested binding over the included toolbar, not the toolbar View itself.
   */
  public final ToolbarBackBtnAndTitleInTheCenterBinding toolbar;

  private FragmentSuggestedRoutesBinding(ConstraintLayout rootView,
      SCTextView titleText, AppBarLayout appbar,
      NestedScrollView scrollView, RecyclerView recyclerView,
      ToolbarBackBtnAndTitleInTheCenterBinding toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.appbar = appbar;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSuggestedRoutesBinding bind(View rootView) {
    int id;
    missingId: {
      // The generic findChildViewById lets each assignment pick its type. A child with a matching
      // ID but another class throws ClassCastException here instead of the missing-ID error.
      id = R.id.titleText;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.appBar4;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The toolbar is checked last, so a missing toolbarBinding is reported only when the other
      // four children exist.
      id = R.id.toolbarBinding;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbarBinding view is found. No catch surrounds it, so anything the
      // nested bind throws leaves this method unchanged and the message below is never built.
      ToolbarBackBtnAndTitleInTheCenterBinding binding_toolbar = ToolbarBackBtnAndTitleInTheCenterBinding.bind(toolbar);

      return new FragmentSuggestedRoutesBinding((ConstraintLayout) rootView, titleText, appbar,
          scrollView, recyclerView, binding_toolbar);
    }
    // id holds whichever of the five IDs broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
