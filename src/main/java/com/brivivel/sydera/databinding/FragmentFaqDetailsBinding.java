/*
 * Binds the FAQ details screen. bind walks an existing view tree for the app bar, a subtitle text,
 * a UnifiedProgressBar, a NestedScrollView, a title text and the toolbar, in that order. It stores
 * them with the ConstraintLayout root. The toolbar field holds the ToolbarNoRefreshBasketBinding
 * made from the found view. The first missing view in that order stops the lookup and is the one
 * reported.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentFaqDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SCTextView subtitleText;

  @NonNull
  public final UnifiedProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from the view with id title, not from an id named after this field.
   */
  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final ToolbarNoRefreshBasketBinding toolbar;

  private FragmentFaqDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SCTextView subtitleText,
      @NonNull UnifiedProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull SCTextView titleText, @NonNull ToolbarNoRefreshBasketBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      UnifiedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Order matters for errors: if both scrollView and title are absent, the scrollView check
      // fails first and the message names it.
      id = R.id.title;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoRefreshBasketBinding binding_toolbar = ToolbarNoRefreshBasketBinding.bind(toolbar);

      // Each argument passed here was null-checked, matching the @NonNull fields; the root cast
      // requires a ConstraintLayout.
      return new FragmentFaqDetailsBinding((ConstraintLayout) rootView, appBarLayout, subtitleText,
          progressBar, scrollView, titleText, binding_toolbar);
    }
    // Turns the failed id into its resource name so the exception identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
