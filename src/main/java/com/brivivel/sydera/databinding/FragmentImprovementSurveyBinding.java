/*
 * Gives typed access to a ConstraintLayout root and nine views looked up beneath it: an image, a
 * card, two guidelines, an inner ConstraintLayout, two buttons and two text views. bind finds them
 * by ID in constructor-argument order and throws a NullPointerException naming the first missing
 * ID. The root is stored twice, as rootView and as root. The constructor's parameter order differs
 * from the field order, so any call must follow the parameter list.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentImprovementSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SCButton primaryButton;

  @NonNull
  public final SCButton secondaryButton;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final SCTextView subtitleText;

  /**
   * Parameter order, not field order, decides which argument fills which field. For example, the
   * second argument is imageView and the fourth is cardView.
   */
  private FragmentImprovementSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull SCTextView titleText, @NonNull CardView cardView,
      @NonNull SCButton primaryButton, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout root, @NonNull SCButton secondaryButton,
      @NonNull SCTextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.cardView = cardView;
    this.primaryButton = primaryButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.container = container;
    this.root = root;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImprovementSurveyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several fields come from IDs with other names: imageView from cellSearchRowMapRv,
      // primaryButton from errorText, container from second_layout, and secondaryButton from
      // stops_list.
      id = R.id.cellSearchRowMapRv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText4;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.errorText;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before secondaryButton and subtitleText are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.stops_list;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.subtitleText6;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // root is passed as both the first and the ninth argument, so getRoot() and the root field
      // hold the same object.
      return new FragmentImprovementSurveyBinding(root, imageView, titleText,
          cardView, primaryButton, startGuideline, endGuideline, container, root, secondaryButton,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
