/*
 * Binds five views of a ConstraintLayout screen: a title, a message, an underlined-link text, and
 * primary and secondary buttons. Each one is looked up under the given root, and bind throws with
 * the name of the first missing id. The ids are read from a different imported R class than the
 * one the ticket and card bindings use, and several differ from the field names.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithUnderlineLink;

public final class FragmentNotesBeforeLinkingNewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SCButton primaryButton;

  /**
   * Holds the view with id accountClosureConfirmationAdvisoryBodyText.
   */
  @NonNull
  public final SCTextView messageText;

  /**
   * Holds the view with id headingText.
   */
  @NonNull
  public final SCTextViewWithUnderlineLink linkText;

  @NonNull
  public final SCButton secondaryButton;

  /**
   * Holds the view with id title.
   */
  @NonNull
  public final SCTextView titleText;

  private FragmentNotesBeforeLinkingNewCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SCButton primaryButton, @NonNull SCTextView messageText,
      @NonNull SCTextViewWithUnderlineLink linkText, @NonNull SCButton secondaryButton,
      @NonNull SCTextView titleText) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.messageText = messageText;
    this.linkText = linkText;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNotesBeforeLinkingNewCardBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that could not be found.
    int id;
    // The lookups run in the order primaryButton5, accountClosureConfirmationAdvisoryBodyText,
    // headingText, secondaryButton5, title. The first null leaves the block with id set to that
    // resource. For example, if both buttons exist but headingText does not, the message names
    // headingText.
    missingId: {
      id = R.id.primaryButton5;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.accountClosureConfirmationAdvisoryBodyText;
      SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.headingText;
      SCTextViewWithUnderlineLink linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.secondaryButton5;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentNotesBeforeLinkingNewCardBinding((ConstraintLayout) rootView,
          primaryButton, messageText, linkText, secondaryButton, titleText);
    }
    // Reached only through a break. It converts the failed id to its resource name, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
