/*
 * Binds the bottom_search_view layout: a LinearLayout root with a divider, an EditViewWithButton,
 * a label, a ProgressBar, an underlined-link text view and an inner LinearLayout container. The
 * only inflate overload takes parent and attachToParent explicitly, creates the tree and passes
 * its root to bind. bind resolves the six children in a fixed order and builds the binding only
 * once all exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.EditViewWithButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithUnderlineLink;

public final class BottomSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with id divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditViewWithButton editView;

  @NonNull
  public final SCTextView label;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SCTextViewWithUnderlineLink underlineLink;

  /**
   * This inner layout is found by id search_container and is distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout container;

  private BottomSearchViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditViewWithButton editView, @NonNull SCTextView label,
      @NonNull ProgressBar progressBar, @NonNull SCTextViewWithUnderlineLink underlineLink,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.divider = divider;
    this.editView = editView;
    this.label = label;
    this.progressBar = progressBar;
    this.underlineLink = underlineLink;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but attached only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSearchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditViewWithButton editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      // Lookups run in this order, not field order: underline_link is checked before label, so
      // with both missing the error names underline_link.
      id = R.id.underline_link;
      SCTextViewWithUnderlineLink underlineLink = ViewBindings.findChildViewById(rootView, id);
      if (underlineLink == null) {
        break missingId;
      }

      id = R.id.label;
      SCTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The progressBar field comes from the id progress, not progress_bar.
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new BottomSearchViewBinding((LinearLayout) rootView, divider, editView, label,
          progressBar, underlineLink, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
