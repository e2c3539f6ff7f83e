/*
 * Binds a list header whose RelativeLayout root holds a title, a progress bar and an action
 * button. inflate builds the header and passes it to bind, which resolves those three children and
 * fails on the first one that is absent. contentLayout is the root itself rather than a looked-up
 * child, so it and rootView are one object.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JpSuggestedListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SCTextView titleText;

  /**
   * This is the same RelativeLayout as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SCButton actionButton;

  private JpSuggestedListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull SCTextView titleText, @NonNull RelativeLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull SCButton actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpSuggestedListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the header is attached by the addView below
    // when requested.
    View root = inflater.inflate(R.layout.jp_suggested_list_header, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpSuggestedListHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header_title_text;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. id keeps the header_title_text value here, so
      // this step never changes which name is reported.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.action_button;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new JpSuggestedListHeaderBinding((RelativeLayout) rootView, titleText, contentLayout,
          progressBar, actionButton);
    }
    // For example, if the title and progress bar are found but action_button is not, id was last
    // set at the action_button step, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
