/*
 * Binds a ConstraintLayout holding a divider, a header icon and text, two DottedLineViews, a
 * Guideline, a close button, and four step icons with four step texts. bind searches fifteen child
 * IDs in a fixed order that interleaves icons and texts. It stops at the first null and throws a
 * NullPointerException with that ID's resource name. Otherwise the private constructor stores each
 * reference, and getRoot returns the root that was passed in.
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
import com.brivivel.sydera.views.buy.ticketsviews.DottedLineView;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentTicketFinderInformationBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Plain View bound to divider2, so any widget class with that ID is accepted.
   */
  public final View divider;

  public final ImageView headerIcon;

  public final SCTextView headerText;

  public final DottedLineView topDottedLine;

  public final DottedLineView bottomDottedLine;

  /**
   * Guideline is a ConstraintLayout helper view. It is still looked up and must be present, or
   * bind fails.
   */
  public final Guideline guideline;

  public final ImageView stepIcon1;

  public final SCButton closeButton;

  public final ImageView stepIcon2;

  public final SCTextView stepText1;

  public final ImageView stepIcon3;

  public final SCTextView stepText2;

  public final ImageView stepIcon4;

  public final SCTextView stepText3;

  /**
   * Bound to the ID title, not to a step-numbered ID like the other three step texts.
   */
  public final SCTextView stepText4;

  private FragmentTicketFinderInformationBottomSheetBinding(ConstraintLayout rootView,
      View divider, ImageView headerIcon, SCTextView headerText,
      DottedLineView topDottedLine, DottedLineView bottomDottedLine,
      Guideline guideline, ImageView stepIcon1, SCButton closeButton,
      ImageView stepIcon2, SCTextView stepText1, ImageView stepIcon3,
      SCTextView stepText2, ImageView stepIcon4, SCTextView stepText3,
      SCTextView stepText4) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
    this.topDottedLine = topDottedLine;
    this.bottomDottedLine = bottomDottedLine;
    this.guideline = guideline;
    this.stepIcon1 = stepIcon1;
    this.closeButton = closeButton;
    this.stepIcon2 = stepIcon2;
    this.stepText1 = stepText1;
    this.stepIcon3 = stepIcon3;
    this.stepText2 = stepText2;
    this.stepIcon4 = stepIcon4;
    this.stepText3 = stepText3;
    this.stepText4 = stepText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTicketFinderInformationBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      // Order: divider2, header_icon, headerText2, topDottedLine, bottomDottedLine, guideline,
      // stepIcon1, close_button, then step icons and texts alternately, ending with title. Only
      // the first absent one is reported. For example, with stepText1 and title both absent, the
      // message names stepText1.
      id = R.id.divider2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.headerText2;
      SCTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.topDottedLine;
      // The found child must be a DottedLineView. Otherwise the generic lookup's assignment throws
      // ClassCastException rather than the missing-ID error.
      DottedLineView topDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (topDottedLine == null) {
        break missingId;
      }

      id = R.id.bottomDottedLine;
      DottedLineView bottomDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDottedLine == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.stepIcon1;
      ImageView stepIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon1 == null) {
        break missingId;
      }

      // close_button sits between stepIcon1 and stepIcon2 in the lookup order, so it is reported
      // before any later step view.
      id = R.id.close_button;
      SCButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.stepIcon2;
      ImageView stepIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon2 == null) {
        break missingId;
      }

      id = R.id.stepText1;
      SCTextView stepText1 = ViewBindings.findChildViewById(rootView, id);
      if (stepText1 == null) {
        break missingId;
      }

      id = R.id.stepIcon3;
      ImageView stepIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon3 == null) {
        break missingId;
      }

      id = R.id.stepText2;
      SCTextView stepText2 = ViewBindings.findChildViewById(rootView, id);
      if (stepText2 == null) {
        break missingId;
      }

      id = R.id.stepIcon4;
      ImageView stepIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon4 == null) {
        break missingId;
      }

      id = R.id.stepText3;
      SCTextView stepText3 = ViewBindings.findChildViewById(rootView, id);
      if (stepText3 == null) {
        break missingId;
      }

      // The last lookup. Passing it means all fifteen children were found.
      id = R.id.title;
      SCTextView stepText4 = ViewBindings.findChildViewById(rootView, id);
      if (stepText4 == null) {
        break missingId;
      }

      // The root is cast only on success. A root of another class throws ClassCastException, not
      // the missing-ID error.
      return new FragmentTicketFinderInformationBottomSheetBinding((ConstraintLayout) rootView,
          divider, headerIcon, headerText, topDottedLine, bottomDottedLine, guideline, stepIcon1,
          closeButton, stepIcon2, stepText1, stepIcon3, stepText2, stepIcon4, stepText3, stepText4);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
