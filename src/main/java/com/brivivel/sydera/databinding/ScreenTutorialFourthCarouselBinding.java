/*
 * Gives typed access to the four buttons, the image and the title text of a carousel page whose
 * root is a ConstraintLayout. The static bind method looks up six children by id in order. It then
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The constructor is private, so bind is the only way to get an instance.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenTutorialFourthCarouselBinding implements ViewBinding {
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

  @NonNull
  public final ImageView image;

  @NonNull
  public final SCTextView titleText;

  private ScreenTutorialFourthCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCButton firstButton, @NonNull SCButton secondButton, @NonNull SCButton thirdButton,
      @NonNull SCButton btnSeeTotoJourneysAndPayments, @NonNull ImageView image, @NonNull SCTextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.btnSeeTotoJourneysAndPayments = btnSeeTotoJourneysAndPayments;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTutorialFourthCarouselBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // On a failed lookup, id keeps the missing view's id and control leaves the block, skipping
    // the return.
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // titleText comes from the title id of another package's R class rather than this app's R,
      // so the layout's title view must carry that id.
      id = com.appsflyer.R.id.title;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child has been found.
      return new ScreenTutorialFourthCarouselBinding((ConstraintLayout) rootView, firstButton,
          secondButton, thirdButton, btnSeeTotoJourneysAndPayments, image, titleText);
    }
    // Reached only through a break. The resource name makes the message readable instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
