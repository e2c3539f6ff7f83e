/*
 * Gives typed access to the buttons, images, divider, guideline and title of a carousel page
 * variant with a ConstraintLayout root. bind resolves eleven children by id in a fixed order. It
 * returns a binding holding all of them, or throws a NullPointerException naming the first missing
 * id. The private constructor means every instance comes from bind, with each field non-null.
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

public final class ScreenTutorialFourthCarouselOxtubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCButton firstButton;

  @NonNull
  public final SCButton secondButton;

  @NonNull
  public final SCButton thirdButton;

  @NonNull
  public final SCButton btnSeeTotoJourneysAndPayments;

  /**
   * Filled from the overlay_top id, not from an id named after the field.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Guideline. It is looked up like the other children and must be present even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * topImage and bottomImage come from the oxtube_top_image and oxtube_bottom_image ids, so in
   * this layout the ids differ from the field names.
   */
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView sideImage;

  @NonNull
  public final SCTextView titleText;

  private ScreenTutorialFourthCarouselOxtubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCButton firstButton, @NonNull SCButton secondButton, @NonNull SCButton thirdButton,
      @NonNull SCButton btnSeeTotoJourneysAndPayments, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull ImageView topImage, @NonNull ImageView middleImage, @NonNull ImageView bottomImage,
      @NonNull ImageView sideImage, @NonNull SCTextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.btnSeeTotoJourneysAndPayments = btnSeeTotoJourneysAndPayments;
    this.divider = divider;
    this.guideline = guideline;
    this.topImage = topImage;
    this.middleImage = middleImage;
    this.bottomImage = bottomImage;
    this.sideImage = sideImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTutorialFourthCarouselOxtubeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each null lookup jumps out of this block with id set to the missing view's id. For example,
    // a layout lacking guideline passes five lookups (the four buttons and overlay_top), then
    // stops and reports the guideline id.
    missingId: {
      id = R.id.first_button;
      SCButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      SCButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      SCButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.btn_see_toto_journeys_and_payments;
      SCButton btnSeeTotoJourneysAndPayments = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeTotoJourneysAndPayments == null) {
        break missingId;
      }

      id = R.id.overlay_top;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.oxtube_top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.middle_image;
      ImageView middleImage = ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      id = R.id.oxtube_bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.side_image;
      ImageView sideImage = ViewBindings.findChildViewById(rootView, id);
      if (sideImage == null) {
        break missingId;
      }

      // Uses the title id from another package's R class, as the non-Oxtube fourth page does, so
      // both layouts share that title id.
      id = com.appsflyer.R.id.title;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ScreenTutorialFourthCarouselOxtubeBinding((ConstraintLayout) rootView, firstButton,
          secondButton, thirdButton, btnSeeTotoJourneysAndPayments, divider, guideline, topImage, middleImage,
          bottomImage, sideImage, titleText);
    }
    // Reached only after a break. getResourceName turns the int id into its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
