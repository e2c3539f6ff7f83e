package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds a back button, two images and a title under a Toolbar root; every child lookup must
 * succeed.
 */
public final class ToolbarJourneyPlannerBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SCTextView titleText;

  private ToolbarJourneyPlannerBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull Toolbar toolbar,
      @NonNull SCTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.image2 = image2;
    this.image3 = image3;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarJourneyPlannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id still holding that view's id, which the message below
    // reports.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The fields image2 and image3 are filled from the toolbar_image2 and toolbar_image3 ids.
      id = R.id.toolbar_image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.toolbar_image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // The toolbar field is the root itself, so it is cast rather than looked up; a root of
      // another type throws ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.title_text;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarJourneyPlannerBinding((Toolbar) rootView, backButton, image2, image3,
          toolbar, titleText);
    }
    // Reached only after a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
