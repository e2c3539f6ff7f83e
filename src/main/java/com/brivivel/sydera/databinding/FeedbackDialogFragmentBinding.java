/*
 * Binds the views of a feedback dialog with a LinearLayout root: four text views (title, subtitle,
 * hint, description) and four buttons. bind finds each view by id in a fixed order and passes them
 * to the private constructor. The constructor's parameters come in a different order from the
 * fields, so arguments are matched by position against the constructor's own list.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FeedbackDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCButton laterButton;

  @NonNull
  public final SCTextView feedbackDescriptionTextView;

  @NonNull
  public final SCTextView hintText;

  @NonNull
  public final SCButton submitButton;

  @NonNull
  public final SCTextView subtitleText;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final SCButton needWorkButton;

  @NonNull
  public final SCButton yesButton;

  /**
   * The parameter order here is not the field order. Several parameters share the type SCTextView
   * or SCButton, so passing two of them in swapped order would still compile and bind the wrong
   * view to a field.
   */
  private FeedbackDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextView feedbackDescriptionTextView, @NonNull SCTextView hintText,
      @NonNull SCTextView subtitleText, @NonNull SCButton laterButton,
      @NonNull SCTextView titleText, @NonNull SCButton submitButton,
      @NonNull SCButton needWorkButton, @NonNull SCButton yesButton) {
    this.rootView = rootView;
    this.laterButton = laterButton;
    this.feedbackDescriptionTextView = feedbackDescriptionTextView;
    this.hintText = hintText;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.needWorkButton = needWorkButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Several ids differ from the field names: detail_text feeds feedbackDescriptionTextView,
      // subtitleText5 feeds subtitleText, cancel_button feeds laterButton, titleText10 feeds
      // titleText and submitButton6 feeds submitButton.
      id = R.id.detail_text;
      SCTextView feedbackDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.hintText;
      SCTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.subtitleText5;
      SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      SCButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.titleText10;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.submitButton6;
      SCButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.need_work_button;
      SCButton needWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (needWorkButton == null) {
        break missingId;
      }

      id = R.id.yes_button;
      SCButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter list, not the order of the fields.
      // The root is cast to LinearLayout only after all eight lookups succeed.
      return new FeedbackDialogFragmentBinding((LinearLayout) rootView, feedbackDescriptionTextView, hintText,
          subtitleText, laterButton, titleText, submitButton, needWorkButton, yesButton);
    }
    // Reached only through a break, with id naming the view that was not found; getResourceName
    // expands it to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
