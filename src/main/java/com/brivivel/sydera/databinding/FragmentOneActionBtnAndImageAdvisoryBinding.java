/*
 * Binds a one-button advisory screen on a ConstraintLayout root: an action button, title and
 * description text, an icon and two guidelines. bind looks up each child under the given root in
 * order and throws with the resource name of the first missing id. Otherwise it builds the binding
 * through the private constructor. The ids come from the same imported R class as the
 * linking-notes binding.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentOneActionBtnAndImageAdvisoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SCButton actionButton;

  /**
   * Holds the view with id name.
   */
  @NonNull
  public final SCTextView description;

  /**
   * A guideline is required like any visible child, so a layout without top or bottom guideline
   * makes bind throw.
   */
  @NonNull
  public final Guideline topGuideline;

  /**
   * Holds the view with id icon.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final SCTextView titleText;

  /**
   * Only bind calls this, after all six lookups have returned non-null. It stores the references
   * without checking them.
   */
  private FragmentOneActionBtnAndImageAdvisoryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SCButton actionButton, @NonNull SCTextView description,
      @NonNull Guideline topGuideline, @NonNull ImageView iconImage,
      @NonNull Guideline bottomGuideline, @NonNull SCTextView titleText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.description = description;
    this.topGuideline = topGuideline;
    this.iconImage = iconImage;
    this.bottomGuideline = bottomGuideline;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentOneActionBtnAndImageAdvisoryBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that could not be found.
    int id;
    // For example, if actionButton4 is found but no view has id name, the block is left with id
    // equal to R.id.name, and the exception names that resource.
    missingId: {
      id = R.id.actionButton4;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.name;
      SCTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException after all children were found.
      return new FragmentOneActionBtnAndImageAdvisoryBinding((ConstraintLayout) rootView,
          actionButton, description, topGuideline, iconImage, bottomGuideline, titleText);
    }
    // Reached only through a break. getResourceName supplies the readable id for the message and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
