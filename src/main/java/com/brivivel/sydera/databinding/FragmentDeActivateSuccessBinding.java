/*
 * Holds typed references to the views of a screen whose root is a ConstraintLayout: one button,
 * one image, two text views and two guidelines. The static bind method is the only way to create
 * it. It looks up the six children under the given root in a fixed order, stops at the first one
 * it cannot find and throws, and otherwise passes them and the cast root to the private
 * constructor.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeActivateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCButton actionButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final SCTextView firstTextView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SCTextView secondTextView;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Parameters come in the order bind finds the views, not in field order. Several parameters
   * share a type, so a swapped argument in bind would still compile.
   */
  private FragmentDeActivateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView firstTextView, @NonNull SCTextView secondTextView,
      @NonNull Guideline topGuideline, @NonNull ImageView iconImage,
      @NonNull SCButton actionButton, @NonNull Guideline bottomGuideline) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.topGuideline = topGuideline;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.bottomGuideline = bottomGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeActivateSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view for
    // the error built after this block.
    missingId: {
      // Field names and ids differ here: firstTextView is read from id secondTextView, and
      // secondTextView from id successMessageText.
      id = R.id.secondTextView;
      SCTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.successMessageText;
      SCTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // This id comes from a library's resource class, not the app's own R.
      id = com.appsflyer.R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actionButton;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here, after every child was found.
      return new FragmentDeActivateSuccessBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView, topGuideline, iconImage, actionButton, bottomGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
