/*
 * Binds an advisory layout rooted in a ConstraintLayout with a title, a description, an icon, two
 * SCButton actions and two Guideline views. bind fetches the seven children in a fixed order and
 * stops at the first one that is missing. Otherwise it builds the binding through the private
 * constructor, which assigns every final field once.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTwoActionBtnAndImageAdvisoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView description;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SCButton primaryButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SCButton secondaryButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final SCTextView title;

  private FragmentTwoActionBtnAndImageAdvisoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView description, @NonNull Guideline startGuideline,
      @NonNull SCButton primaryButton, @NonNull ImageView icon, @NonNull SCButton secondaryButton,
      @NonNull Guideline endGuideline, @NonNull SCTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.startGuideline = startGuideline;
    this.primaryButton = primaryButton;
    this.icon = icon;
    this.secondaryButton = secondaryButton;
    this.endGuideline = endGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoActionBtnAndImageAdvisoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names and IDs do not match one to one. description is read from R.id.name,
      // primaryButton from the accountClosureConfirmationAdvisoryCloseButton ID and
      // secondaryButton from the accountClosureConfirmationAdvisorySaveButton ID.
      id = R.id.name;
      SCTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // startGuideline comes from R.id.topGuideline and endGuideline from R.id.bottomGuideline.
      id = R.id.topGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.accountClosureConfirmationAdvisoryCloseButton;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.accountClosureConfirmationAdvisorySaveButton;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven lookups succeed, so a missing
      // child is reported before a wrong root type would be.
      return new FragmentTwoActionBtnAndImageAdvisoryBinding((ConstraintLayout) rootView,
          description, startGuideline, primaryButton, icon, secondaryButton, endGuideline, title);
    }
    // For example, if every view but R.id.bottomGuideline is found, id holds that ID here and the
    // message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
