/*
 * Holds the views of an account-closure advisory screen laid out in a ConstraintLayout: an icon,
 * title, heading and body texts, two buttons and two guidelines. bind finds each view by id in a
 * fixed order and returns the binding only when all eight are present; otherwise it throws an
 * exception naming the first missing id. The ids are read from the R class this file imports, so
 * every id used here has to be defined in that class.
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

public final class FragmentAccountClosureConfirmationAdvisoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView accountClosureConfirmationAdvisoryBodyText;

  @NonNull
  public final SCButton secondaryButton;

  @NonNull
  public final ImageView accountClosureConfirmationAdvisoryIconImage;

  @NonNull
  public final SCButton primaryButton;

  @NonNull
  public final SCTextView accountClosureConfirmationAdvisoryTitleText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final SCTextView headingText;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Parameter order is body text, heading, endGuideline, secondary button, icon, primary button,
   * startGuideline, title. Two Guidelines, two SCButtons and three SCTextViews share types, so
   * swapping two arguments of the same type would still compile.
   */
  private FragmentAccountClosureConfirmationAdvisoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView accountClosureConfirmationAdvisoryBodyText,
      @NonNull SCTextView headingText,
      @NonNull Guideline endGuideline,
      @NonNull SCButton secondaryButton,
      @NonNull ImageView accountClosureConfirmationAdvisoryIconImage,
      @NonNull SCButton primaryButton,
      @NonNull Guideline startGuideline,
      @NonNull SCTextView accountClosureConfirmationAdvisoryTitleText) {
    this.rootView = rootView;
    this.accountClosureConfirmationAdvisoryBodyText = accountClosureConfirmationAdvisoryBodyText;
    this.secondaryButton = secondaryButton;
    this.accountClosureConfirmationAdvisoryIconImage = accountClosureConfirmationAdvisoryIconImage;
    this.primaryButton = primaryButton;
    this.accountClosureConfirmationAdvisoryTitleText = accountClosureConfirmationAdvisoryTitleText;
    this.endGuideline = endGuideline;
    this.headingText = headingText;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountClosureConfirmationAdvisoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.accountClosureConfirmationAdvisoryBodyText;
      SCTextView accountClosureConfirmationAdvisoryBodyText = ViewBindings.findChildViewById(rootView, id);
      if (accountClosureConfirmationAdvisoryBodyText == null) {
        break missingId;
      }

      id = R.id.headingText;
      SCTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // endGuideline is bound from R.id.topGuideline, and startGuideline below is bound from
      // R.id.bottomGuideline; the pairing follows these ids, not the names.
      id = R.id.topGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // secondaryButton comes from the ...CloseButton id, and primaryButton further down comes
      // from the ...SaveButton id.
      id = R.id.accountClosureConfirmationAdvisoryCloseButton;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The icon and title views use the plain ids icon and title rather than the prefixed ids of
      // the other views.
      id = R.id.icon;
      ImageView accountClosureConfirmationAdvisoryIconImage = ViewBindings.findChildViewById(rootView, id);
      if (accountClosureConfirmationAdvisoryIconImage == null) {
        break missingId;
      }

      id = R.id.accountClosureConfirmationAdvisorySaveButton;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView accountClosureConfirmationAdvisoryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (accountClosureConfirmationAdvisoryTitleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The ConstraintLayout cast happens only
      // after all eight lookups pass.
      return new FragmentAccountClosureConfirmationAdvisoryBinding((ConstraintLayout) rootView,
          accountClosureConfirmationAdvisoryBodyText, headingText, endGuideline,
          secondaryButton, accountClosureConfirmationAdvisoryIconImage,
          primaryButton, startGuideline,
          accountClosureConfirmationAdvisoryTitleText);
    }
    // id holds the value from the lookup that failed; getResourceName expands it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
