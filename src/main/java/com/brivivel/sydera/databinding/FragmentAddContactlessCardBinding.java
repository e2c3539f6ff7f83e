/*
 * Binds a ConstraintLayout screen that shows a WebView under an app bar, with a divider, a
 * progress bar and an included toolbar. bind finds the children in order. For the toolbar, it
 * finds the included root view and builds a nested ToolbarWithoutRefreshBinding from it, so
 * callers reach the toolbar's own views through that binding.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAddContactlessCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the nested binding, not a View; its root is the view found under R.id.toolbarBinding.
   */
  @NonNull
  public final ToolbarWithoutRefreshBinding toolbar;

  @NonNull
  public final WebView webView;

  private FragmentAddContactlessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View divider,
      @NonNull ProgressBar progressBar, @NonNull ToolbarWithoutRefreshBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddContactlessCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // divider comes from firstView, appBar from appbarLayout and progressBar from progressBar3.
      id = R.id.firstView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs between lookups. Any exception it throws leaves this method directly,
      // without the missing-view message built below.
      ToolbarWithoutRefreshBinding binding_toolbar = ToolbarWithoutRefreshBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentAddContactlessCardBinding((ConstraintLayout) rootView, appBar,
          divider, progressBar, binding_toolbar, webView);
    }
    // The message names the id from the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
